/*
 * Merchant-application screen: the user picks company or individual, fills in name, address,
 * category and legal person, picks front and back ID photos and up to nine license images, then
 * submits. The category list is loaded from the presenter on first use and cached. Picked images
 * come back through onActivityResult and are routed by the type field. Submitting validates the
 * form, then uploads in a fixed chain driven by onUpFileSuccess: front photo, back photo, then
 * each license image. Only when every reply is in does it join the license keys and call
 * presenter.shopApply. A status extra of 0, or a successful apply, hides the form and shows the
 * success panel.
 */
package com.obmetia.songfu.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.ProductCategoriesAdapter;
import com.obmetia.songfu.adapter.SelectImageListAdapter;
import com.obmetia.songfu.bean.CategoriesBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.QNTokenBean;
import com.obmetia.songfu.bean.UpFileBean;
import com.obmetia.songfu.bean.UpLoadFileBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.GlideEngine;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.ShopsIntoPresenter;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.ShopsIntoView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the item-child listener registered on both grid adapters.
 */
public class ShopsIntoActivity extends BaseActivity<ShopsIntoPresenter<ShopsIntoView>, ShopsIntoView> implements
        ShopsIntoView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.commit_tv)
    TextView mCommitTv;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.company_tv)
    TextView mCompanyTv;
    @BindView(R.id.company_v)
    View mCompanyV;
    @BindView(R.id.company_ll)
    LinearLayout mCompanyLl;
    @BindView(R.id.person_tv)
    TextView mPersonTv;
    @BindView(R.id.person_v)
    View mPersonV;
    @BindView(R.id.person_ll)
    LinearLayout mPersonLl;
    @BindView(R.id.company_name_et)
    EditText mCompanyNameEt;
    @BindView(R.id.company_address_et)
    EditText mCompanyAddressEt;
    @BindView(R.id.company_category_et)
    EditText mCompanyCategoryEt;
    @BindView(R.id.company_category_ll)
    LinearLayout mCompanyCategoryLl;
    @BindView(R.id.company_legalperson_et)
    EditText mCompanyLegalpersonEt;
    @BindView(R.id.company_legalperson_sfz)
    TextView mCompanyLegalpersonSfz;
    @BindView(R.id.company_legalperson_sfzC1_iv)
    ImageView mCompanyLegalpersonSfzC1Iv;
    @BindView(R.id.company_legalperson_sfz1_iv)
    ImageView mCompanyLegalpersonSfz1Iv;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.company_legalperson_sfzC2_iv)
    ImageView mCompanyLegalpersonSfzC2Iv;
    @BindView(R.id.company_legalperson_sfz2_iv)
    ImageView mCompanyLegalpersonSfz2Iv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.company_invitation_et)
    EditText mCompanyInvitationEt;
    @BindView(R.id.information_sl)
    NestedScrollView mInformationSl;
    @BindView(R.id.success_ll)
    LinearLayout mSuccessLl;
    @BindView(R.id.two_img)
    ImageView mTwoImg;
    @BindView(R.id.one_img)
    ImageView mOneImg;
    @BindView(R.id.vip_iv)
    ImageView mVipIv;
    @BindView(R.id.sample_tv)
    TextView mSampleTv;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    @BindView(R.id.nodeDesc)
    TextView mNodeDesc;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.intoService_tv)
    TextView mIntoServiceTv;


    /**
     * Front ID photo state: 0 not picked, 1 picked locally in showSelectPic, 2 uploaded in
     * onUpFileSuccess; validation needs it non-zero and the final submit needs 2.
     */
    private int isSFZ_Z;
    /**
     * Same three states for the back ID photo.
     */
    private int isSFZ_F;
    /**
     * Trimmed form values captured by judgeNothing and passed unchanged to shopApply once the
     * uploads finish.
     */
    private String mCompanyName;
    private String mCompanyAddress;
    /**
     * Holds the chosen category id as a string, set only by the category dialog and never read
     * from the text field.
     */
    private String mCompanyCategory;
    private String mCompanyLegalperson;
    private String mCompanyInvitation;
    private BottomSheetDialog mCategoriesDialog;
    /**
     * Applicant kind from setCheck, 1 company or 2 individual, sent to shopApply as a string.
     */
    private int mCheckType;
    /**
     * Picker limit, recomputed in showSelectDialog each time the gallery opens.
     */
    private int maxSize = 9;
    /**
     * Also routes picker results and upload callbacks, and steps from 1 to 2 to 3 while a
     * submission is in progress.
     */
    private int type;//图片上传类型（1：身份证正面 2：身份证反面 3：营业执照）
    /**
     * Storage key of the uploaded front photo, written by the upload callbacks.
     */
    private String mSFZ_1;
    private String mSFZ_2;
    /**
     * Local path of the chosen front photo, which is what gets uploaded on submit.
     */
    private String isSFZSelectPath_Z;
    private String isSFZSelectPath_F;
    /**
     * Reused buffer for joining the license image keys.
     */
    private StringBuffer mImageSf;
    private Dialog mExampleDialog;
    private CategoriesBean categoriesBean;
    private ProductCategoriesAdapter mProductCategoriesAdapter;
    private SelectImageListAdapter mSelectImageListAdapter;//九张
    /**
     * Mirrors the adapter data minus the placeholder, so grid position p previews index p - 1.
     */
    private ArrayList<LocalMedia> mPreviewList;//选择的图片
    private ArrayList<UpLoadFileBean> mSelectImageList;
    /**
     * Placeholder kept at adapter index 0 as the add button; each license list shown is rebuilt
     * with it first.
     */
    private LocalMedia mLocalMedia;
    /**
     * Upload replies for license images; its size is compared with the number of real images to
     * detect completion.
     */
    private ArrayList<UpFileBean> mUpList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind so the @BindView fields resolve.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopinto);
        ButterKnife.bind(this);
    }

    @Override
    protected ShopsIntoPresenter<ShopsIntoView> createPresenter() {
        return new ShopsIntoPresenter<ShopsIntoView>();
    }

    @Override
    protected void init() throws Exception {
        super.init();

        // Defaults: company applicant, neither ID photo picked.
        mCheckType = 1;
        isSFZ_Z = 0;
        isSFZ_F = 0;

        mUpList = new ArrayList<>();
        mPreviewList = new ArrayList<>();
        mToolbarTitle.setText(getString(R.string.shopInto_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The upload token is requested up front; getQNTokenScuccess stores the reply.
        presenter.getQNToken();//获取七牛上传token
        initRecyclerView();
        initDialog();

        //商户状态
        int status = getIntent().getIntExtra("status", -1);
        if (status == 0) {
            //已入驻
            mToolbarTitle.setText(getString(R.string.shopInto_status_title));
            mClickTv.setVisibility(View.VISIBLE);
            mClickTv.setTextColor(getResources().getColor(R.color.home_iconList));
            mClickTv.setText(getString(R.string.complete));

            mInformationSl.setVisibility(View.GONE);
            mSuccessLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both dialogs are built once here; the category grid stays empty until
     * getProductCategoriesSuccess fills it.
     */
    private void initDialog() {
        //产品分类
        mCategoriesDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        mCategoriesDialog.setCancelable(true);

        //填充内容
        View bottomView = View.inflate(mContext, R.layout.dialog_product_categories, null);
        mCategoriesDialog.setContentView(bottomView);
        RecyclerView productCategoriesRecyclerView = bottomView.findViewById(R.id.recyclerView);
        initProductCategories(productCategoriesRecyclerView);

        //申请范例
        mExampleDialog = new Dialog(mContext, R.style.BottomSheetDialog);
        mExampleDialog.setCancelable(true);
        View bottomView1 = View.inflate(mContext, R.layout.dialog_apply_example, null);
        mExampleDialog.setContentView(bottomView1);
        ImageView close_iv = bottomView1.findViewById(R.id.close_iv);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as repeats are ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mExampleDialog.dismiss();
            }
        });
    }

    //选择图片
    private void initRecyclerView() {
        //初始化adapter
        mSelectImageListAdapter = new SelectImageListAdapter(R.layout.selectimage_item_layout);

        // Four-column grid inside the scroll view; nested scrolling is off so the whole page
        // scrolls as one.
        MyGridLayoutManager layoutManager;
        layoutManager = new MyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        //禁止滑动
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mSelectImageListAdapter.bindToRecyclerView(mRecyclerView);
        mSelectImageListAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(mSelectImageListAdapter);


        // mSelectImageList starts with one empty bean, matching the placeholder at adapter index
        // 0.
        mSelectImageList = new ArrayList<>();
        UpLoadFileBean upLoadFileBean = new UpLoadFileBean();
        mSelectImageList.add(upLoadFileBean);

        //第一项为添加图片按钮
        mLocalMedia = new LocalMedia();
        mSelectImageListAdapter.addData(mLocalMedia);

        mSelectImageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the add button and opens the picker in license mode, type 3.
                if (position == 0) {
                    showSelectDialog(3);
                } else {
                    // Shift by one to skip the placeholder, e.g. tapping grid position 2 previews
                    // mPreviewList index 1.
                    int index = position - 1;
                    if (mPreviewList.size() > 0) {
                        LocalMedia media = mPreviewList.get(index);
                        String pictureType = media.getMimeType();
                        int mediaType = PictureMimeType.getMimeType(pictureType);
                        // The media kind picks the preview: video and audio open external players,
                        // anything else opens the image pager at index.
                        switch (mediaType) {
                            case PictureConfig.TYPE_VIDEO:
                                // 预览视频
                                PictureSelector.create(ShopsIntoActivity.this)
                                        .themeStyle(R.style.picture_default_style)
                                        .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                                break;
                            case PictureConfig.TYPE_AUDIO:
                                // 预览音频
                                PictureSelector.create(ShopsIntoActivity.this).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                                break;
                            default:
                                // 预览图片
                                PictureSelector.create(ShopsIntoActivity.this)
                                        .themeStyle(R.style.picture_default_style)
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .isNotPreviewDownload(true)
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .openExternalPreview(index, mPreviewList);
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, not the 188 request code, so the current type alone decides
        // where the selection goes; exceptions go to MyApplication.setError instead of crashing.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            switch (resultCode) {
                case RESULT_OK:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    //将图片存入集合中
                    showSelectPic(selectList);
                    break;
            }
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    //选择完图片、视频回调显示缩略图
    private void showSelectPic(List<LocalMedia> selectList) {

        // Types 1 and 2 use only the first selected item; type 3 replaces the whole license list
        // with the new selection, re-inserts the placeholder at 0 and rebuilds the preview list.
        if (type == 1) {
            isSFZ_Z = 1;//已选择身份证正面标记
            setSFZData(selectList, mCompanyLegalpersonSfz1Iv);
        } else if (type == 2) {
            isSFZ_F = 1;//已选择身份证反面标记
            setSFZData(selectList, mCompanyLegalpersonSfz2Iv);
        } else if (type == 3) {
            selectList.add(0, mLocalMedia);
            mSelectImageListAdapter.setNewData(selectList);
            setPreviewList(0);
        }

    }

    /**
     * Copies the adapter data and removes the entry at index; it is called with 0 to drop the
     * placeholder.
     */
    private void setPreviewList(int index) {
        //设置预览集合
        mPreviewList.clear();
        mPreviewList.addAll(mSelectImageListAdapter.getData());
        mPreviewList.remove(index);
    }

    private void setSFZData(List<LocalMedia> selectList, ImageView imageView) {
        // Nothing is shown or stored for an empty selection.
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(0);
            String path;
            // 原图不压缩不裁剪，取原始路径
            if (Build.VERSION.SDK_INT >= 29) {
                //Android 10 获取到AndroidQToPath
                path = media.getAndroidQToPath();
            } else {
                path = media.getPath();
            }
            // The raw path is saved before any prefix is added, so the later upload gets the plain
            // path.
            if (type == 1) {
                isSFZSelectPath_Z = path;
            } else if (type == 2) {
                isSFZSelectPath_F = path;
            }
            //处理本地路径
            if (path.length() > 6 && (!path.substring(0, 5).contains("http"))) {
                path = "file://" + path;
            }
            setImage(path, imageView);
        }
    }

    @OnClick({R.id.back_img, R.id.company_category_ll, R.id.commit_tv,
            R.id.company_legalperson_sfzC1_iv, R.id.company_legalperson_sfzC2_iv,
            R.id.company_ll, R.id.person_ll, R.id.company_category_et, R.id.sample_tv, R.id.click_tv, R.id.intoService_tv})
    public void onClick(View view) {
        // This guard covers every button below, including submit, so a quick second tap cannot
        // start a second upload chain.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.click_tv:
                finishActivity();
                break;
            case R.id.company_ll://选择企业
                setCheck(1);
                break;
            case R.id.person_ll://选择个人
                setCheck(2);
                break;
            case R.id.company_category_ll://选择产品分类
            case R.id.company_category_et://选择产品分类
                // Categories are fetched only once; after the first success the cached result just
                // reopens the dialog.
                if (categoriesBean == null) {
                    presenter.getProductCategories();
                } else {
                    mCategoriesDialog.show();
                }
                break;
            case R.id.commit_tv://提交
                // Validates and, if all required fields are present, starts the upload chain.
                judgeNothing();
                break;
            case R.id.company_legalperson_sfzC1_iv://选择（上传）身份证正面
                showSelectDialog(1);
                break;
            case R.id.company_legalperson_sfzC2_iv://选择（上传）身份证反面
                showSelectDialog(2);
                break;
            case R.id.sample_tv:
                mExampleDialog.show();
                break;
            case R.id.intoService_tv:
                startActivity(new Intent(mContext, WebviewActivity.class).putExtra("url",getString(R.string.server)));
                break;
        }
    }

    /**
     * Checks fields in screen order and stops at the first missing one with a toast; the
     * invitation code is optional. On success it uploads the front photo, and onUpFileSuccess
     * continues with the back photo and then the licenses.
     */
    private boolean judgeNothing() {

        mCompanyName = mCompanyNameEt.getText().toString().trim();
        if (StringUtil.isEmpty(mCompanyName)) {
            toastCommon(getString(R.string.shopInto_company_name_hint), 0, 0);
            return false;
        }
        mCompanyAddress = mCompanyAddressEt.getText().toString().trim();
        if (StringUtil.isEmpty(mCompanyAddress)) {
            toastCommon(getString(R.string.shopInto_company_address_hint), 0, 0);
            return false;
        }
        // The category comes from the dialog selection, not from the text box.
        if (StringUtil.isEmpty(mCompanyCategory)) {
            toastCommon(getString(R.string.shopInto_company_category_hint), 0, 0);
            return false;
        }
        mCompanyLegalperson = mCompanyLegalpersonEt.getText().toString().trim();
        if (StringUtil.isEmpty(mCompanyLegalperson)) {
            toastCommon(getString(R.string.shopInto_company_legalperson_hint), 0, 0);
            return false;
        }
        if (isSFZ_Z == 0) {
            toastCommon(getString(R.string.shopInto_company_legalperson_sfz1_hint), 0, 0);
            return false;
        }
        if (isSFZ_F == 0) {
            toastCommon(getString(R.string.shopInto_company_legalperson_sfz2_hint), 0, 0);
            return false;
        }
        // Adapter size 1 means only the placeholder is present, so no license image has been
        // picked.
        if (mSelectImageListAdapter.getData().size() == 1) {
            toastCommon(getString(R.string.shopInto_select_license_hint), 0, 0);
            return false;
        }
        mCompanyInvitation = mCompanyInvitationEt.getText().toString().trim();

        //图片上传
        type = 1;
        uploadFile(isSFZSelectPath_Z);
        return true;
    }

    //选择图片
    private void showSelectDialog(int type) {

        // Stored so the picker result and the later callbacks know which slot they belong to.
        this.type = type;

        isStopAntoSize(true);

        // 进入相册
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage());
        // ID photo slots allow one image with no preselection.
        if (type == 1) {
            maxSize = 1;
            pictureSelectionModel.selectionData(null);
        } else if (type == 2) {
            maxSize = 1;
            pictureSelectionModel.selectionData(null);
        } else if (type == 3) {
            maxSize = 9;
            // Slots left are 9 minus the real images shown, e.g. placeholder plus 3 images gives
            // size 4, so 9 - 4 + 1 = 6, with the current images passed in as preselected.
            maxSize = maxSize - mSelectImageListAdapter.getData().size() + 1;
            pictureSelectionModel.selectionData(mPreviewList);
        }

        // Result code RESULT_OK with request code 188 returns to onActivityResult.
        pictureSelectionModel.maxSelectNum(maxSize)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .imageSpanCount(4)// 每行显示个数
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .isGif(true)// 是否显示gif图片
                .maxVideoSelectNum(3) //视频最大数
                .isOriginalImageControl(true)// 是否可以预览和编辑、压缩图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .compressQuality(80)// 图片压缩后输出质量
                .isWithVideoImage(true)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)//是否可预览图片
                .isPreviewVideo(true)//是否可预览视频
                .forResult(188);
    }

    /**
     * 选择个人或企业
     *
     * @param position 1：企业 2：个人
     */
    private void setCheck(int position) {
        // Highlights the chosen tab and shows its underline; values other than 1 or 2 change only
        // mCheckType.
        mCheckType = position;
        if (position == 1) {
            mCompanyTv.setTextColor(getResources().getColor(R.color.baseColor));
            mCompanyV.setVisibility(View.VISIBLE);
            mPersonTv.setTextColor(getResources().getColor(R.color.home_iconList));
            mPersonV.setVisibility(View.GONE);
        } else if (position == 2) {
            mCompanyTv.setTextColor(getResources().getColor(R.color.home_iconList));
            mCompanyV.setVisibility(View.GONE);
            mPersonTv.setTextColor(getResources().getColor(R.color.baseColor));
            mPersonV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy_BaseActivity() throws Exception {
        super.onDestroy_BaseActivity();
    }

    @Override
    protected void onPause_BaseActivity() throws Exception {
        super.onPause_BaseActivity();
    }

    @Override
    protected void onResume_BaseActivity() throws Exception {
        super.onResume_BaseActivity();
    }


    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The delete icon removes that adapter item, position counting the placeholder at 0, and
        // redraws. The category adapter also uses this listener, and this code edits
        // mSelectImageListAdapter's data whichever adapter raised the click.
        if (view.getId() == R.id.delete_iv) {
            mSelectImageListAdapter.getData().remove(position);
            mSelectImageListAdapter.notifyDataSetChanged();
        }
        return false;
    }

    //多图上传成功回调
    @Override
    public void uploadImageSuccess(UpLoadFileBean upFileBean, String url) {

        // Presenter upload result: the ID slots store the returned path and show the url; license
        // uploads append to mSelectImageList and refresh the grid.
        if (type == 1) {
            mSFZ_1 = upFileBean.getPath();
            setImage(url, mCompanyLegalpersonSfz1Iv);
        } else if (type == 2) {
            mSFZ_2 = upFileBean.getPath();
            setImage(url, mCompanyLegalpersonSfz2Iv);

        } else if (type == 3) {
            mSelectImageList.add(upFileBean);
            mSelectImageListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void uploadImageFail() {

    }


    //入驻提交成功回调
    @Override
    public void shopApplySuccess(EmptyBean emptyBean) {
        // Same swap as the status 0 case in init: the success panel replaces the form, and
        // click_tv becomes a complete button that finishes the screen.
        mToolbarTitle.setText(getString(R.string.shopInto_status_title));
        mClickTv.setVisibility(View.VISIBLE);
        mClickTv.setTextColor(getResources().getColor(R.color.home_iconList));
        mClickTv.setText(getString(R.string.complete));

        mInformationSl.setVisibility(View.GONE);
        mSuccessLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void shopApplyFail(String msg, String code) {

    }

    @Override
    public void getProductCategoriesSuccess(CategoriesBean data) {
        // Cached so later category clicks skip the request.
        categoriesBean = data;
        mProductCategoriesAdapter.setNewData(categoriesBean.getItems());
        mCategoriesDialog.show();
    }

    @Override
    public void getProductCategoriesFail() {

    }

    @Override
    public void showErrorMessage(String msg, String code) {

    }

    @Override
    protected void refreshAfterLogin() {

    }

    private void initProductCategories(RecyclerView recyclerView) {
        mProductCategoriesAdapter = new ProductCategoriesAdapter(R.layout.categories_item_layout);
        // Same four-column, non-scrolling grid setup as the license grid, inside the bottom sheet.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        //禁止滑动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(15);
        mProductCategoriesAdapter.bindToRecyclerView(recyclerView);
        mProductCategoriesAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(mProductCategoriesAdapter);
        mProductCategoriesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Shows the title through MyUtil.isNotEmptyString but keeps the numeric id as the
                // value sent on submit.
                CategoriesBean.ItemsBean itemsBean = mProductCategoriesAdapter.getData().get(position);
                mCompanyCategoryEt.setText(MyUtil.isNotEmptyString(itemsBean.getTitle()));
                mCompanyCategory = String.valueOf(itemsBean.getId());
                mCategoriesDialog.dismiss();
            }
        });
    }

    /**
     * 获取七牛Token
     *
     * @param qnTokenBean
     */
    @Override
    public void getQNTokenScuccess(QNTokenBean qnTokenBean) {
        super.getQNTokenScuccess(qnTokenBean);
        // Keeps the token in the inherited mToken after the base handling.
        mToken = qnTokenBean.getToken();
    }

    //七牛上传图片成功回调
    @Override
    public void onUpFileSuccess(UpFileBean bean) {
        // Runs the submission as a sequence keyed on type: 1 front photo, then 2 back photo, then
        // 3 license images.
        super.onUpFileSuccess(bean);

        // A null reply is ignored, and the chain stops there.
        if (bean == null) {
            return;
        }

        UpFileBean.DataBean dataX = bean.getData();

        // Stores the front key, marks it uploaded, then starts the back photo upload.
        if (type == 1) {
            mSFZ_1 = dataX.getKey();
            isSFZ_Z = 2;
            type = 2;
            uploadFile(isSFZSelectPath_F);
        } else if (type == 2) {
            mSFZ_2 = dataX.getKey();
            isSFZ_F = 2;

            // Switches to 3 before starting the license uploads so their replies land in mUpList.
            type = 3;
            //图片上传
            List<LocalMedia> selectList = mSelectImageListAdapter.getData();
            // Index 0 is the placeholder and is skipped; mUpList is cleared at the first real
            // image so a repeated submission counts from zero.
            for (int i = 1; i < selectList.size(); i++) {
                if (i == 1) {
                    mUpList.clear();
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    //Android 10 获取到AndroidQToPath
                    uploadFile(selectList.get(i).getAndroidQToPath());
                } else {
                    uploadFile(selectList.get(i).getPath());
                }
            }

        } else if (type == 3) {
            // Each license reply is appended in the order the callbacks arrive.
            mUpList.add(bean);
        }
        //全部图片上传完成后提交入驻申请
        if (mUpList.size() == mSelectImageListAdapter.getData().size() - 1 && isSFZ_Z == 2 && isSFZ_F == 2) {
            isShowLoading(false);
            // The buffer is reused across attempts and emptied first.
            if (mImageSf == null) {
                mImageSf = new StringBuffer();
            } else {
                mImageSf.delete(0, mImageSf.length());
            }
            for (int i = 0; i < mUpList.size(); i++) {
                mImageSf.append(mUpList.get(i).getData().getKey());

                // The comma string goes only between keys, so keys a, b and c give three keys with
                // two separators and none trailing.
                if (i != mUpList.size() - 1) {
                    mImageSf.append(getString(R.string.comma_english));
                }
            }

            // mCheckType goes out as "1" or "2", and the ID fields carry upload keys, not local
            // paths.
            presenter.shopApply(String.valueOf(mCheckType), mCompanyName, mCompanyAddress, mCompanyCategory, mCompanyLegalperson, mSFZ_1, mSFZ_2,
                    mImageSf.toString(), mCompanyInvitation);
        }
    }

    //七牛上传图片失败回调
    @Override
    public void onUpFileFail() {
        // Only the base handling runs; type and flags keep their values, and a new submit resets
        // type to 1 in judgeNothing.
        super.onUpFileFail();
    }
}
