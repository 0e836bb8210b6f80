/*
 * Lets the user write a post with a title, a body and up to nine images or videos and publish it,
 * or edit an existing post when an "id" extra is passed. The media grid keeps a placeholder item
 * at index 0 that opens the picker, so real items start at index 1. On submit, judgeNothing checks
 * the fields, reuses server keys for media loaded by getMessagesSuccess and uploads the rest. Each
 * upload result reaches mUpList through onUpFileSuccess, and commit runs once mUpList holds one
 * entry per real item. The presenter's success callbacks then set the result and close the screen.
 */
package com.obmetia.songfu.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.obmetia.songfu.adapter.ImageVideoSelectAdapter;
import com.obmetia.songfu.adapter.ProductCategoriesAdapter;
import com.obmetia.songfu.adapter.SelectImageListAdapter;
import com.obmetia.songfu.adapter.StarListAdapter;
import com.obmetia.songfu.bean.CategoriesBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.PublishDetailBean;
import com.obmetia.songfu.bean.QNTokenBean;
import com.obmetia.songfu.bean.UpFileBean;
import com.obmetia.songfu.bean.UpLoadFileBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.GlideEngine;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.PublishSendPresenter;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.QNUpFileHelper;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.PublishSendView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;

/**
 * Acts as its own presenter view, grid child-click listener and upload listener, so presenter
 * results and upload results all arrive in methods of this class.
 */
public class PublishActivity extends BaseActivity<PublishSendPresenter<PublishSendView>, PublishSendView> implements PublishSendView, BaseQuickAdapter.OnItemChildClickListener, QNUpFileHelper.IUpFileListener {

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
    @BindView(R.id.title_et)
    EditText mTitleEt;
    @BindView(R.id.content_et)
    EditText mContentEt;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.information_sl)
    NestedScrollView mInformationSl;
    @BindView(R.id.title_ll)
    RelativeLayout mToolbarRl;
    private SelectImageListAdapter mSelectImageListAdapter;
    /**
     * Local paths sent for upload in the current submit; cleared when judgeNothing reaches the
     * first real item.
     */
    private ArrayList<String> mFileList;
    private ArrayList<LocalMedia> mPreviewList;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private CategoriesBean categoriesBean;
    private BottomSheetDialog mCategoriesDialog;
    /**
     * Post id from the launching intent; -1 means a new post, any other value means editing that
     * post.
     */
    private int mId;
    private String mTitleStr;
    private String mContentStr;
    private ImageVideoSelectAdapter mImageVideoSelectAdapter;
    /**
     * Cap on real media items; the picker limit is derived from it minus the items already in the
     * grid.
     */
    private int maxSize = 9;
    private LocalMedia mLocalMedia;
    /**
     * Reused one-item list handed to the image viewer.
     */
    private ArrayList<String> mList;
    private String mCompressPath;
    private Dialog mExampleDialog;
    private int cardType;
    private ArrayList<StarListAdapter> mAdapterList;
    private StarListAdapter mStarListAdapter;
    private PublishDetailBean mPublishDetailBean;
    private ProductCategoriesAdapter mProductCategoriesAdapter;
    /**
     * Upload results collected for the current submit; their keys are joined in commit once there
     * is one per real grid item.
     */
    private ArrayList<UpFileBean> mUpList;
    /**
     * Reused buffer for the joined key string.
     */
    private StringBuffer mImageSf;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
    }

    @Override
    protected PublishSendPresenter<PublishSendView> createPresenter() {
        return new PublishSendPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        cardType = 1;
        mPreviewList = new ArrayList<>();
        mUpList = new ArrayList<>();
        mToolbarTitle.setText(getString(R.string.publish_toolbar_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbarRl.setBackgroundColor(getResources().getColor(R.color.white));
        mClickTv.setVisibility(View.VISIBLE);
        // Sizes are given in mm and converted to px by AutoSizeUtils, so the button scales with
        // the screen.
        mClickTv.getPaint().setTextSize(AutoSizeUtils.mm2px(mContext, 28));
        mClickTv.setTextColor(getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) mClickTv.getLayoutParams();
        rl.width = AutoSizeUtils.mm2px(mContext, 130);
        rl.height = AutoSizeUtils.mm2px(mContext, 56);
        rl.addRule(RelativeLayout.CENTER_IN_PARENT);
        rl.setMargins(0, 0, AutoSizeUtils.mm2px(mContext, 30), 0);
        mClickTv.setPadding(0, 0, 0, 0);
        mClickTv.setGravity(Gravity.CENTER);
        mClickTv.setLayoutParams(rl);
        mClickTv.setBackground(mContext.getResources().getDrawable(R.drawable.basecolor_circle_44));
        mClickTv.setText(getString(R.string.publish_toolbar_right));
        mFileList = new ArrayList<>();
        initRecyclerView();
        // A missing extra yields -1, which makes commit call publish instead of publishEdit.
        mId = getIntent().getIntExtra("id", -1);
        mAdapterList = new ArrayList<>();
        if (mId != -1) {
            presenter.getTopic(mId);
        }
        presenter.getQNToken();
    }

    private void initRecyclerView() {
        mImageVideoSelectAdapter = new ImageVideoSelectAdapter(R.layout.commentselect_item_layout);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mImageVideoSelectAdapter.bindToRecyclerView(mRecyclerView);
        mImageVideoSelectAdapter.setOnItemChildClickListener(this);
        // Registers the adapter to receive this activity's lifecycle events.
        getLifecycle().addObserver(mImageVideoSelectAdapter);
        // Placeholder at index 0: every index loop in this class starts at 1 to skip it, and a
        // data size of 1 means no media has been chosen.
        mLocalMedia = new LocalMedia();
        mImageVideoSelectAdapter.addData(mLocalMedia);
        mImageVideoSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    isStopAntoSize(true);
                    // The picker limit is maxSize minus the real items: with only the placeholder
                    // the size is 1, so 9 - 1 + 1 = 9; with four items chosen the size is 5, so
                    // the limit is 5. Results return to onActivityResult with request code 188.
                    PictureSelector.create(PublishActivity.this)
                            .openGallery(PictureMimeType.ofAll())
                            .maxSelectNum(maxSize - mImageVideoSelectAdapter.getData().size() + 1)// 最大图片选择数量
                            .minSelectNum(0)// 最小选择数量
                            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                            .imageSpanCount(4)// 每行显示个数
                            .isCamera(true)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .isEnableCrop(false)// 是否裁剪
                            .isCompress(true)// 是否压缩
                            .isGif(true)
                            .isOriginalImageControl(true)
                            .minimumCompressSize(100)// 小于多少kb的图片不压缩
                            .compressQuality(80)
                            .maxVideoSelectNum(3)
                            .isWithVideoImage(true)
                            .isMaxSelectEnabledMask(true)
                            .selectionMode(PictureConfig.MULTIPLE)// 多选模式
                            .isPreviewImage(true)// 是否可预览图片
                            .isPreviewVideo(true)
                            .forResult(188);//结果回调onActivityResult code
                } else {
                    // Any other position previews the tapped item, picking audio, video or image
                    // viewing from its mime type.
                    List<LocalMedia> data = mImageVideoSelectAdapter.getData();
                    if (data.size() > 0) {
                        LocalMedia localMedia = data.get(position);
                        int mimeType = PictureMimeType.getMimeType(localMedia.getMimeType());
                        String path;
                        // Content URIs can't be opened as plain paths, so the item's
                        // androidQToPath is used for them instead.
                        if (PictureMimeType.isContent(localMedia.getPath())) {
                            path = localMedia.getAndroidQToPath();
                        } else {
                            path = localMedia.getPath();
                        }
                        if (mimeType == PictureMimeType.ofAudio()) {
                            PictureSelector.create(PublishActivity.this).externalPictureAudio(path);
                        } else if (mimeType == PictureMimeType.ofVideo()) {
                            // Video uses androidQToPath when it is set and falls back to the plain
                            // path when it is empty.
                            mContext.startActivity(new Intent(mContext, VideoShowActivity.class).putExtra("url", TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getPath() : localMedia.getAndroidQToPath()));
                        } else {
                            Intent intent = new Intent(mContext, ImageListShowActivity.class);
                            // The list is created once and reset here, so the viewer gets only the
                            // tapped image.
                            if (mList == null){
                                mList = new ArrayList<>();
                            }
                            mList.clear();
                            mList.add(path);
                            intent.putStringArrayListExtra("imageList", mList);
                            mContext.startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Fills mPreviewList with every grid item except the one at position; the removal is by index,
     * so position must lie within the adapter data.
     */
    private void setPreviewList(int position) {
        mPreviewList.clear();
        mPreviewList.addAll(mImageVideoSelectAdapter.getData());
        mPreviewList.remove(position);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // 多选回调
                showSelectPic(list);
            }
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    /**
     * The adapter's list is changed in place, so notifyDataSetChanged is needed to redraw the
     * grid.
     */
    private void showSelectPic(List<LocalMedia> list) {
        mImageVideoSelectAdapter.getData().addAll(list);
        mImageVideoSelectAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back_img, R.id.click_tv})
    public void onClick(View view) {
        // Returns early when NoDoubleClickUtils reports a repeated tap, so one tap starts only one
        // submit.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.click_tv:
                Log.e(TAG, "onClick: start");
                judgeNothing();
                break;
        }
    }


    /**
     * Checks the title, then the content, then that at least one media item exists, showing a
     * toast and returning false at the first failure. Each server-backed item becomes an
     * UpFileBean whose key is its path, and each local item is uploaded. If nothing needed
     * uploading, commit runs at once; otherwise onUpFileSuccess calls it. The caller ignores the
     * result.
     */
    private boolean judgeNothing() {
        mTitleStr = mTitleEt.getText().toString().trim();
        if (StringUtil.isEmpty(mTitleStr)) {
            toastCommon(getString(R.string.publish_title_up_hint), Gravity.NO_GRAVITY, 0);
            return false;
        }
        mContentStr = mContentEt.getText().toString().trim();
        if (StringUtil.isEmpty(mContentStr)) {
            toastCommon(getString(R.string.publish_content_up_hint), Gravity.NO_GRAVITY, 0);
            return false;
        }
        List<LocalMedia> data = mImageVideoSelectAdapter.getData();
        if (data.size() == 1){
            toastCommon(getString(R.string.comment_CommentImage_hint), Gravity.NO_GRAVITY, 0);
            return false;
        }
        for (int i = 1; i < data.size(); i++) {
            // Clearing on the first real item drops results from any earlier submit; with no real
            // items the method has already returned above.
            if (i == 1) {
                mUpList.clear();
                mFileList.clear();
            }
            LocalMedia localMedia = data.get(i);
            String path;
            // From Android Q on, the androidQToPath copy is used instead of the plain path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = localMedia.getAndroidQToPath();
            } else {
                path = localMedia.getPath();
            }
            // Items without a file name are already on the server and only need their key
            if (localMedia == null || localMedia.getFileName() == null) {
                UpFileBean.DataBean value = new UpFileBean.DataBean();
                value.setKey(path);
                UpFileBean upFileBean = new UpFileBean();
                upFileBean.setData(value);
                mUpList.add(upFileBean);
            } else {
                mFileList.add(path);
                uploadFile(path);
            }
        }
        // Example: a grid of four entries whose three real items all came from the server gives
        // mUpList size 3 == 4 - 1, so commit runs without any upload.
        if (mUpList.size() == data.size() - 1) {
            commit();
        }
        return true;
    }

    /**
     * Counts the leading true values in the star adapter at position and stops at the first false,
     * so [true, true, false, true] gives 2.
     */
    private int getScore(int position) {
        List<Boolean> data = mAdapterList.get(position).getData();
        int score = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i)) {
                score++;
            } else {
                break;
            }
        }
        return score;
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
     * Tapping an item's delete icon removes it from the grid data; false is returned in every
     * case.
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.delete_iv) {
            mImageVideoSelectAdapter.getData().remove(position);
            mImageVideoSelectAdapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    public void showErrorMessage(String code, String message) {
    }

    /**
     * Result code 1 tells the caller a new post was published.
     */
    @Override
    public void applySuccess(EmptyBean data) {
        Log.e(TAG, "onClick: end");
        toastCommon(getString(R.string.publish_success), Gravity.NO_GRAVITY, 0);
        setResult(1);
        finishActivity();
    }

    @Override
    public void editSuccess(PublishDetailBean data) {
        toastCommon(getString(R.string.publish_success), Gravity.NO_GRAVITY, 0);
        Intent intent = getIntent();
        intent.putExtra("data", data);
        setResult(1, intent);
        finishActivity();
    }

    @Override
    public void applyFail(String code, String message) {
    }

    @Override
    public void uploadImageSuccess(UpLoadFileBean bean, String tag) {
    }

    @Override
    public void uploadImageFail() {
    }

    /**
     * Joins the keys in the order they were added to mUpList, with the comma_english string
     * between them and none after the last.
     */
    private void commit() {
        if (mImageSf == null) {
            mImageSf = new StringBuffer();
        } else {
            mImageSf.delete(0, mImageSf.length());
        }
        for (int i = 0; i < mUpList.size(); i++) {
            mImageSf.append(mUpList.get(i).getData().getKey());
            if (i != mUpList.size() - 1) {
                mImageSf.append(getString(R.string.comma_english));
            }
        }
        Log.e(TAG, "onClick: center");
        // An id from the intent selects an edit of that post; -1 creates a new one.
        if (mId != -1) {
            presenter.publishEdit(mId, mTitleStr, mContentStr, mImageSf.toString());
        } else {
            presenter.publish(mTitleStr, mContentStr, mImageSf.toString());
        }
    }

    @Override
    public void getMessagesSuccess(PublishDetailBean data) {
        mPublishDetailBean = data;
        mTitleEt.setText(MyUtil.isNotEmptyString(data.getTitle()));
        mContentEt.setText(MyUtil.isNotEmptyString(data.getContent()));
        mTitleEt.setSelection(mTitleEt.getText().toString().length());
        mContentEt.setSelection(mContentEt.getText().toString().length());
        List<String> images = data.getSlides();
        for (int i = 0; i < images.size(); i++) {
            String path = images.get(i);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setFileName(null);
            localMedia.setPath(path);
            localMedia.setAndroidQToPath(path);
            if (StringUtil.judgeImageOrVideo(path) == 1) {
                localMedia.setMimeType("video");
            } else {
                localMedia.setMimeType("image");
            }
            mImageVideoSelectAdapter.addData(localMedia);
        }
    }

    @Override
    public void getQNTokenScuccess(QNTokenBean bean) {
        super.getQNTokenScuccess(bean);
        mToken = bean.getToken();
    }

    @Override
    public void onUpFileSuccess(UpFileBean upFileBean) {
        super.onUpFileSuccess(upFileBean);
        if (upFileBean == null) {
            return;
        }
        mUpList.add(upFileBean);
        if (mUpList.size() == mImageVideoSelectAdapter.getData().size() - 1) {
            isShowLoading(false);
            commit();
        }
    }

    @Override
    public void onUpFileFail() {
        super.onUpFileFail();
    }
}
