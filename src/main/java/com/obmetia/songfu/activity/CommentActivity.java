/*
 * Collects a review of one purchased goods item: three five-star ratings (goods, logistics,
 * service), a required text, and images or videos picked from the gallery. init reads the "id" and
 * "data" Intent extras, fills the goods summary, builds the star rows and the media grid, and asks
 * the presenter for an upload token. On commit, judgeNothing checks the input and then either
 * submits at once when no media is chosen, or uploads each file. onUpFileSuccess collects the
 * upload results and, once every file is done, joins their keys and submits. Slot 0 of the media
 * grid holds an empty LocalMedia that acts as the add button, so media indexes are shifted by one.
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
import com.obmetia.songfu.adapter.StarListAdapter;
import com.obmetia.songfu.bean.CategoriesBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.GoodsBean;
import com.obmetia.songfu.bean.QNTokenBean;
import com.obmetia.songfu.bean.UpFileBean;
import com.obmetia.songfu.bean.UpLoadFileBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.GlideEngine;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.CommentPresenter;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.QNUpFileHelper;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.CommentView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 评价
 */
public class CommentActivity extends BaseActivity<CommentPresenter<CommentView>,CommentView>
        implements CommentView, BaseQuickAdapter.OnItemChildClickListener, QNUpFileHelper.IUpFileListener {
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;//状态栏
    @BindView(R.id.back_img)
    ImageView mBackImg;//返回
    @BindView(R.id.one_img)
    ImageView mOneImg;//没用
    @BindView(R.id.two_img)
    ImageView mTwoImg;//没用
    @BindView(R.id.click_tv)
    TextView mClickTv;//返回
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;//标题
    @BindView(R.id.top_rl)
    RelativeLayout mTopRl;//标题
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;//没用
    @BindView(R.id.commit_tv)
    TextView mCommitTv;//提交
    @BindView(R.id.view1)
    View mView1;//没用
    @BindView(R.id.information_sl)
    NestedScrollView mInformationSl;//滑动
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;//图片选择
    @BindView(R.id.company_name_et)
    EditText mCompanyNameEt;//备注内容
    @BindView(R.id.cart_goods_icon_iv)
    ImageView mCartGoodsIconIv;//商品图片
    @BindView(R.id.cart_goods_title_tv)
    TextView mCartGoodsTitleTv;//商品信息
    @BindView(R.id.cart_goods_selectTag_tv)
    TextView mCartGoodsSelectTagTv;//商品信息
    @BindView(R.id.cart_goods_price_tv)
    TextView mCartGoodsPriceTv;//商品金额
    @BindView(R.id.add_goods_number_tv)
    TextView mAddGoodsNumberTv;//商品数量
    @BindView(R.id.cart_goods_company_tv)
    TextView mCartGoodsCompanyTv;
    @BindView(R.id.nodeDesc)
    TextView mNodeDesc;
    @BindView(R.id.goodsScore_rv)
    RecyclerView mGoodsScoreRv;//商品评分
    @BindView(R.id.logistics_rv)
    RecyclerView mLogisticsRv;//物流评分
    @BindView(R.id.serve_rv)
    RecyclerView mServeRv;//服务评分
    private BottomSheetDialog mCategoriesDialog;
    private ProductCategoriesAdapter mProductCategoriesAdapter;
    private ImageVideoSelectAdapter mImageVideoSelectAdapter;
    /**
     * Star adapters in creation order: index 0 goods, 1 logistics, 2 service; getScore and
     * judgeNothing rely on this order.
     */
    private ArrayList<StarListAdapter> mAdapterList;
    private Dialog mExampleDialog;//申请示例弹框
    /**
     * Upload results in the order their callbacks arrive; its size is compared with the number of
     * chosen media to detect the end of the uploads.
     */
    private ArrayList<UpFileBean> mUpList;
    /**
     * The grid data without the add slot; passed to the picker as the current selection and used
     * for full-screen preview.
     */
    private ArrayList<LocalMedia> mPreviewList;
    private GoodsBean mData;//商品
    /**
     * Taken from the "id" extra (-1 when absent) and sent as the first argument of
     * presenter.comment.
     */
    private int mId;
    private int maxSize = 9;
    /**
     * Placeholder item kept at slot 0 of the media grid; reinserted after each picker result.
     */
    private LocalMedia mLocalMedia;
    /**
     * Reused between submissions; emptied before the keys are written again.
     */
    private StringBuffer mImageSf;
    /**
     * The scores and text are saved in fields because uploads finish later and onUpFileSuccess
     * submits them from there.
     */
    private int mScore1;
    private int mScore2;
    private int mScore3;
    private String mCommentStr;


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    //---------------------------------------------------生命周期---------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
    }

    @Override
    protected CommentPresenter<CommentView> createPresenter() {
        return new CommentPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        // mPreviewList must exist before the grid can be clicked, and mData must be read from the
        // Intent before setGoodsData uses it.
        super.init();
        mPreviewList = new ArrayList<>();//图片选择集合
        mUpList = new ArrayList<>();//成功图片集合
        mToolbarTitle.setText(getString(R.string.goodsDetail_top_tag2));//标题
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置字体加粗

        initRecyclerView();//图片选择

        Intent intent = getIntent();
        mId = intent.getIntExtra("id", -1);
        // setGoodsData dereferences this object and its sku right away, so the caller must supply
        // the "data" extra.
        mData = (GoodsBean) intent.getSerializableExtra("data");

        setGoodsData();//设置商品信息

        // The reply comes back in getQNTokenScuccess, which stores it in mToken for the uploads.
        presenter.getQNToken();//获取七牛的上传token

        // Created before the intStarRv calls because each call appends its adapter; the call order
        // below fixes the index of each rating.
        mAdapterList = new ArrayList<>();

        intStarRv(mGoodsScoreRv);//商品评分
        intStarRv(mLogisticsRv);//物流评分
        intStarRv(mServeRv);//服务评分


    }

    /**
     * Builds a one-row horizontal list of five Boolean stars. Tapping star p marks stars 0..p true
     * and the rest false; for example, tapping position 2 gives [true,true,true,false,false],
     * which getScore reads as 3.
     */
    private void intStarRv(RecyclerView recyclerView) {
        StarListAdapter adapter = new StarListAdapter(R.layout.star_item_layout);
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 1,GridLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(adapter);

        // Every star starts unselected, so the score stays 0 until the user taps, and judgeNothing
        // refuses a score of 0.
        Boolean isCeck = false;//默认未选中


        ArrayList<Boolean> mStarList = new ArrayList<>();
        mStarList.add(isCeck);
        mStarList.add(isCeck);
        mStarList.add(isCeck);
        mStarList.add(isCeck);
        mStarList.add(isCeck);

        adapter.setNewData(mStarList);//星星

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                StarListAdapter list = (StarListAdapter) baseQuickAdapter;
                List<Boolean> data = list.getData();
                //选中项之前的都变成选中状态
                for (int i = 0; i < data.size(); i++) {
                    // Each index is replaced by removing it and inserting the new value at the
                    // same place, so the list keeps its length of five.
                    if(i<=position){
                        mStarList.remove(i);
                        mStarList.add(i,true);
                    }else {
                        mStarList.remove(i);
                        mStarList.add(i,false);
                    }
                }
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
        mAdapterList.add(adapter);
    }

    /**
     * Fills the goods summary. The spec line is the brand label, the brand, a separator, then the
     * key names split by the same separator string; for keys [A, B] this gives label + brand + sep
     * + A + sep + B.
     */
    private void setGoodsData() {
        GoodsBean.SkuBean sku = mData.getSku();
        Glide.with(mContext).load(mData.getImage()).into(mCartGoodsIconIv);//商品图片
        mCartGoodsTitleTv.setText(mData.getName());//商品信息
        //规格
        List<String> keyNameList = sku.getKey_name();
        StringBuffer sf = new StringBuffer();
        sf.append(mContext.getString(R.string.cart_goods_brand));//品牌
        sf.append(mData.getBrand());
        sf.append(mContext.getString(R.string.semicolon_english));
        for (int i = 0; i < keyNameList.size(); i++) {
            if(i!=0){
                sf.append(mContext.getString(R.string.semicolon_english));
            }
            sf.append(keyNameList.get(i));
        }
        mCartGoodsSelectTagTv.setText(sf);//商品规格
        // Price is prefixed with the currency string and formatted by MoneyUtil; the next line
        // shows the sku count after its label.
        mCartGoodsPriceTv.setText(mContext.getString(R.string.rmb)+ MoneyUtil.formatMoney(sku.getPrice()));//商品价格
        mAddGoodsNumberTv.setText(mContext.getString(R.string.number_left)+sku.getNum());//商品剩余数量

    }

    /**
     * Builds a bottom sheet listing two document categories and a dialog showing an example; the
     * example dialog's close button dismisses it unless the tap counts as a double click.
     */
    private void initDialog() {
        mCategoriesDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        mCategoriesDialog.setCancelable(true);
        View view = View.inflate(mContext, R.layout.dialog_product_categories, null);
        mCategoriesDialog.setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        initProductCategories(recyclerView);//加载商品类别


        //申请示例图片
        mExampleDialog = new Dialog(mContext, R.style.BottomSheetDialog);
        mExampleDialog.setCancelable(true);
        View example = View.inflate(mContext, R.layout.dialog_apply_example, null);
        mExampleDialog.setContentView(example);
        ImageView closeIv = example.findViewById(R.id.close_iv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止重复点击
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                mExampleDialog.dismiss();
            }
        });
    }

    /**
     * Sets up the three-column media grid with the add slot at position 0. Tapping slot 0 opens
     * the picker for up to maxSize items, with the current mPreviewList preselected. Tapping any
     * other slot opens a preview of that item.
     */
    private void initRecyclerView() {
        mImageVideoSelectAdapter = new ImageVideoSelectAdapter(R.layout.commentselect_item_layout);
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 3,GridLayoutManager.VERTICAL,false);

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mImageVideoSelectAdapter.bindToRecyclerView(mRecyclerView);
        mImageVideoSelectAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(mImageVideoSelectAdapter);

        //添加一个添加图片按钮
        mLocalMedia = new LocalMedia();
        mImageVideoSelectAdapter.addData(mLocalMedia);
        mImageVideoSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(position==0){//添加图片按钮
                    //打开相机相册等
                    isStopAntoSize(true);
                    PictureSelector.create(CommentActivity.this)
                            .openGallery(PictureMimeType.ofAll())
                            .maxSelectNum(maxSize)
                            .minSelectNum(0)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .imageSpanCount(4)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .isEnableCrop(false)
                            .isCompress(true)
                            .isGif(true)
                            .maxVideoSelectNum(3)
                            .isOriginalImageControl(true)
                            .minimumCompressSize(100)
                            .compressQuality(80)
                            .isWithVideoImage(true)
                            .isMaxSelectEnabledMask(true)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isPreviewImage(true)
                            .isPreviewVideo(true)
                            .selectionData(mPreviewList)
                            .forResult(188);
                }else {
                    // Grid positions are one ahead of mPreviewList because of the add slot; for
                    // example, grid position 3 previews mPreviewList index 2.
                    position=position-1;
                    if (mPreviewList.size() > 0) {
                        LocalMedia media = mPreviewList.get(position);
                        // The media type picks the viewer: video player, audio player, or an image
                        // preview that can swipe through the whole list from this position.
                        int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                        switch (mimeType) {
                            case PictureConfig.TYPE_VIDEO:
                                PictureSelector.create(CommentActivity.this)
                                        .themeStyle(R.style.picture_default_style)
                                        .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                                break;
                            case PictureConfig.TYPE_AUDIO:
                                PictureSelector.create(CommentActivity.this)
                                        .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                                break;
                            default:
                                PictureSelector.create(CommentActivity.this)
                                        .themeStyle(R.style.picture_default_style)
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .isNotPreviewDownload(true)
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .openExternalPreview(position, mPreviewList);
                                break;
                        }
                    }
                }
            }
        });

    }
    /**
     * 预览集合：适配器数据去掉指定位置（添加按钮）
     * @param position 要去掉的位置
     */
    private void setPreviewList(int position) {
        mPreviewList.clear();
        mPreviewList.addAll(mImageVideoSelectAdapter.getData());
        mPreviewList.remove(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception thrown while reading the result is handed to MyApplication.setError
        // instead of crashing the screen.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if(resultCode == RESULT_OK){
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                showSelectPic(images);
            }
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    //选择的图片（转换图片和视频得集合数据）
    private void showSelectPic(List<LocalMedia> images) {
        // The returned list replaces the whole grid, so the placeholder is put back at index 0
        // before it is shown, and the preview list is then rebuilt without it.
        images.add(0,mLocalMedia);
        mImageVideoSelectAdapter.setNewData(images);
        setPreviewList(0);

    }

    /**
     * A click inside the double-click window is ignored. Back and click_tv close the screen;
     * commit starts validation and submission.
     */
    @OnClick({R.id.back_img, R.id.click_tv,R.id.commit_tv})
    public void onClick(View view) {
        //防止重复点击
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        switch(view.getId()){
            case R.id.back_img:
            case R.id.click_tv:
                 finishActivity();
                break;
            case R.id.commit_tv:
                judgeNothing();
                break;
            default:
                break;
        }

    }

    /**
     * Returns true only when uploads have been started. It returns false on a failed check, on a
     * text-only submission, or when there are not exactly three star lists. Checks run in the
     * order goods, logistics, service, text, and the first failure shows its hint.
     */
    private boolean judgeNothing() {
        //判空
        mScore1=0;
        mScore2=0;
        mScore3=0;
        if(mAdapterList.size()==3){
            mScore1 = getScore(0);
            mScore2 = getScore(1);
            mScore3 = getScore(2);
            if(mScore1==0){
                toastCommon(getString(R.string.comment_goods_score_hint),0,0);
                return false;
            }
            if(mScore2==0){
                toastCommon(getString(R.string.comment_logistics_score_hint),0,0);
                return false;
            }
            if(mScore3==0){
                toastCommon(getString(R.string.comment_serve_score_hint),0,0);
                return false;
            }

           mCommentStr = mCompanyNameEt.getText().toString().trim();
            if(StringUtil.isEmpty(mCommentStr)){
                toastCommon(getString(R.string.comment_CommentNull_hint),0,0);
                return false;
            }
            List<LocalMedia> list = mImageVideoSelectAdapter.getData();
            // Size 1 means only the add slot is present, so the review is sent right away with no
            // image keys.
            if(list.size()==1){
                presenter.comment(mId,mData.getId(),mScore1, mScore2, mScore3, mCommentStr,null);
                return false;
            }
            for (int i = 1; i < list.size(); i++) {
                // mUpList is cleared once before the first upload so that results from an earlier
                // attempt do not count toward the total.
                if(i==1){
                    mUpList.clear();
                }
                String path;
                // On Android Q and later the app-accessible copy path is uploaded; on older
                // versions, the original path.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    path = list.get(i).getAndroidQToPath();
                }else {
                    path = list.get(i).getPath();
                }
                uploadFile(path);
            }
            return true;
        }
        return false;
    }

    /**
     * Counts true values from the start and stops at the first false. For example,
     * [true,true,false,true,false] gives 2. Because the star listener always sets a prefix to
     * true, the score equals the tapped position plus one.
     */
    private int getScore(int position) {
        List<Boolean> data = mAdapterList.get(position).getData();
        //为true就累加，遇到false就跳出循环返回
        int index = 0;
        for (int i = 0; i < data.size(); i++) {
            if(data.get(i)){
                index++;
            }else {
                return index;
            }
        }
        return index;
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
    //-----------------------------------------------生命周期------------------------------------------

    /**
     * adapter嵌套控件点击事件（删除图片）
     * @param adapter
     * @param view
     * @param position
     * @return
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch(view.getId()){
            case R.id.delete_iv:
                mImageVideoSelectAdapter.getData().remove(position);
                mImageVideoSelectAdapter.notifyDataSetChanged();

                setPreviewList(0);

                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    public void showErrorMessage(String errorCode, String msg) {

    }

    @Override
    public void applySuccess(EmptyBean data) {
        // Result code 1 tells the calling screen that the review was submitted.
        toastCommon(getString(R.string.comment_Success),0,0);
        setResult(1);
        finishActivity();
    }

    @Override
    public void applyFail(String message1, String exception) {

    }

    /**
     * Four-column grid holding two fixed entries with ids 1 and 2, titled from string resources.
     */
    private void initProductCategories(RecyclerView recyclerView) {
        mProductCategoriesAdapter = new ProductCategoriesAdapter(R.layout.categories_item_layout);
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 4,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(15);
        mProductCategoriesAdapter.bindToRecyclerView(recyclerView);
        mProductCategoriesAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(mProductCategoriesAdapter);

        CategoriesBean.ItemsBean bean = new CategoriesBean.ItemsBean();
       bean.setId(1);
        bean.setTitle(getString(R.string.shopInto_agencyapply_license));

        CategoriesBean.ItemsBean bean2 = new CategoriesBean.ItemsBean();
        bean2.setId(2);
        bean2.setTitle(getString(R.string.shopInto_agencyapply_sfz_title));

        ArrayList<CategoriesBean.ItemsBean> list = new ArrayList<>();
        list.add(bean);
        list.add(bean2);
        mProductCategoriesAdapter.setNewData(list);
    }

    @Override
    public void getQNTokenScuccess(QNTokenBean data) {
        super.getQNTokenScuccess(data);
        // Saved for the later file uploads.
        mToken = data.getToken();

    }

    @Override
    public void onUpFileSuccess(UpFileBean bean) {
        super.onUpFileSuccess(bean);
        // A null result is ignored and does not count toward completion.
        if(bean==null) return;
        mUpList.add(bean);

        // Finishes once the number of results equals the grid size minus the add slot; with three
        // chosen files the grid holds 4 items, so the third success submits the review.
        if(mUpList.size()==mImageVideoSelectAdapter.getData().size()-1){//上传成功全部的图片过后提交评价
            isShowLoading(false);
            if(mImageSf==null){
                mImageSf = new StringBuffer();
            }else {
                //清空之前得数据
                mImageSf.delete(0, mImageSf.length());
            }
            // Keys are joined with the comma string in arrival order, for example k1,k2,k3,
            // without a trailing separator.
            for (int i = 0; i < mUpList.size(); i++) {
                mImageSf.append(mUpList.get(i).getData().getKey());
                if(i!=mUpList.size()-1){
                    mImageSf.append(getString(R.string.comma_english));
                }
            }
            presenter.comment(mId,mData.getId(),mScore1, mScore2, mScore3, mCommentStr,mImageSf.toString());
        }
    }

    /**
     * 上传失败
     */
    @Override
    public void onUpFileFail() {
        // Only the base handling runs; partial results stay in mUpList until the next commit
        // clears them.
        super.onUpFileFail();
    }

    @Override
    public void uploadImageSuccess(UpLoadFileBean data, String fileName) {

    }

    @Override
    public void uploadImageFail() {

    }

}
