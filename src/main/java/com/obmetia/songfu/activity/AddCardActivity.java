/*
 * Lets the user add a card (intent extra "status" 0) or view and delete an existing one (status
 * 1); init reads the mode from the launching intent. In add mode, a grid adapter holds a
 * placeholder item at index 0, followed by media picked through PictureSelector. mPreviewList
 * mirrors that adapter without the placeholder, for previews and for the picker's preselection.
 * Committing validates the three text fields and the picture count, then uploads each picture
 * through the inherited uploadFile. onUpFileSuccess collects the results and, once every picture
 * has reported back, sends the comma-joined keys to presenter.addCard. View mode fills disabled
 * fields from intent extras, lists the images in one column, and deletes through
 * presenter.deleteCard after a confirmation dialog.
 */
package com.obmetia.songfu.activity;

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
import com.obmetia.songfu.adapter.CardSelectAdapter;
import com.obmetia.songfu.adapter.ImageListAdapter;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.QNTokenBean;
import com.obmetia.songfu.bean.UpFileBean;
import com.obmetia.songfu.bean.UpLoadFileBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.GlideEngine;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.AddCardPresenter;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.AddCardView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class AddCardActivity
        extends BaseActivity<AddCardPresenter<AddCardView>, AddCardView>
        implements AddCardView, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.nodeDesc)
    TextView mNodeDesc;
    @BindView(R.id.one_img)
    ImageView mOneImg;
    @BindView(R.id.two_img)
    ImageView mTwoImg;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.card_name_et)
    EditText mCardNameEt;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.number_et)
    EditText mNumberEt;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.commit_tv)
    TextView mCommitTv;
    @BindView(R.id.title_ll)
    RelativeLayout title_ll;
    @BindView(R.id.information_sl)
    NestedScrollView mInformationSl;
    @BindView(R.id.commit_ll)
    LinearLayout mCommitLl;
    @BindView(R.id.delete_tv)
    TextView mDeleteTv;
    @BindView(R.id.delete_ll)
    LinearLayout mDeleteLl;
    /**
     * Mode from the "status" extra: 0 adds and 1 views; the default of -1 runs neither setup
     * branch in init.
     */
    private int mStatus;
    /**
     * Card type from the "type" extra, sent to presenter.addCard in string form, so a missing
     * extra is sent as "-1".
     */
    private int mType;
    private CardSelectAdapter mCardSelectAdapter;
    /**
     * Cap on media chosen in one picker session, so after a pick the add-mode adapter holds at
     * most three items counting the placeholder.
     */
    private int maxSize = 2;
    /**
     * Selected media without the placeholder, so adapter position p maps to index p - 1 here; it
     * is also passed back to the picker as its preselection.
     */
    private ArrayList<LocalMedia> mPreviewList;
    /**
     * Reused buffer for the comma-joined upload keys; it is emptied before each join instead of
     * being reallocated.
     */
    private StringBuffer mImageSf;
    /**
     * Trimmed field values captured by judgeNothing and read later by onUpFileSuccess, after the
     * uploads have finished.
     */
    private String mCardName;
    private String mName;
    private String mNumber;
    /**
     * Card id from the "id" extra in view mode, passed to presenter.deleteCard; it is -1 if the
     * extra is absent.
     */
    private int mId;
    /**
     * Empty placeholder kept at adapter index 0 as the add-picture tile; showSelectPic reinserts
     * this same instance after each pick.
     */
    private LocalMedia mLocalMedia;
    /**
     * Upload results in arrival order; comparing its size with the picture count decides when
     * addCard is sent.
     */
    private ArrayList<UpFileBean> mUpList;
    private ImageListAdapter mImageListAdapter;
    /**
     * Strings from the "images" extra, listed in view mode and forwarded unchanged to
     * ImageListShowActivity.
     */
    private ArrayList<String> mImages;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcard);
        // Binding has to follow setContentView, because the views are looked up in the
        // already-inflated window.
        ButterKnife.bind(this);
    }

    @Override
    protected AddCardPresenter<AddCardView> createPresenter() {
        return new AddCardPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        // Both lists are created before the mode setup, because picker results, click handlers and
        // upload callbacks all read or fill them.
        mPreviewList = new ArrayList<>();
        mUpList = new ArrayList<>();
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title_ll.setBackgroundColor(getResources().getColor(R.color.white));
        Intent intent = getIntent();
        mStatus = intent.getIntExtra("status", -1);
        mType = intent.getIntExtra("type", -1);
        if (mStatus == 0) {//添加
            mToolbarTitle.setText(getString(R.string.card_add_topbar));
            initRecyclerView();
            mCommitLl.setVisibility(View.VISIBLE);
        } else if (mStatus == 1) {//查看
            mDeleteLl.setVisibility(View.VISIBLE);
            String title = intent.getStringExtra("title");
            String name = intent.getStringExtra("name");
            String number = intent.getStringExtra("number");
            mId = intent.getIntExtra("id", -1);
            mImages = intent.getStringArrayListExtra("images");
            mToolbarTitle.setText(MyUtil.isNotEmptyString(title));
            mCardNameEt.setText(MyUtil.isNotEmptyString(title));
            mNameEt.setText(MyUtil.isNotEmptyString(name));
            mNumberEt.setText(MyUtil.isNotEmptyString(number));

            mCardNameEt.setEnabled(false);
            mNameEt.setEnabled(false);
            mNumberEt.setEnabled(false);

            initLookRecyclerView();
        }
        //获取七牛云账号
        presenter.getQNToken();

    }

    /**
     * Single-column list of mImages; tapping an item opens ImageListShowActivity with the tapped
     * index as "currentItem" and the whole list as "imageList".
     */
    private void initLookRecyclerView() {
        mImageListAdapter = new ImageListAdapter(R.layout.image_item_layout);
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(myGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mImageListAdapter.bindToRecyclerView(mRecyclerView);
        mImageListAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(mImageListAdapter);
        mImageListAdapter.setNewData(mImages);
        mImageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext,ImageListShowActivity.class);
                intent.putExtra("currentItem",position);
                intent.putStringArrayListExtra("imageList",mImages);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Three-column picker grid seeded with the placeholder. Position 0 opens the gallery with
     * request code 188 and preselects mPreviewList; any other position is shifted down by one and
     * previews that media according to its type.
     */
    private void initRecyclerView() {
        mCardSelectAdapter = new CardSelectAdapter(R.layout.cardselect_item_layout);
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(myGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mCardSelectAdapter.bindToRecyclerView(mRecyclerView);
        mCardSelectAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(mCardSelectAdapter);

        //添加一个默认值
        mLocalMedia = new LocalMedia();
        mCardSelectAdapter.addData(mLocalMedia);

        mCardSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    isStopAntoSize(true);
                    //打开相册选择图片
                    PictureSelector.create(AddCardActivity.this)
                            .openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .maxSelectNum(maxSize)// 最大图片选择数量
                            .minSelectNum(0)// 最小选择数量
                            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                            .imageSpanCount(4)// 每行显示个数
                            .isCamera(true)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                            .isEnableCrop(false)// 是否裁剪
                            .isCompress(true)// 是否压缩
                            .isGif(true)// 是否显示gif图片
                            .maxVideoSelectNum(3)// 视频最大选择数量，如果没有单独设置的需求则可以不设置，同用maxSelectNum字段
                            .isOriginalImageControl(true)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                            .minimumCompressSize(100)// 小于多少kb的图片不压缩
                            .compressQuality(80)// 图片压缩质量
                            .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                            .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                            .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                            .isPreviewImage(true)// 是否可预览图片
                            .isPreviewVideo(true)// 是否可预览视频
                            .selectionData(mPreviewList)// 是否传入已选图片
                            .forResult(188);//结果回调onActivityResult code
                } else {//点击具体的图片
                    // Removes the placeholder offset: with data [placeholder, A, B], tapping
                    // position 2 previews mPreviewList index 1, which is B.
                    position--;
                    if (mPreviewList.size() > 0) {
                        LocalMedia media = mPreviewList.get(position);
                        int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                        switch (mimeType) {
                            // Video plays from the Android Q path when that path is non-empty,
                            // otherwise from the original path.
                            case PictureConfig.TYPE_VIDEO:
                                // 预览视频
                                PictureSelector.create(AddCardActivity.this).themeStyle(R.style.picture_default_style).externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                                break;
                            // Audio uses the Android Q path only when the original path is a
                            // content URI.
                            case PictureConfig.TYPE_AUDIO:
                                // 预览音频
                                PictureSelector.create(AddCardActivity.this).externalPictureAudio(
                                        PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                                break;
                            // Any other type opens the image preview at the same shifted index
                            // across the whole mPreviewList.
                            default:
                                // 预览图片
                                PictureSelector.create(AddCardActivity.this).themeStyle(R.style.picture_default_style).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                        .openExternalPreview(position, mPreviewList);
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebuilds mPreviewList as a copy of the adapter data minus the entry at index; both callers
     * pass 0, which drops the placeholder so that indices line up with position - 1.
     */
    private void setPreviewList(int index) {
        mPreviewList.clear();
        List<LocalMedia> data = mCardSelectAdapter.getData();
        mPreviewList.addAll(data);
        mPreviewList.remove(index);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked; the picker's media list is read from data and displayed.
        // Exceptions go to MyApplication.setError instead of propagating.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK) {
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                showSelectPic(localMediaList);
            }
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    /**
     * Puts the placeholder back at index 0 of the list the picker returned, so this insert changes
     * that list itself. The list then becomes the adapter's data through setNewData, and the
     * preview list is rebuilt without the placeholder.
     */
    private void showSelectPic(List<LocalMedia> localMediaList) {
        localMediaList.add(0, mLocalMedia);
        mCardSelectAdapter.setNewData(localMediaList);
        setPreviewList(0);
    }

    @Override
    protected void onDestroy_BaseActivity() throws Exception {
        super.onDestroy_BaseActivity();
    }

    @OnClick({R.id.commit_tv, R.id.back_img, R.id.delete_tv})
    public void onClick(View v) {
        // Clicks flagged by NoDoubleClickUtils are dropped; this check runs on top of the
        // debouncing listener in the binding.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.commit_tv://发布
                judgeNothing();
                break;
            case R.id.delete_tv:
                // Sets up the shared confirmation dialog. Deletion happens only from its confirm
                // button, which dismisses the dialog before calling presenter.deleteCard with mId.
                judgeIfDialogNew(8);
                mDialog.show();
                mDialog.setCanceledOnTouchOutside(true);
                mDialog.setTextStyle(26, R.color.login_dialog_title, 0, 22, R.color.login_dialog_otherTitle, 0);
                mDialog.setTitle(getString(R.string.hint));
                mDialog.sureGet().setText(getString(R.string.confirm));
                mDialog.setContent(getString(R.string.delete_comfirm));
                mDialog.cancelGet().setText(getString(R.string.cancel));
                mDialog.sureGet().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        presenter.deleteCard(mId);
                    }
                });
                break;
            case R.id.back_img:
                finishActivity();
                break;
        }
    }


    /**
     * Checks card name, holder name and number in that order, and stops at the first empty one
     * with that field's hint toast. A single adapter item means only the placeholder is present,
     * so at least one picture is required. It then starts one upload per picture from index 1,
     * skipping the placeholder.
     */
    private boolean judgeNothing() {
        mCardName = mCardNameEt.getText().toString().trim();
        if (StringUtil.isEmpty(mCardName)) {
            toastCommon(getString(R.string.card_add_title_hint), 0, 0);
            return false;
        }
        mName = mNameEt.getText().toString().trim();
        if (StringUtil.isEmpty(mName)) {
            toastCommon(getString(R.string.card_add_name_hint), 0, 0);
            return false;
        }
        mNumber = mNumberEt.getText().toString().trim();
        if (StringUtil.isEmpty(mNumber)) {
            toastCommon(getString(R.string.card_add_number_hint), 0, 0);
            return false;
        }
        List<LocalMedia> data = mCardSelectAdapter.getData();
        if (data.size() == 1) {
            toastCommon(getString(R.string.card_add_image_hint), 0, 0);
            return false;
        }
        for (int i = 1; i < data.size(); i++) {
            // mUpList is cleared just before the first upload, so results from an earlier commit
            // attempt are not counted toward this one.
            if (i == 1) {
                mUpList.clear();
            }
            String path = data.get(i).getPath();
            // From Android Q onward, the picker's Android Q path is uploaded instead of the
            // original path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = data.get(i).getAndroidQToPath();
            }

            uploadFile(path);
        }
        // True only means the uploads were started; the card itself is sent later, from
        // onUpFileSuccess.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    public void uploadImageSuccess(UpLoadFileBean upLoadFileBean, String sourcePicturePath) {

    }

    @Override
    public void uploadImageFail() {

    }

    /**
     * The position is an adapter index and therefore includes the placeholder offset. The preview
     * list is rebuilt from the adapter data afterwards.
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.delete_iv) {
            mCardSelectAdapter.getData().remove(position);
            mCardSelectAdapter.notifyDataSetChanged();
            // Dropping index 0 again keeps mPreviewList aligned with the shifted positions used by
            // the item click handler.
            setPreviewList(0);
        }
        return false;
    }

    @Override
    public void addCardSuccess(EmptyBean emptyBean) {
        toastCommon(getString(R.string.commit_success), 0, 0);
        // Result code 1 equals Activity.RESULT_FIRST_USER; the caller receives it after a
        // successful add and after a successful delete.
        setResult(1);
        finishActivity();
    }

    @Override
    public void addCardFail(String code, String message) {
        // A failure with an empty message shows no toast.
        if (StringUtil.isNotEmpty(message)) {
            toastCommon(message, 0, 0);
        }
    }

    @Override
    public void deleteCardSuccess(EmptyBean emptyBean) {
        toastCommon(getString(R.string.delete_success), 0, 0);
        setResult(1);
        finishActivity();
    }

    @Override
    public void deleteCardFail() {

    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    public void showErrorMessage(String requestFlag, String errorMessage) {

    }

    @Override
    public void getQNTokenScuccess(QNTokenBean qnTokenBean) {
        super.getQNTokenScuccess(qnTokenBean);
        // Keeps the token in the inherited mToken; init requests it in both modes.
        mToken = qnTokenBean.getToken();
    }

    @Override
    public void onUpFileSuccess(UpFileBean upFileBean) {
        super.onUpFileSuccess(upFileBean);
        // A null bean is neither stored nor counted, so in that case the count never reaches the
        // picture count for this commit.
        if (null == upFileBean) {
            return;
        }
        mUpList.add(upFileBean);
        // Fires once the number of results equals the picture count (adapter size minus the
        // placeholder). With two pictures the adapter holds 3 items, so addCard runs on the second
        // success.
        if (mUpList.size() == mCardSelectAdapter.getData().size() - 1) {
            isShowLoading(false);
            if (null == mImageSf) {
                mImageSf = new StringBuffer();
            } else {
                mImageSf.delete(0, mImageSf.length());
            }
            // Keys are joined in arrival order, with the comma string resource between them and
            // none at the end; two uploads with keys k1 and k2 give k1,k2.
            for (int i = 0; i < mUpList.size(); i++) {
                mImageSf.append(mUpList.get(i).getData().getKey());
                if (i != mUpList.size() - 1) {
                    mImageSf.append(getString(R.string.comma_english));
                }

            }
            presenter.addCard(String.valueOf(mType), mCardName, mName, mNumber, mImageSf.toString());
        }
    }

    @Override
    public void onUpFileFail() {
        super.onUpFileFail();
    }
}
