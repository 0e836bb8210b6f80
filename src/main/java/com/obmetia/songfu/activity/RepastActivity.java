/*
 * Builds the dining screen: a banner, a horizontal row of shops, a horizontal category strip with
 * single selection, and a drop-down tab menu whose content area holds a vertical shop list. init()
 * drives setup in a fixed order. initShopRv fills mList, which initRecyclerView reuses, and
 * initTab inflates mContentView, which initRecyclerView searches for its list, so both must run
 * before initRecyclerView. All data is built in place from resources and fixed values. Taps on
 * shops open RepastDetailActivity with the tapped bean, the location row opens PositionActivity,
 * and the resume hook refreshes the location label from stored preferences.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.CityAdapter;
import com.obmetia.songfu.adapter.ImageAndTextSelectAdapter;
import com.obmetia.songfu.adapter.LevelAdapter;
import com.obmetia.songfu.adapter.RepastShopAdapter;
import com.obmetia.songfu.bean.ImageAndTextSelectBean;
import com.obmetia.songfu.bean.MineAboutBean;
import com.obmetia.songfu.bean.RepastShopBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.ui.DropDownMenu;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.scrollablelayout.ScrollableLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * desc :餐饮
 */

public class RepastActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView> implements IBaseView, BaseQuickAdapter.OnItemChildClickListener {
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
    @BindView(R.id.position_iv)
    ImageView mPositionIv;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.shops_rv)
    RecyclerView mShopsRv;
    @BindView(R.id.center_rv)
    RecyclerView mCenterRv;
    @BindView(R.id.shopHome_top_ll)
    RelativeLayout mShopHomeTopLl;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.scroll)
    ScrollableLayout mScroll;
    private ImageAndTextSelectAdapter mImageAndTextSelectAdapter;
    private CityAdapter mProvinceAdapter;
    /**
     * Reassigned by every initLevel call, so it refers to the adapter of the last level popup
     * created.
     */
    private LevelAdapter mLevelAdapter;
    /**
     * Shared by initShopRv and initRecyclerView; the second call replaces it, so after init it
     * holds the vertical manager of the bottom list.
     */
    private GridLayoutManager mGridLayoutManager;
    private RepastShopAdapter mRepastShopAdapter;
    /**
     * Shop rows built in initShopRv; the same list instance is handed to both shop adapters.
     */
    private List<RepastShopBean> mList;
    private RecyclerView mRecyclerView;
    private RepastShopAdapter mRepastBottomShopAdapter;
    /**
     * Content area under the drop-down menu, inflated in initTab and searched in initRecyclerView
     * for the bottom list.
     */
    private View mContentView;
    /**
     * Popup views for the drop-down tabs, in tab order; it must exist before initTab's helpers
     * append to it.
     */
    private List<View> popupViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repast);
        // Populates every @BindView field and wires onClick; any code that touches those fields
        // must run after this line.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter<IBaseView> createPresenter() {
        return new BasePresenter<IBaseView>();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void init() throws Exception {
        super.init();
        // Created first because initProvince and initLevel append to it during initTab.
        popupViews = new ArrayList<>();
        mToolbarTitle.setText(getString(R.string.serve_icon_title1));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mOneImg.setVisibility(View.VISIBLE);
        mOneImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_collect));
        mTwoImg.setVisibility(View.VISIBLE);
        mTwoImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_msg_left));
        // Three identical entries showing the same drawable; the banner loads each by resource id
        // with Glide.
        List<MineAboutBean> bannerList = new ArrayList<>();
        bannerList.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.repast_banner));
        bannerList.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.repast_banner));
        bannerList.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.repast_banner));

        // mContext is cast to BaseActivity here, so it must be a BaseActivity for the cast to
        // succeed.
        mBanner.addBannerLifecycleObserver((BaseActivity) mContext)//设置生命周期，
                .setAdapter(new BannerImageAdapter<MineAboutBean>(bannerList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, MineAboutBean data, int position, int size) {
                        Glide.with(holder.itemView)
                                .load(data.getResouceId())
                                .into(holder.imageView);
                    }
                })
                .setIndicator(new CircleIndicator(mContext));
        // Indicator sizes are given in AutoSize mm units and converted to pixels: 16 for both
        // normal and selected width, and a 20 bottom margin below.
        mBanner.setIndicatorWidth(AutoSizeUtils.mm2px(mContext, 16), AutoSizeUtils.mm2px(mContext, 16));
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        margins.bottomMargin = AutoSizeUtils.mm2px(mContext, 20);
        mBanner.setIndicatorMargins(margins);

        // Order matters: initShopRv builds mList for initRecyclerView, and initTab inflates
        // mContentView that initRecyclerView reads; running initRecyclerView earlier would meet a
        // null list or a null content view.
        initShopRv();
        initClassify();
        initTab();
        initRecyclerView();
    }

    private void initTab() {
        // Inflated without a parent; the drop-down menu receives it as its content view below.
        mContentView = getLayoutInflater().inflate(R.layout.shophome_content, null);
        // One province popup followed by three level popups gives four popup views, paired in
        // order with the four tab names added below.
        initProvince();
        initLevel();
        initLevel();
        initLevel();
        List<String> name = new ArrayList<>();
        name.add(getString(R.string.serve_repast_tab1));
        name.add(getString(R.string.serve_repast_tab2));
        name.add(getString(R.string.serve_repast_tab3));
        name.add(getString(R.string.serve_repast_tab4));
        mDropDownMenu.setDropDownMenu(name, popupViews, mContentView);

    }

    private void initProvince() {
        // Builds a popup holding a vertical city list, routes its child clicks to this activity
        // and appends it to popupViews.
        View contentView = getLayoutInflater().inflate(R.layout.goodslist_city, null);
        RecyclerView level_rv = contentView.findViewById(R.id.level_rv);
        mProvinceAdapter = new CityAdapter(R.layout.city_item);
        level_rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        level_rv.setHasFixedSize(true);
        level_rv.setNestedScrollingEnabled(false);
        level_rv.setItemViewCacheSize(15);
        level_rv.setAdapter(mProvinceAdapter);
        mProvinceAdapter.setOnItemChildClickListener(this);
        popupViews.add(contentView);

    }

    private void initLevel() {
        // Each call creates a fresh popup and adapter and appends one view, so three calls add
        // three separate popups.
        View contentView = getLayoutInflater().inflate(R.layout.goodslist_level, null);
        RecyclerView level_rv = contentView.findViewById(R.id.level_rv);
        mLevelAdapter = new LevelAdapter(R.layout.level_item);
        level_rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        level_rv.setHasFixedSize(true);
        level_rv.setNestedScrollingEnabled(false);
        level_rv.setItemViewCacheSize(15);
        level_rv.setAdapter(mLevelAdapter);
        mLevelAdapter.setOnItemChildClickListener(this);
        popupViews.add(contentView);

    }

    private void initShopRv() {
        mRepastShopAdapter = new RepastShopAdapter(R.layout.repast_shop_item);
        // A grid with one span in horizontal orientation lays the shops out as a single scrolling
        // row.
        mGridLayoutManager = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
        mShopsRv.setLayoutManager(mGridLayoutManager);
        mShopsRv.setHasFixedSize(true);
        // Disabling nested scrolling stops this list from dispatching nested scroll events to its
        // parents.
        mShopsRv.setNestedScrollingEnabled(false);
        mShopsRv.setItemViewCacheSize(15);
        mShopsRv.setAdapter(mRepastShopAdapter);
        mRepastShopAdapter.setOnItemChildClickListener(this);
        mRepastShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean at the tapped position of this adapter's data is passed under the key
                // "bean".
                startActivity(new Intent(mContext, RepastDetailActivity.class).putExtra("bean", (Serializable) mRepastShopAdapter.getData().get(position)));
            }
        });
        // Four fixed shops, each with rating 4.9 and distance 200m.
        mList = new ArrayList<>();
        mList.add(new RepastShopBean(R.drawable.img_logo_01, "瑞幸咖啡", "4.9", "200m"));
        mList.add(new RepastShopBean(R.drawable.img_logo_02, "西贝莜面村", "4.9", "200m"));
        mList.add(new RepastShopBean(R.drawable.img_logo_03, "老乡鸡", "4.9", "200m"));
        mList.add(new RepastShopBean(R.drawable.img_logo_04, "海底捞", "4.9", "200m"));
        mRepastShopAdapter.setNewData(mList);

    }

    private void initRecyclerView() {
        mRepastBottomShopAdapter = new RepastShopAdapter(R.layout.repast_bottom_shop_item);
        mGridLayoutManager = new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false);
        // Found inside mContentView, not the activity layout, so initTab must have inflated it
        // first; if the id is absent this is null and the next line throws.
        mRecyclerView = mContentView.findViewById(R.id.swipe_target);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mRecyclerView.setAdapter(mRepastBottomShopAdapter);
        mRepastBottomShopAdapter.setOnItemChildClickListener(this);
        // Registers this list as the ScrollableLayout's current scrollable container so the outer
        // layout coordinates its scrolling with this list.
        mScroll.getHelper().setCurrentScrollableContainer(mRecyclerView);
        mRepastBottomShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the position up in mRepastShopAdapter's data; both adapters were given
                // mList, so the index maps to the same shop.
                startActivity(new Intent(mContext, RepastDetailActivity.class).putExtra("bean", (Serializable) mRepastShopAdapter.getData().get(position)));
            }
        });
        // Both callbacks only forward to the defaults and change no state.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Feeds the same four shops shown in the top row.
        mRepastBottomShopAdapter.setNewData(mList);

    }

    private void initClassify() {
        mImageAndTextSelectAdapter = new ImageAndTextSelectAdapter(R.layout.repast_classify_item);
        MyGridLayoutManager manager = new MyGridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
        mCenterRv.setLayoutManager(manager);
        mCenterRv.setHasFixedSize(true);
        mCenterRv.setNestedScrollingEnabled(false);
        mCenterRv.setItemViewCacheSize(15);
        // bindToRecyclerView attaches the adapter to mCenterRv itself, so no separate setAdapter
        // call is made.
        mImageAndTextSelectAdapter.bindToRecyclerView(mCenterRv);
        mImageAndTextSelectAdapter.setOnItemChildClickListener(this);
        // Registers the adapter as an observer of this activity's lifecycle.
        getLifecycle().addObserver(mImageAndTextSelectAdapter);

        mImageAndTextSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: a tap at position 2 of the five items checks item 2 and clears
                // items 0, 1, 3 and 4; notifyDataSetChanged then redraws every row.
                List<ImageAndTextSelectBean> data = mImageAndTextSelectAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (position == i) {
                        data.get(i).setCheck(true);
                    } else {
                        data.get(i).setCheck(false);
                    }
                }
                mImageAndTextSelectAdapter.notifyDataSetChanged();
            }
        });

        // This local list hides the mList field; the first category starts checked.
        List<ImageAndTextSelectBean> mList = new ArrayList<>();
        mList.add(new ImageAndTextSelectBean(getString(R.string.serve_repast_classify1), R.drawable.img_column_01, true));
        mList.add(new ImageAndTextSelectBean(getString(R.string.serve_repast_classify2), R.drawable.img_column_02, false));
        mList.add(new ImageAndTextSelectBean(getString(R.string.serve_repast_classify3), R.drawable.img_column_03, false));
        mList.add(new ImageAndTextSelectBean(getString(R.string.serve_repast_classify4), R.drawable.img_column_04, false));
        mList.add(new ImageAndTextSelectBean(getString(R.string.serve_repast_classify5), R.drawable.img_column_05, false));
        mImageAndTextSelectAdapter.setNewData(mList);

    }

    @OnClick({R.id.back_img, R.id.position_ll})
    public void onClick(View view) {
        // Drops taps that NoDoubleClickUtils reports as repeats before dispatching by view id.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.position_ll:
                startActivity(new Intent(mContext, PositionActivity.class));
                break;
        }
    }


    @Override
    protected void refreshAfterLogin() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onResume_BaseActivity() throws Exception {
        super.onResume_BaseActivity();
        // Reads the stored city from the "user" preferences under "City"; when it is empty, the
        // positionList string is shown instead.
        String area = (String) PreferencesUtil.readPreferences(mContext, "user", "City");
        mPositionTv.setText((StringUtil.isEmpty(area) ? mContext.getString(R.string.positionList) : area));
    }

    @Override
    protected void onPause_BaseActivity() throws Exception {
        super.onPause_BaseActivity();
    }

    @Override
    protected void onDestroy_BaseActivity() throws Exception {
        super.onDestroy_BaseActivity();
    }

    @Override
    public void showErrorMessage(String errorCode, String errorMessage) {
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }
}
