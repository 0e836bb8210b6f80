/*
 * Shows an information screen with a banner carousel, a four-column icon grid and two tab labels
 * that swap emphasis when tapped. onCreate sets the layout and binds the view fields; init then
 * fills the toolbar, configures the banner and builds the grid through initAboutLiveRv. Taps on
 * back, video and download arrive at onClick, while taps on grid items only show an
 * under-development toast. The presenter is a plain BasePresenter, and the error and login hooks
 * do nothing.
 */
package com.obmetia.songfu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.MineAboutAdapter;
import com.obmetia.songfu.bean.MineAboutBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 关于生命》影视
 */
public class MyFilmActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView> implements IBaseView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * View fields filled by ButterKnife.bind from activity_myfilm and set back to null when the
     * binding is released.
     */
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
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.icon_rv)
    RecyclerView mIconRv;
    @BindView(R.id.video_tv)
    TextView mVideoTv;
    @BindView(R.id.download_tv)
    TextView mDownloadTv;
    @BindView(R.id.logo_iv)
    ImageView mLogoIv;
    /**
     * Created in initAboutLiveRv and also registered as an observer of this activity's lifecycle.
     */
    private MineAboutAdapter mMineAboutLiveAdapter;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfilm);
        // Binding must follow setContentView, since every bound view is required and would be
        // missing from an empty window.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter<IBaseView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void init() throws Exception {
        // Every statement below reads bound view fields, so init relies on ButterKnife.bind having
        // already run.
        super.init();
        mToolbarTitle.setText(getString(R.string.mine_aboutLive_films));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mOneImg.setVisibility(View.VISIBLE);
        mOneImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_collect));


        //轮播图
        List<MineAboutBean> data = new ArrayList<>();
        // Three identical entries, so the carousel cycles through three copies of film_banner;
        // only the drawable id is used when binding.
        data.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.film_banner));
        data.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.film_banner));
        data.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.film_banner));
        // The cast assumes mContext is a BaseActivity; any other context would throw
        // ClassCastException here.
        mBanner
                .addBannerLifecycleObserver((BaseActivity) mContext)//添加生命周期观察者
                .setAdapter(new BannerImageAdapter<MineAboutBean>(data) {
                    @Override
                    public void onBindView(BannerImageHolder holder, MineAboutBean data, int position, int size) {
                        // Glide loads the drawable resource id and ties the request to the
                        // holder's item view.
                        Glide.with(holder.itemView)
                                .load(data.getResouceId())
                                .into(holder.imageView);
                    }
                })
                .setIndicator(new CircleIndicator(mContext));
        // Indicator dots are 16 AutoSize mm units wide and high, converted to pixels for the
        // current screen; 20 units become the bottom margin.
        mBanner.setIndicatorWidth(AutoSizeUtils.mm2px(mContext, 16), AutoSizeUtils.mm2px(mContext, 16));
        IndicatorConfig.Margins indicatorMargins = new IndicatorConfig.Margins();
        indicatorMargins.bottomMargin = AutoSizeUtils.mm2px(mContext, 20);
        mBanner.setIndicatorMargins(indicatorMargins);

        initAboutLiveRv();

    }

    private void initAboutLiveRv() {

        mMineAboutLiveAdapter = new MineAboutAdapter(R.layout.film_item);
        // Four columns, vertical; the four entries added below fill exactly one row.
        MyGridLayoutManager manager = new MyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mIconRv.setLayoutManager(manager);
        // The grid keeps its size when the data changes, takes no part in nested scrolling, and
        // caches up to 15 off-screen item views.
        mIconRv.setHasFixedSize(true);
        mIconRv.setNestedScrollingEnabled(false);
        mIconRv.setItemViewCacheSize(15);
        mMineAboutLiveAdapter.bindToRecyclerView(mIconRv);
        mMineAboutLiveAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(mMineAboutLiveAdapter);
        // Every item, whatever its position, only shows the under-development toast.
        mMineAboutLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toastCommon(getString(R.string.under_development), 0, 0);
            }
        });
        //设置数据
        List<MineAboutBean> data = new ArrayList<>();
        // Titles film_icon_title1 to 4 are paired with drawables film_01 to film_04, in that
        // order.
        data.add(new MineAboutBean(getString(R.string.film_icon_title1), R.drawable.film_01));
        data.add(new MineAboutBean(getString(R.string.film_icon_title2), R.drawable.film_02));
        data.add(new MineAboutBean(getString(R.string.film_icon_title3), R.drawable.film_03));
        data.add(new MineAboutBean(getString(R.string.film_icon_title4), R.drawable.film_04));
        mMineAboutLiveAdapter.setNewData(data);

    }

    @OnClick({R.id.back_img, R.id.video_tv, R.id.download_tv})
    public void onClick(View v) {
        // A click that NoDoubleClickUtils judges to be a double click is dropped here, on top of
        // the debouncing listener the binding installs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.video_tv:
                // Video becomes the selected tab, dark at 40 units, while download drops to gray
                // at 32 units.
                mVideoTv.setTextColor(getResources().getColor(R.color.color_3C3D42));
                // COMPLEX_UNIT_PX is needed because mm2px already returns pixels; the default sp
                // unit would scale the value a second time.
                mVideoTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(mContext, 40));

                mDownloadTv.setTextColor(getResources().getColor(R.color.home_gray));
                mDownloadTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(mContext, 32));
                break;
            case R.id.download_tv:
                // Mirror of the video case; tapping an already selected tab leaves the look
                // unchanged.
                mDownloadTv.setTextColor(getResources().getColor(R.color.color_3C3D42));
                mDownloadTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(mContext, 40));

                mVideoTv.setTextColor(getResources().getColor(R.color.home_gray));
                mVideoTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(mContext, 32));
                break;

        }
    }

    /**
     * This method and the BaseActivity lifecycle hooks below only call super and add nothing.
     */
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
     * Nothing on this screen is reloaded after login.
     */
    @Override
    protected void refreshAfterLogin() {

    }

    /**
     * Errors passed in are not shown to the user.
     */
    @Override
    public void showErrorMessage(String str, String code) {

    }


    /**
     * Child-view clicks in the grid are not handled; false is returned for every position.
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }
}
