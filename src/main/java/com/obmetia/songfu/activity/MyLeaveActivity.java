/*
 * Builds a static screen with an image banner and a four-column icon grid, both filled from
 * hardcoded MineAboutBean lists. onCreate inflates activity_myleave and has ButterKnife fill the
 * @BindView fields through MyLeaveActivity_ViewBinding. init then sets up the toolbar, banner and
 * grid, so it relies on those fields already being bound. Tapping a grid item only shows an
 * under-development toast, and the back image closes the screen once a double-click check passes.
 * The presenter is a plain BasePresenter, and the view callbacks here are empty.
 */
package com.obmetia.songfu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

public class MyLeaveActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView> implements IBaseView, BaseQuickAdapter.OnItemChildClickListener {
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
     * Adapter for the icon grid. It is created in initAboutLiveRv and is also registered there as
     * an observer of this activity's lifecycle.
     */
    private MineAboutAdapter mMineAboutLiveAdapter;


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks up every
        // annotated id in the inflated views and throws if one is missing.
        setContentView(R.layout.activity_myleave);
        ButterKnife.bind(this);

    }

    @Override
    protected BasePresenter<IBaseView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mToolbarTitle.setText(getString(R.string.mine_aboutLive_leave));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mOneImg.setVisibility(View.VISIBLE);
        mOneImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_collect));
        // Three identical entries give the banner three pages and the indicator three dots. When a
        // page binds, only the drawable is read, so the title string has no effect here.
        List<MineAboutBean> list = new ArrayList<>();
        list.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.leave_banner));
        list.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.leave_banner));
        list.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.leave_banner));
        // The cast requires mContext to be a BaseActivity. The observer lets the banner follow
        // this activity's lifecycle.
        mBanner.addBannerLifecycleObserver((BaseActivity) mContext)//添加生命周期观察者
                .setAdapter(new BannerImageAdapter<MineAboutBean>(list) {
                    @Override
                    public void onBindView(BannerImageHolder holder, MineAboutBean data, int position, int size) {
                        //图片加载自己实现
                        Glide.with(holder.itemView).load(data.getResouceId()).into(holder.imageView);
                    }
                }).setIndicator(new CircleIndicator(mContext));
        // The normal and selected indicator widths are both 16 mm converted to pixels by AutoSize,
        // so the active dot is no wider than the others.
        mBanner.setIndicatorWidth(AutoSizeUtils.mm2px(mContext, 16), AutoSizeUtils.mm2px(mContext, 16));
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        margins.bottomMargin = AutoSizeUtils.mm2px(mContext, 20);
        mBanner.setIndicatorMargins(margins);
        initAboutLiveRv();

    }

    private void initAboutLiveRv() {
        mMineAboutLiveAdapter = new MineAboutAdapter(R.layout.leave_item);
        // With four columns, the six entries lay out as two rows: four icons, then two.
        MyGridLayoutManager mAboutLiveLayoutManager = new MyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mIconRv.setLayoutManager(mAboutLiveLayoutManager);
        mIconRv.setHasFixedSize(true);
        // Nested scrolling is off, so the grid does not scroll on its own. The cache size of 15 is
        // larger than the six items, so every item view stays cached.
        mIconRv.setNestedScrollingEnabled(false);
        mIconRv.setItemViewCacheSize(15);
        mMineAboutLiveAdapter.bindToRecyclerView(mIconRv);
        mMineAboutLiveAdapter.setOnItemChildClickListener(this);
        // This compiles only because MineAboutAdapter is a LifecycleObserver; the adapter then
        // receives this activity's lifecycle events.
        getLifecycle().addObserver(mMineAboutLiveAdapter);  // 绑定适配器生命周期
        mMineAboutLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any item tap, whatever its position, only shows the under-development message.
                toastCommon(getString(R.string.under_development), 0, 0);
            }
        });

        // The order here is the grid order: titles 1 to 6 paired with leave_01 to leave_06.
        List<MineAboutBean> data = new ArrayList<>();
        data.add(new MineAboutBean(getString(R.string.leave_icon_title1), R.drawable.leave_01));
        data.add(new MineAboutBean(getString(R.string.leave_icon_title2), R.drawable.leave_02));
        data.add(new MineAboutBean(getString(R.string.leave_icon_title3), R.drawable.leave_03));
        data.add(new MineAboutBean(getString(R.string.leave_icon_title4), R.drawable.leave_04));
        data.add(new MineAboutBean(getString(R.string.leave_icon_title5), R.drawable.leave_05));
        data.add(new MineAboutBean(getString(R.string.leave_icon_title6), R.drawable.leave_06));


        mMineAboutLiveAdapter.setNewData(data);
    }


    @Override
    public void showErrorMessage(String title, String content) {

    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        return false;
    }

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        // A tap that the helper reports as a repeat is dropped, so quick repeated taps cannot
        // reach finishActivity twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.back_img) {
            finishActivity();
        }
    }

    /**
     * This override and the BaseActivity hooks below only delegate to their superclass.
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
}
