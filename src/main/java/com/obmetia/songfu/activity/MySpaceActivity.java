/*
 * Shows a space screen: a toolbar with a bold title and a search icon, an image banner with circle
 * indicators, and a four-column grid of icon entries. onCreate sets the layout and binds the
 * annotated fields. init then uses those fields to fill the toolbar and the banner, and last
 * builds the grid through initAboutLiveRv. Tapping a grid item or the centre block only shows an
 * under-development toast, and the back image closes the screen. Grid child-view clicks arrive but
 * are ignored.
 */
package com.obmetia.songfu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
 * Description: 我的空间
 */
public class MySpaceActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView> implements IBaseView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * These fields must not be private, because the binding class assigns each one directly by
     * view id.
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
    @BindView(R.id.center_ll)
    LinearLayout mCenterLl;

    /**
     * Adapter for the icon grid. It is created in initAboutLiveRv and stays null until init has
     * run.
     */
    private MineAboutAdapter mMineAboutLiveAdapter;

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every required
        // view and throws if one is not present yet.
        setContentView(R.layout.activity_myspace);
        //绑定初始化butterknife
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter<IBaseView> createPresenter() {
        // Returns a plain BasePresenter with no screen-specific logic.
        return new BasePresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        // Reads bound fields, so init must run only after ButterKnife.bind in onCreate.
        mToolbarTitle.setText(getString(R.string.mine_aboutLive_space));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        //设置搜索
        mOneImg.setVisibility(View.VISIBLE);
        //顶部 图标
        mOneImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_collect));

        // The banner gets three entries that share one title and one image, so every banner page
        // shows the same picture.
        List<MineAboutBean> mLiveVideoBeanList = new ArrayList<>();
        mLiveVideoBeanList.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.img_banner01));
        mLiveVideoBeanList.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.img_banner01));
        mLiveVideoBeanList.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.img_banner01));
        // The cast requires mContext to be a BaseActivity, and the banner is registered with that
        // activity's lifecycle.
        mBanner.addBannerLifecycleObserver((BaseActivity) mContext)//添加生命周期观察者
                .setAdapter(new BannerImageAdapter<MineAboutBean>(mLiveVideoBeanList) {
                    // Each page loads its entry's drawable resource id through Glide into the
                    // holder's ImageView. The position and size arguments are not used.
                    @Override
                    public void onBindView(BannerImageHolder holder, MineAboutBean data, int position, int size) {
                        //图片加载
                        Glide.with(holder.itemView).load(data.getResouceId()).into(holder.imageView);
                    }
                })
                .setIndicator(new CircleIndicator(mContext));
        // The normal and selected indicator widths are both 16 mm converted to pixels, so the
        // current dot has the same width as the others.
        mBanner.setIndicatorWidth(AutoSizeUtils.mm2px(mContext, 16), AutoSizeUtils.mm2px(mContext, 16));
        //用于设置小圆圈Indicator和Banner底边的距离，避免轮播图的提示点与轮播图重叠在一起。
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        // The 20 mm margin is converted to pixels for the current screen before it is applied.
        margins.bottomMargin = AutoSizeUtils.mm2px(mContext, 20);
        mBanner.setIndicatorMargins(margins);

        // The grid is built last, after the toolbar and banner are configured.
        initAboutLiveRv();
    }

    private void initAboutLiveRv() {
        // Each grid cell is inflated from space_item.
        mMineAboutLiveAdapter = new MineAboutAdapter(R.layout.space_item);
        // Four columns, laid out vertically: the six entries below fill one row of four and a
        // second row of two.
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mIconRv.setLayoutManager(myGridLayoutManager);
        // The grid's own size is declared independent of adapter content changes, so those changes
        // do not resize the list itself.
        mIconRv.setHasFixedSize(true);
        // The grid does not take part in nested scrolling with an enclosing scrolling container.
        mIconRv.setNestedScrollingEnabled(false);
        // A cache of 15 is larger than the six entries, so every item view can stay cached instead
        // of being re-bound.
        mIconRv.setItemViewCacheSize(15);
        mMineAboutLiveAdapter.bindToRecyclerView(mIconRv);
        //添加子view点击事件
        mMineAboutLiveAdapter.setOnItemChildClickListener(this);
        // Registers the adapter as an observer of this activity's lifecycle.
        getLifecycle().addObserver(mMineAboutLiveAdapter);
        // Tapping any item shows the under-development toast, whatever its position.
        mMineAboutLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toastCommon(getString(R.string.under_development), 0, Toast.LENGTH_SHORT);
            }
        });
        List<MineAboutBean> mLiveVideoBeanList = new ArrayList<>();
        mLiveVideoBeanList.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.column_01));
        mLiveVideoBeanList.add(new MineAboutBean(getString(R.string.space_icon_title2), R.drawable.img_banner02));
        mLiveVideoBeanList.add(new MineAboutBean(getString(R.string.space_icon_title3), R.drawable.img_banner03));
        mLiveVideoBeanList.add(new MineAboutBean(getString(R.string.space_icon_title4), R.drawable.img_banner04));
        mLiveVideoBeanList.add(new MineAboutBean(getString(R.string.space_icon_title5), R.drawable.img_banner05));
        mLiveVideoBeanList.add(new MineAboutBean(getString(R.string.space_icon_title6), R.drawable.img_banner06));

        // The six entries are handed to the adapter last, after the layout manager and listeners
        // are in place.
        mMineAboutLiveAdapter.setNewData(mLiveVideoBeanList);
    }

    @OnClick({R.id.back_img, R.id.center_ll})
    public void onClick(View view) {
        // Matches the two view ids that the binding class wires to this method. Any other id falls
        // through with no effect.
        switch (view.getId()) {
            case R.id.back_img://退出
                finishActivity();
                break;
            case R.id.center_ll://公共空间(开发中)
                toastCommon(getString(R.string.under_development), 0, Toast.LENGTH_SHORT);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Errors reported to this view are ignored and nothing is shown.
     */
    @Override
    public void showErrorMessage(String apiName, String message) {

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
     * Nothing is reloaded after login on this screen.
     */
    @Override
    protected void refreshAfterLogin() {

    }

    /**
     * Child-view clicks from the grid land here and are ignored, always returning false.
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }
}
