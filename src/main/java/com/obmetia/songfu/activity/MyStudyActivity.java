/*
 * Shows a study screen laid out like the space screen: a toolbar with a bold title and a search
 * icon, an image banner with circle indicators, and a four-column icon grid. onCreate sets the
 * layout and binds the fields. init then fills the toolbar and banner and builds the grid through
 * initAboutLiveRv. The banner repeats one study image, and the grid holds five entries inflated
 * from life_item. Only the back image has a click handler, and a repeat-click check guards it on
 * top of the binding's debouncing. Grid item taps show an under-development toast, and child-view
 * clicks are ignored.
 */
package com.obmetia.songfu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
 * Description: 我的学习
 */
public class MyStudyActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView> implements IBaseView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * These fields must not be private, because the binding class assigns them directly by view
     * id.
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

    /**
     * Adapter for the icon grid, created in initAboutLiveRv and null before init runs.
     */
    private MineAboutAdapter mMineAboutLiveAdapter;

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because every required view lookup
        // throws if the view is absent.
        setContentView(R.layout.activity_mystudy);
        //绑定初始化butterknife
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter<IBaseView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        // Reads bound fields, so init must run only after binding in onCreate.
        mToolbarTitle.setText(getString(R.string.mine_aboutLive_learn));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        //设置搜索
        mOneImg.setVisibility(View.VISIBLE);
        //顶部 图标
        mOneImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_collect));

        // Three identical entries, so each banner page shows the same study image.
        List<MineAboutBean> mLiveVideoBeanList = new ArrayList<>();
        mLiveVideoBeanList.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.study_banner));
        mLiveVideoBeanList.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.study_banner));
        mLiveVideoBeanList.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.study_banner));
        // The cast requires mContext to be a BaseActivity, and the banner is tied to that
        // activity's lifecycle.
        mBanner.addBannerLifecycleObserver((BaseActivity) mContext)//添加生命周期观察者
                .setAdapter(new BannerImageAdapter<MineAboutBean>(mLiveVideoBeanList) {
                    // Loads each entry's drawable resource id through Glide into the page's
                    // ImageView. The position and size arguments are unused.
                    @Override
                    public void onBindView(BannerImageHolder holder, MineAboutBean data, int position, int size) {
                        //图片加载
                        Glide.with(holder.itemView).load(data.getResouceId()).into(holder.imageView);
                    }
                })
                .setIndicator(new CircleIndicator(mContext));
        // Normal and selected dot widths are both 16 mm in pixels, so the current dot does not
        // widen.
        mBanner.setIndicatorWidth(AutoSizeUtils.mm2px(mContext, 16), AutoSizeUtils.mm2px(mContext, 16));
        //用于设置小圆圈Indicator和Banner底边的距离，避免轮播图的提示点与轮播图重叠在一起。
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        margins.bottomMargin = AutoSizeUtils.mm2px(mContext, 20);
        mBanner.setIndicatorMargins(margins);

        initAboutLiveRv();
    }

    private void initAboutLiveRv() {
        // Grid cells use life_item.
        mMineAboutLiveAdapter = new MineAboutAdapter(R.layout.life_item);
        // Four columns: the five entries below fill one row of four and put a single entry on a
        // second row.
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mIconRv.setLayoutManager(myGridLayoutManager);
        mIconRv.setHasFixedSize(true);
        mIconRv.setNestedScrollingEnabled(false);
        // A cache of 15 exceeds the five entries, so all item views can stay cached.
        mIconRv.setItemViewCacheSize(15);
        mMineAboutLiveAdapter.bindToRecyclerView(mIconRv);
        //添加子view点击事件
        mMineAboutLiveAdapter.setOnItemChildClickListener(this);
        // Registers the adapter as an observer of this activity's lifecycle.
        getLifecycle().addObserver(mMineAboutLiveAdapter);
        // Tapping any grid item shows the under-development toast, whatever its position.
        mMineAboutLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toastCommon(getString(R.string.under_development), 0, Toast.LENGTH_SHORT);
            }
        });
        List<MineAboutBean> mLiveVideoBeanList = new ArrayList<>();
        mLiveVideoBeanList.add(new MineAboutBean(getString(R.string.study_icon_title1), R.drawable.study_01));
        mLiveVideoBeanList.add(new MineAboutBean(getString(R.string.study_icon_title2), R.drawable.study_02));
        mLiveVideoBeanList.add(new MineAboutBean(getString(R.string.study_icon_title3), R.drawable.study_03));
        mLiveVideoBeanList.add(new MineAboutBean(getString(R.string.study_icon_title4), R.drawable.study_04));
        mLiveVideoBeanList.add(new MineAboutBean(getString(R.string.study_icon_title5), R.drawable.study_05));

        // Data is set last, after the layout manager and listeners are attached.
        mMineAboutLiveAdapter.setNewData(mLiveVideoBeanList);
    }

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        // Returns early whenever NoDoubleClickUtils.isDoubleClick reports true, so that tap is
        // dropped even though the binding's listener already debounces.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Only back_img is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.back_img://退出
                finishActivity();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Errors reported to this view are ignored.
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
     * Child-view clicks from the grid are ignored, always returning false.
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }
}
