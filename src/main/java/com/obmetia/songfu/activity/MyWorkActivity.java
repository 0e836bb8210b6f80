/*
 * Shows a works screen with a title bar, a banner of three image slides, and a four-column grid of
 * five icon tiles. onCreate inflates the layout and binds the annotated views. init then sets the
 * title and the collect icon, builds the banner, and calls initAboutLiveRv to fill the grid.
 * Tapping any tile only shows an under-development toast, and the back image closes the screen
 * once a double-click check passes.
 */
package com.obmetia.songfu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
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

public class MyWorkActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView> implements IBaseView
        , BaseQuickAdapter.OnItemChildClickListener  {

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
    /**
     * Grid adapter created in initAboutLiveRv; it is also registered as an observer of this
     * activity's lifecycle.
     */
    private MineAboutAdapter mMineAboutLiveAdapter;

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

    }

    @Override
    protected BasePresenter<IBaseView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywork);
        // Fills the @BindView fields; init reads them, so it relies on this binding having already
        // run.
        ButterKnife.bind(this);
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mToolbarTitle.setText(getString(R.string.mine_aboutLive_work));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mOneImg.setVisibility(View.VISIBLE);
        mOneImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_collect));

        //添加轮播  BannerImageAdapter
        List<MineAboutBean> data = new ArrayList<>();
        // All three entries share one title and one image, so the banner cycles through three
        // identical slides.
        data.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.work_banner));
        data.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.work_banner));
        data.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.work_banner));

        // The cast requires mContext to be a BaseActivity; registering the observer ties the
        // banner to this activity's lifecycle.
        mBanner
                .addBannerLifecycleObserver(((BaseActivity) mContext))
                .setAdapter(new BannerImageAdapter<MineAboutBean>(data) {
                    @Override
                    public void onBindView(BannerImageHolder holder, MineAboutBean data, int position, int size) {
                        // Each slide loads the bean's drawable resource id through Glide into the
                        // holder's ImageView; the bean's title is not shown by this adapter.
                        Glide.with(holder.itemView)
                                .load(data.getResouceId())
                                .into(holder.imageView);
                    }
                })
                .setIndicator(new CircleIndicator(mContext));

        // The normal and selected indicator widths are both 16 AutoSize mm units converted to
        // pixels, so selected and unselected dots are the same width.
        mBanner.setIndicatorWidth(AutoSizeUtils.mm2px(mContext, 16), AutoSizeUtils.mm2px(mContext, 16));

        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        // Only the bottom margin is set, 20 mm units in pixels; the other sides keep the Margins
        // defaults.
        margins.bottomMargin = AutoSizeUtils.mm2px(mContext, 20);
        mBanner.setIndicatorMargins(margins);

        initAboutLiveRv();
    }

    private void initAboutLiveRv() {
        mMineAboutLiveAdapter = new MineAboutAdapter(R.layout.work_item);

        // Four columns, laid out vertically: the five tiles fill one row of four and a second row
        // holding one tile.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false);
        mIconRv.setLayoutManager(gridLayoutManager);
        // A fixed size lets RecyclerView skip remeasuring itself when items change. With nested
        // scrolling off, the grid does not pass nested scroll events to a scrolling parent.
        mIconRv.setHasFixedSize(true);
        mIconRv.setNestedScrollingEnabled(false);
        // A cache of 15 exceeds the five items, so tiles scrolled off screen stay bound instead of
        // being rebound.
        mIconRv.setItemViewCacheSize(15);
        mMineAboutLiveAdapter.bindToRecyclerView(mIconRv);
        mMineAboutLiveAdapter.setOnItemChildClickListener(this);
        // The adapter must be a LifecycleObserver for this call to compile; it then receives this
        // activity's lifecycle events.
        getLifecycle().addObserver(mMineAboutLiveAdapter);  // 注册生命周期观察者
        mMineAboutLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every position gets the same toast; neither the position nor the item is read.
                toastCommon(getString(R.string.under_development), Toast.LENGTH_SHORT, 0);
            }
        });
        List<MineAboutBean> list = new ArrayList<>();
        list.add(new MineAboutBean(getString(R.string.work_icon_title1), R.drawable.work_01));
        list.add(new MineAboutBean(getString(R.string.work_icon_title2), R.drawable.work_02));
        list.add(new MineAboutBean(getString(R.string.work_icon_title3), R.drawable.work_03));
        list.add(new MineAboutBean(getString(R.string.work_icon_title4), R.drawable.work_04));
        list.add(new MineAboutBean(getString(R.string.work_icon_title5), R.drawable.work_05));
        mMineAboutLiveAdapter.setNewData(list);
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        //防止双击
        if (NoDoubleClickUtils.isDoubleClick()) {
            // isDoubleClick judges from its own timing state; when it returns true, this click is
            // dropped entirely.
            return;
        }

        int i = view.getId();
        // Only back_img is wired through @OnClick, so any other id falls through with no effect.
        if (i == R.id.back_img) {
            finishActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void showErrorMessage(String message, String detail) {

    }

    @Override
    protected void onDestroy_BaseActivity() throws Exception {
        super.onDestroy_BaseActivity();

    }

    @Override
    protected void refreshAfterLogin() {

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
        // Returning false reports the child click as not handled; nothing here acts on child
        // views.
        return false;
    }
}
