/*
 * Runs the agency application screen: the user enters a name and phone number, picks either a
 * business licence (category id 1) or an ID card (category id 2), and selects images through
 * PictureSelector. On submit, judgeNothing validates the inputs and starts the uploads, and
 * onUpFileSuccess collects the returned keys before calling presenter.agentApply. The shared field
 * type tells both the picker result and the upload callback what is being handled: 1 is the ID
 * front, 2 is the ID back and 3 is the licence images. The isSFZ_1 and isSFZ_2 flags move from 0
 * (nothing picked) to 1 (picked) to 2 (uploaded). init requests the upload token first, so that it
 * is in place before any upload starts.
 */
package com.obmetia.songfu.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.GlideEngine;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.AgencyApplyPresenter;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.AgencyApplyView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：代理申请界面
 */
public class AgencyActivity extends BaseActivity<AgencyApplyPresenter<AgencyApplyView>, AgencyApplyView> implements AgencyApplyView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * These views are filled by ButterKnife.bind in onCreate and stay null until that call has
     * run.
     */
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.card_rl)
    RelativeLayout mCardRl;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.one_img)
    ImageView mOneImg;
    @BindView(R.id.vip_iv)
    ImageView mVipIv;
    @BindView(R.id.commit_tv)
    TextView mCommitTv;
    @BindView(R.id.nodeDesc)
    TextView mNodeDesc;
    @BindView(R.id.sample_tv)
    TextView mSampleTv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.license_ll)
    LinearLayout mLicenseLl;
    @BindView(R.id.information_sl)
    NestedScrollView mInformationSl;
    @BindView(R.id.success_ll)
    LinearLayout mSuccessLl;
    /**
     * An empty LocalMedia that sits at index 0 of the licence image list and acts as the add-image
     * button; showSelectPic puts it back after every pick.
     */
    private LocalMedia mLocalMedia;
    private Dialog mExampleDialog;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.two_img)
    ImageView mTwoImg;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.detail_tv)
    TextView mDetailTv;
    @BindView(R.id.company_category_et)
    EditText mCompanyCategoryEt;
    @BindView(R.id.company_category_ll)
    LinearLayout mCompanyCategoryLl;
    @BindView(R.id.company_phone_et)
    EditText mCompanyPhoneEt;
    @BindView(R.id.company_name_et)
    EditText mCompanyNameEt;
    @BindView(R.id.company_legalperson_sfzC2_iv)
    ImageView mCompanyLegalpersonSfzC2Iv;
    @BindView(R.id.company_legalperson_sfzC1_iv)
    ImageView mCompanyLegalpersonSfzC1Iv;
    @BindView(R.id.company_legalperson_sfz2_iv)
    ImageView mCompanyLegalpersonSfz2Iv;
    @BindView(R.id.company_legalperson_sfz1_iv)
    ImageView mCompanyLegalpersonSfz1Iv;
    @BindView(R.id.company_legalperson_sfz)
    TextView mCompanyLegalpersonSfz;
    /**
     * A bottom sheet listing the two application categories; it is built in initDialog and shown
     * from onClick.
     */
    private BottomSheetDialog mCategoriesDialog;
    private ProductCategoriesAdapter mProductCategoriesAdapter;
    /**
     * Holds the chosen category id as a string ("1" or "2"); it stays null until an item is
     * tapped, and judgeNothing rejects an empty value.
     */
    private String mCompanyCategory;
    /**
     * mCompanyName and mPhone are captured, trimmed, by judgeNothing just before uploading, so
     * onUpFileSuccess sends the values as they were at submit time.
     */
    private String mCompanyName;
    private String mPhone;
    private String mCompanyAddress;
    private CategoriesBean mCategoriesBean;
    private int mCheckType;
    private int cardType;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the annotated ids
        // up in the inflated view tree.
        setContentView(R.layout.activity_agencyapply);
        ButterKnife.bind(this);

    }

    @Override
    protected AgencyApplyPresenter<AgencyApplyView> createPresenter() {
        return new AgencyApplyPresenter<>();
    }

    /**
     * Resets the per-screen state, builds both lists and dialogs, and switches straight to the
     * success panel when the caller passes status 0.
     */
    @Override
    protected void init() throws Exception {
        super.init();
        mCheckType = 1;
        cardType = 1;
        // Zero means no ID image has been picked yet; judgeNothing blocks submission while either
        // flag is still 0.
        isSFZ_1 = 0;
        isSFZ_2 = 0;
        mToolbarTitle.setText(getString(R.string.agencyApply_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Both lists are created before initRecyclerView, because its click listeners and
        // setPreviewList read them.
        mUpList = new ArrayList();
        mPreviewList = new ArrayList();
        // The token arrives asynchronously in getQNTokenScuccess and is stored in mToken for later
        // uploads.
        presenter.getQNToken();
        initRecyclerView();
        initDialog();
        //传入的 status 等于0 时直接进入代理申请成功页面
        int status = getIntent().getIntExtra("status", -1);
        if (status == 0) {
            mToolbarTitle.setText(getString(R.string.shopInto_status_title));
            mClickTv.setVisibility(View.VISIBLE);
            mClickTv.setTextColor(getResources().getColor(R.color.home_iconList));
            mClickTv.setText(getString(R.string.complete));
            mInformationSl.setVisibility(View.GONE);
            mSuccessLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the category bottom sheet, whose grid is filled by initProductCategories, and the
     * sample dialog opened from sample_tv.
     */
    private void initDialog() {
        mCategoriesDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        mCategoriesDialog.setCancelable(true);
        View view = View.inflate(mContext, R.layout.dialog_product_categories, null);
        ((TextView) view.findViewById(R.id.name_tv)).setText(getString(R.string.shopInto_category_hint));
        mCategoriesDialog.setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        initProductCategories(recyclerView);
        //申请代理填写示例
        mExampleDialog = new Dialog(mContext, R.style.BottomSheetDialog);
        mExampleDialog.setCancelable(true);
        View exampleView = View.inflate(mContext, R.layout.dialog_apply_example, null);
        mExampleDialog.setContentView(exampleView);
        ImageView close_iv = exampleView.findViewById(R.id.close_iv);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so the close action runs only once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mExampleDialog.dismiss();
            }
        });
    }

    /**
     * Fills the category sheet with two fixed items in a four-column grid; tapping one records the
     * category and swaps the visible upload panel.
     */
    private void initProductCategories(RecyclerView recyclerView) {
        mProductCategoriesAdapter = new ProductCategoriesAdapter(R.layout.categories_item_layout);
        GridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(15);
        mProductCategoriesAdapter.bindToRecyclerView(recyclerView);
        mProductCategoriesAdapter.setOnItemChildClickListener(this);
        // Registered as a lifecycle observer so the adapter is told about this activity's
        // lifecycle events.
        getLifecycle().addObserver(mProductCategoriesAdapter);
        mProductCategoriesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping id 2, for example, shows card_rl and hides license_ll. judgeNothing and
                // onUpFileSuccess later use license_ll's visibility to choose between the licence
                // path and the ID path.
                CategoriesBean.ItemsBean itemsBean = mProductCategoriesAdapter.getData().get(position);
                mCompanyCategoryEt.setText(MyUtil.isNotEmptyString(itemsBean.getTitle()));
                int id = itemsBean.getId();
                //展示营业执照或展示身份证
                if (id == 1) {
                    mCardRl.setVisibility(View.GONE);
                    mLicenseLl.setVisibility(View.VISIBLE);
                } else if (id == 2) {
                    mCardRl.setVisibility(View.VISIBLE);
                    mLicenseLl.setVisibility(View.GONE);
                }
                // The id is stored as a string because agentApply takes the category as a String.
                mCompanyCategory = String.valueOf(id);
                mCategoriesDialog.dismiss();
            }
        });
        // The category items are built locally from string resources; the only ids are 1 and 2,
        // matching the branches in the click handler above.
        CategoriesBean.ItemsBean itemsBean1 = new CategoriesBean.ItemsBean();
        itemsBean1.setId(1);
        itemsBean1.setTitle(getString(R.string.shopInto_agencyapply_license));
        CategoriesBean.ItemsBean itemsBean2 = new CategoriesBean.ItemsBean();
        itemsBean2.setId(2);
        itemsBean2.setTitle(getString(R.string.shopInto_agencyapply_sfz_title));
        ArrayList<CategoriesBean.ItemsBean> list = new ArrayList<>();
        list.add(itemsBean1);
        list.add(itemsBean2);
        mProductCategoriesAdapter.setNewData(list);
    }

    @Override
    public void getQNTokenScuccess(QNTokenBean bean) {
        super.getQNTokenScuccess(bean);
        mToken = bean.getToken();
    }

    @Override
    public void onUpFileSuccess(UpFileBean bean) {
        super.onUpFileSuccess(bean);
        if (bean != null) {
            UpFileBean.DataBean data = bean.getData();
            if (type == 1) {
                mSFZ_1 = data.getKey();
                isSFZ_1 = 2;
                type = 2;
                uploadFile(isSFZSelectPath_F);
            } else if (type == 2) {
                mSFZ_2 = data.getKey();
                isSFZ_2 = 2;
            } else if (type == 3) {
                mUpList.add(bean);
            }
            //营业执照或者身份证正反面都上传成功后，申请代理上传
            if (mLicenseLl.getVisibility() == View.VISIBLE) {
                if (mUpList.size() == mSelectImageListAdapter.getData().size() - 1) {
                    isShowLoading(false);
                    if (null == mImageSf) {
                        mImageSf = new StringBuffer();
                    } else {
                        // The buffer is reused across submissions, so it is emptied instead of
                        // being appended to.
                        mImageSf.delete(0, mImageSf.length());
                    }
                    // Joins the uploaded keys with the comma string resource; keys a, b and c
                    // become a, separator, b, separator, c, with no separator after the last key.
                    for (int i = 0; i < mUpList.size(); i++) {
                        mImageSf.append(mUpList.get(i).getData().getKey());
                        if (i != mUpList.size() - 1) {
                            mImageSf.append(getString(R.string.comma_english));
                        }
                    }
                    // On the licence path the two ID image arguments are passed as null, and the
                    // joined licence keys go last.
                    presenter.agentApply(mCompanyCategory, mCompanyName, mPhone, null, null, mImageSf.toString());
                }
            } else if (mLicenseLl.getVisibility() == View.GONE) {
                // Both flags reach 2 only after the back upload has also returned, so this branch
                // submits exactly once per ID application.
                if (isSFZ_1 == 2 && isSFZ_2 == 2) {
                    presenter.agentApply(mCompanyCategory, mCompanyName, mPhone, mSFZ_1, mSFZ_2, null);
                }
            }
        }
    }

    @Override
    public void onUpFileFail() {
        super.onUpFileFail();
    }

    @Override
    public void uploadImageFail() {

    }

    /**
     * ID state flags: 0 means no image chosen, 1 is set by showSelectPic after a pick, and 2 is
     * set by onUpFileSuccess after the upload returns.
     */
    private int isSFZ_1;
    private int isSFZ_2;
    /**
     * The upload keys returned for the front and back images, passed on to agentApply.
     */
    private String mSFZ_1;
    private String mSFZ_2;
    /**
     * The local file paths recorded by setSFZData; they are what judgeNothing and onUpFileSuccess
     * pass to uploadFile.
     */
    private String isSFZSelectPath_Z; //身份证 正面
    private String isSFZSelectPath_F; //身份证 反面

    @OnClick({R.id.back_img, 2131296665, 2131297725, R.id.click_tv, R.id.company_category_ll,
            R.id.company_category_et, R.id.commit_tv, R.id.sample_tv,
            R.id.company_legalperson_sfzC1_iv, R.id.company_legalperson_sfzC2_iv})
    public void onClick(View v) {
        // Every bound view goes through the double-tap guard first; ids without a matching case
        // fall to default and do nothing.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.commit_tv: //提交申请
                // Only validates and starts the uploads; the actual application is sent later from
                // onUpFileSuccess.
                judgeNothing();
                break;
            // click_tv shows the "complete" text on the success panel, and it closes the screen
            // the same way as the back arrow.
            case R.id.click_tv:
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.company_category_ll: //点击经营分类
            case R.id.company_category_et:
                mCategoriesDialog.show();
                break;
            case R.id.sample_tv:
                mExampleDialog.show();
                break;
            case R.id.company_legalperson_sfzC1_iv:  //身份证正面
                // The argument sets type, so the picker result lands on the front (1) or back (2)
                // image view.
                showSelectDialog(1);
                break;
            case R.id.company_legalperson_sfzC2_iv:  //身份证反面
                showSelectDialog(2);
                break;
            default:
                break;
        }
    }

    /**
     * Checks name, phone and category in that order, shows a toast and returns false at the first
     * one missing, then starts the uploads for whichever panel is visible.
     */
    private boolean judgeNothing() {
        mCompanyName = mCompanyNameEt.getText().toString().trim();
        if (StringUtil.isEmpty(mCompanyName)) {
            toastCommon(getString(R.string.shopInto_agencyapply_name_hint), 0, 0);
            return false;
        }
        mPhone = mCompanyPhoneEt.getText().toString().trim();
        if (StringUtil.isEmpty(mPhone)) {
            toastCommon(getString(R.string.shopInto_agencyapply_phone_hint), 0, 0);
            return false;
        }
        if (StringUtil.isEmpty(mCompanyCategory)) {
            toastCommon(getString(R.string.shopInto_agencyapply_type_hint), 0, 0);
            return false;
        }
        //营业执照情况下
        if (mLicenseLl.getVisibility() == View.VISIBLE) {
            //只剩添加按钮时表示还未选择图片
            if (mSelectImageListAdapter.getData().size() == 1) {
                toastCommon(getString(R.string.shopInto_select_license_hint), 0, 0);
                return false;
            }
            this.type = 3;
            List<LocalMedia> data = mSelectImageListAdapter.getData();
            // The loop starts at 1 to skip the placeholder. mUpList is cleared on the first real
            // image, so results from an earlier submit attempt are not counted toward the
            // completion check in onUpFileSuccess.
            for (int i = 1; i < data.size(); i++) {
                if (i == 1) {
                    mUpList.clear();
                }
                String path = "";
                // On API 29 and above the picker's Android Q path is used instead of getPath.
                if (Build.VERSION.SDK_INT >= 29) {
                    path = data.get(i).getAndroidQToPath();
                } else {
                    path = data.get(i).getPath();
                }
                uploadFile(path);
            }
        } else { //身份证状态下，正反面做一下判空
            // Only the 0 state is rejected, so an image that is picked (1) or already uploaded (2)
            // passes.
            if (isSFZ_1 == 0) {
                toastCommon(getString(R.string.shopInto_company_legalperson_sfz1_hint), 0, 0);
                return false;
            }
            if (isSFZ_2 == 0) {
                toastCommon(getString(R.string.shopInto_company_legalperson_sfz2_hint), 0, 0);
                return false;
            }
            // Only the front is uploaded here; onUpFileSuccess chains the back upload when the
            // front's result arrives.
            this.type = 1;
            //这里先传正面的
            uploadFile(isSFZSelectPath_Z);
        }
        return true;
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.delete_iv) {
            mSelectImageListAdapter.getData().remove(position);
            mSelectImageListAdapter.notifyDataSetChanged();
            setPreviewList(0);
        }
        return false;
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

    /**
     * The picker's selection limit; showSelectDialog recomputes it on every call.
     */
    private int mMaxSlect = 9;

    /**
     * 弹出图片选择的集合
     */
    private void showSelectDialog(int type) {
        // Storing type here lets showSelectPic route the picker's result to the correct target.
        this.type = type;
        isStopAntoSize(true);
        PictureSelectionModel model = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());

        // An ID side takes exactly one image, and passing null clears any earlier selection in the
        // picker.
        if (type == 1) { //身份证正面
            mMaxSlect = 1;
            //重置已选数据
            model.selectionData(null);
        } else if (type == 2) { //身份证反面
            mMaxSlect = 1;
            //重置已选数据
            model.selectionData(null);
        } else if (type == 3) { //营业执照
            mMaxSlect = 9;
            //减去已选图片数，第0项是添加按钮
            mMaxSlect = mMaxSlect - mSelectImageListAdapter.getData().size() + 1;
            // Passing mPreviewList preselects the current licence images, so a new pick returns
            // them together with any additions.
            model.selectionData(mPreviewList);
        }
        // The chosen media come back through onActivityResult and
        // PictureSelector.obtainMultipleResult.
        model.maxSelectNum(mMaxSlect)
                .minSelectNum(0)// 最小选择数量
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .imageSpanCount(4)// 每行显示个数
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .isGif(true)// 是否显示gif图片
                .maxVideoSelectNum(3)
                .isOriginalImageControl(true)   // 是否显示原图控制
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .compressQuality(80)
                .isWithVideoImage(true)
                .isMaxSelectEnabledMask(true)
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调code
    }

    @Override
    public void applySuccess(EmptyBean bean) {
        mToolbarTitle.setText(getString(R.string.shopInto_status_title));
        mClickTv.setVisibility(View.VISIBLE);
        mClickTv.setTextColor(getResources().getColor(R.color.home_iconList));
        mClickTv.setText(getString(R.string.complete));
        mInformationSl.setVisibility(View.GONE);
        mSuccessLl.setVisibility(View.VISIBLE);
    }

    /**
     * Upload results for licence images; the completion check in onUpFileSuccess compares its size
     * with the adapter's.
     */
    private ArrayList<UpFileBean> mUpList;
    /**
     * The adapter's items minus the placeholder at index 0, so indexes here are one less than
     * adapter positions.
     */
    private ArrayList<LocalMedia> mPreviewList; //预览需要的数据
    private SelectImageListAdapter mSelectImageListAdapter;
    private String mCompressPath;
    /**
     * Set by showSelectDialog and judgeNothing, and changed from 1 to 2 by onUpFileSuccess during
     * the ID chain.
     */
    private int type; //操作类型：  1、身份证正面  2、身份证反面  3、营业执照

    /**
     * 初始化照片显示列表
     */
    private void initRecyclerView() {
        // Sets up the licence image grid with the placeholder as its first item. Tapping position
        // 0 opens the picker, and any other position opens a preview.
        mSelectImageListAdapter = new SelectImageListAdapter(R.layout.selectimage_item_layout);
        GridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mSelectImageListAdapter.bindToRecyclerView(mRecyclerView);
        mSelectImageListAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(mSelectImageListAdapter);
        //用于添加图片按钮
        mLocalMedia = new LocalMedia();
        mSelectImageListAdapter.addData(mLocalMedia);
        mSelectImageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    showSelectDialog(3);
                } else {
                    // Shifts the position to index mPreviewList, which has no placeholder: tapping
                    // adapter position 2 previews mPreviewList[1].
                    position -= 1;
                    if (mPreviewList.size() > 0) {
                        LocalMedia media = mPreviewList.get(position);
                        String pictureType = media.getMimeType();
                        // The library's media type picks the viewer: case 2 plays video, case 3
                        // plays audio, and any other value previews images.
                        int mediaType = PictureMimeType.getMimeType(pictureType);
                        switch (mediaType) {
                            default:
                                // 预览图片
                                PictureSelector.create(AgencyActivity.this)
                                        .themeStyle(R.style.picture_default_style) // xml设置主题
                                        .setRequestedOrientation(-1)
                                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .openExternalPreview(position, mPreviewList);
                                break;
                            case 2:
                                // 预览视频
                                PictureSelector.create(AgencyActivity.this)
                                        .themeStyle(R.style.picture_default_style) // xml设置主题
                                        .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                                break;
                            case 3:
                                // 预览音频
                                PictureSelector.create(AgencyActivity.this).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Copies the adapter data and drops the item at position; callers pass 0 to remove the
     * add-button placeholder.
     */
    private void setPreviewList(int position) {
        mPreviewList.clear();
        mPreviewList.addAll(mSelectImageListAdapter.getData());
        mPreviewList.remove(position);
    }

    /**
     * 相册选择的照片
     *
     * @param selectPic
     */
    private void showSelectPic(List<LocalMedia> selectPic) {
        // Routes the picked media by the type set in showSelectDialog. ID picks mark their flag as
        // 1 and show the image; licence picks replace the whole grid.
        if (this.type == 1) {  //身份证正面
            isSFZ_1 = 1;
            setSFZData(selectPic, mCompanyLegalpersonSfz1Iv);
        } else if (this.type == 2) {  //身份证反面
            isSFZ_2 = 1;
            setSFZData(selectPic, mCompanyLegalpersonSfz2Iv);
        } else if (this.type == 3) { //营业执照
            // The placeholder is put back at index 0 so the add button stays first. The adapter
            // data is replaced, not appended, because the picker was given the existing images as
            // its starting selection.
            selectPic.add(0, mLocalMedia);
            mSelectImageListAdapter.setNewData(selectPic);
            setPreviewList(0);
        }
    }

    /**
     * 设置 身份证 正面 反面 数据
     * @param selectPic
     * @param iv
     */
    private void setSFZData(List<LocalMedia> selectPic, ImageView iv) {
        // An empty result leaves the previous image and path unchanged.
        if (selectPic.size() > 0) {
            LocalMedia media = selectPic.get(0);
            String path;
            if (Build.VERSION.SDK_INT >= 29) {
                path = media.getAndroidQToPath();
            } else {
                path = media.getPath();
            }
            if (this.type == 1) {
                isSFZSelectPath_Z = path;
            } else if (this.type == 2) {
                isSFZSelectPath_F = path;
            }
            if (path.length() > 6 && !path.substring(0, 5).contains("http")) {
                path = "file://" + path;
            }
            setImage(path, iv);
        }
    }

    /**
     * 图片回调方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, and the request code is not checked. An
        // exception while reading the result is passed to MyApplication.setError instead of being
        // thrown.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            switch (resultCode) {
                case RESULT_OK:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    showSelectPic(selectList);
                    break;
            }
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    public void showErrorMessage(String errorMessage, String title) {

    }

    @Override
    public void applyFail(String errorMessage, String title) {

    }

    /**
     * Built in onUpFileSuccess to join the licence image keys; it is created on first use and
     * cleared on each later use.
     */
    private StringBuffer mImageSf;
}
