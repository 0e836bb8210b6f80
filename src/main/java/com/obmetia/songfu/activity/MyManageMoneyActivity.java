/*
 * Shows a money-management screen: a bold toolbar title with an icon, a banner carousel of three
 * identical local images, and a grid of three icons whose taps only show a toast. onCreate sets
 * the layout and binds the views. init then fills the banner and calls initAboutLiveRv for the
 * grid, so init depends on the binding having already happened. The screen uses a plain
 * BasePresenter and makes no data requests, so the view callbacks stay empty.
 */
package com.obmetia.songfu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.ManageMoneyAdapter;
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

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 管理资产
 */

public class MyManageMoneyActivity extends BaseActivity<BasePresenter<IBaseView>,IBaseView> implements IBaseView, BaseQuickAdapter.OnItemChildClickListener {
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
     * Grid adapter built in initAboutLiveRv and also registered as a lifecycle observer of this
     * activity.
     */
    private ManageMoneyAdapter mManageMoneyAdapter;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_managemoney);
        // Fills every @BindView field and attaches the back button to onClick, so any use of the
        // fields must come after this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mToolbarTitle.setText(getString(R.string.mine_aboutLive_manage));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mOneImg.setVisibility(View.VISIBLE);
        // Makes the right-hand toolbar icon visible and sets it to the search/collect drawable.
        mOneImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_collect));
        // Three entries with the same title and drawable, so the banner cycles through three
        // copies of one image.
        ArrayList<MineAboutBean> mDatas = new ArrayList<>();
        mDatas.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.mmoney_banner));
        mDatas.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.mmoney_banner));
        mDatas.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.mmoney_banner));
        // onBindView loads only the entry's drawable resource id into the holder's image view
        // through Glide; the title string is not used.
        BannerImageAdapter bannerImageAdapter = new BannerImageAdapter<MineAboutBean>(mDatas) {
            @Override
            public void onBindView(BannerImageHolder holder, MineAboutBean data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.getResouceId())
                        .into(holder.imageView);
            }
        };
        // The observer ties the banner to the activity lifecycle. The cast only succeeds if
        // mContext is a BaseActivity; otherwise it throws ClassCastException.
        mBanner.addBannerLifecycleObserver((BaseActivity) mContext)//添加生命周期观察者
                .setAdapter(bannerImageAdapter)
                .setIndicator(new CircleIndicator(mContext));
        // Sets both indicator widths to 16 mm-based units converted to pixels for the current
        // screen, so the dots keep the same physical size across densities.
        mBanner.setIndicatorWidth(AutoSizeUtils.mm2px(mContext, 16), AutoSizeUtils.mm2px(mContext, 16));
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        // Places the indicator dots 20 mm-based units above the banner's bottom edge.
        margins.bottomMargin = AutoSizeUtils.mm2px(mContext, 20);
        mBanner.setIndicatorMargins(margins);
        initAboutLiveRv();
    }

    @Override
    protected void refreshAfterLogin() {

    }

    /**
     * 初始化其他功能按钮
     */
    private void initAboutLiveRv() {
        mManageMoneyAdapter = new ManageMoneyAdapter(R.layout.managemoney_item);
        MyGridLayoutManager mGridLayoutManager = new MyGridLayoutManager(mContext, 3, 1, false);
        mIconRv.setLayoutManager(mGridLayoutManager);
        mIconRv.setHasFixedSize(true);
        // Turns off the list's own nested scrolling so that it scrolls with its parent instead of
        // separately.
        mIconRv.setNestedScrollingEnabled(false);
        mIconRv.setItemViewCacheSize(15);
        mManageMoneyAdapter.bindToRecyclerView(mIconRv);
        mManageMoneyAdapter.setOnItemChildClickListener(this);
        // Lets the adapter receive this activity's lifecycle events; this compiles only because
        // ManageMoneyAdapter is a lifecycle observer.
        getLifecycle().addObserver(mManageMoneyAdapter);
        //点击事件
        mManageMoneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every icon, whatever its position, shows the same under-development toast.
                toastCommon(getString(R.string.under_development),0,0);
            }
        });
        ArrayList<MineAboutBean> mIconList = new ArrayList<>();
        mIconList.add(new MineAboutBean(getString(R.string.nothing), R.drawable.mmoney_01));
        mIconList.add(new MineAboutBean(getString(R.string.nothing), R.drawable.mmoney_02));
        mIconList.add(new MineAboutBean(getString(R.string.nothing), R.drawable.mmoney_03));
        // setNewData replaces the adapter contents with these three icons, each with the same
        // placeholder text and its own drawable.
        mManageMoneyAdapter.setNewData(mIconList);
    }


    @Override
    protected BasePresenter<IBaseView> createPresenter() {
        return new BasePresenter<IBaseView>();
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        // Drops a tap that follows the previous one too quickly, so the back action cannot run
        // twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            default:
                break;
        }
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
    protected void onDestroy_BaseActivity() throws Exception {
        super.onDestroy_BaseActivity();
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child-view clicks are not handled here, so the method returns false for every position.
        return false;
    }

    @Override
    public void showErrorMessage(String code, String error_msg) {

    }
}
