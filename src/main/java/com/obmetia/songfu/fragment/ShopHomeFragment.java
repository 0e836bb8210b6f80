/*
 * Shows a shop list in a two-column grid below a banner and a drop-down filter bar with a city tab
 * and a level tab. On first resume, getRequestData asks the presenter for banners, cities and a
 * shop page, and the presenter answers through getBanner, getCities, getShopList or
 * getShopListFail. The filter fields mProvinceName and mLevelId, together with page, are the
 * shared state sent with every shop-list request; any filter change goes through resetListData,
 * which restarts at page 1. Scrolling near the end requests the next page, and isOnNext blocks a
 * second request until a callback arrives. Delayed handler messages size the menu (1) and reset
 * the list after leaving the screen (2).
 */
package com.obmetia.songfu.fragment;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.MainActivity;
import com.obmetia.songfu.activity.PositionActivity;
import com.obmetia.songfu.activity.ShopHomeActivity;
import com.obmetia.songfu.activity.ShopSearchActivity;
import com.obmetia.songfu.adapter.BannerMultipleTypesAdapter;
import com.obmetia.songfu.adapter.CityAdapter;
import com.obmetia.songfu.adapter.LevelAdapter;
import com.obmetia.songfu.adapter.ShopListAdapter;
import com.obmetia.songfu.bean.CityBean;
import com.obmetia.songfu.bean.ClassifyTopTagBean;
import com.obmetia.songfu.bean.CommonBannerBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopListBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.presenter.ShopListPresenter;
import com.obmetia.songfu.ui.DropDownMenu;
import com.obmetia.songfu.ui.SampleCoverVideo;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.ShopListView;
import com.obmetia.songfu.viewholder.VideoHolder;
import com.scrollablelayout.ScrollableHelper;
import com.scrollablelayout.ScrollableLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 商城界面
 */
public class ShopHomeFragment extends BaseFragment<ShopListPresenter<ShopListView>, ShopListView> implements OnRefreshLoadMoreListener
        , ShopListView, BaseQuickAdapter.OnItemChildClickListener, ScrollableHelper.ScrollableContainer, DropDownMenu.onMenuClick {

    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.shopHome_top_ll)
    LinearLayout shopHome_top_ll;
    @BindView(R.id.redPoint_v)
    View mRedPointV;
    @BindView(R.id.msg_iv)
    ImageView mMsgIv;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.back_img)
    ImageView mBackImg;

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.classify_tv)
    TextView mClassifyTv;
    @BindView(R.id.scroll)
    ScrollableLayout mSwipeTarget;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * Current 1-based page of the shop list. It is incremented before a next-page request and
     * rolled back when that request fails or returns no items.
     */
    private int page;
    private GridLayoutManager mGridLayoutManager;
    private ShopListAdapter mShopListAdapter;
    private RecyclerView mRecyclerView;
    private LevelAdapter mLevelAdapter;
    private List<ShopListBean.ItemsBean> mList;
    /**
     * Set when the scroll listener sends a next-page request and cleared in both getShopList and
     * getShopListFail, so scrolling starts only one next-page request at a time.
     */
    private boolean isOnNext;
    /**
     * Message 1 sizes the drop-down menu and message 2 resets the list. An exception is passed to
     * MyApplication.setError rather than escaping the handler, and returning false leaves the
     * message unconsumed.
     */
    private WeakHandler mHandler = new WeakHandler((Handler.Callback) message -> {
        try {
            switch (message.what) {
                case 1:
                    int height = mRefreshLayout.getHeight();
                    Log.e(TAG, "handleMessage: " + height);
                    // The drop-down menu gets the refresh layout's height as measured when the
                    // message is handled, so its content area takes exactly that height.
                    mDropDownMenu.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    break;
                case 2:
                    resetListStatus();
                    break;
            }
        } catch (Exception e) {
            MyApplication.setError(e);
        }
        return false;
    });
    /**
     * Banner page selected last; the video is paused only when the newly selected page differs
     * from it.
     */
    private int lastPosition;
    /**
     * getBanner runs again on every reload, so this flag keeps the banner's lifecycle observer
     * from being added more than once.
     */
    private boolean mBannerObserverAdded;
    private String mProvinceName;
    /**
     * Level filter taken from a tag's title; 0 is the first tag, which starts out selected.
     */
    private int mLevelId;
    /**
     * Set through setData before init runs; a value of 1 makes the back button visible.
     */
    private int mShowPosition;

    @Override
    protected ShopListPresenter<ShopListView> createPresenter() {
        return new ShopListPresenter<>();
    }

    /**
     * One popup per tab, in the same order as the titles built in initTab: the city placeholder
     * first, then the level list. initProvince must therefore run before initLevel.
     */
    private List<View> popupViews = new ArrayList<>();
    private CityAdapter mProvinceAdapter;
    private List<ClassifyTopTagBean> mLevelTagList;
    private View mContentView;

    @Override
    protected void init() {
        page = 1;
        mLevelId = 0;
        if (mShowPosition == 1) {
            mBackImg.setVisibility(View.VISIBLE);
        }
        // initTab inflates mContentView, and initRecyclerView looks up the list inside it, so this
        // order is required.
        initTab();
        initRecyclerView();
    }

    /**
     * 初始化条件下拉选择
     */
    private void initTab() {
        mContentView = getLayoutInflater().inflate(R.layout.shophome_content, null);
        initProvince();
        initLevel();
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.city));
        titles.add(getString(R.string.tag_shops_level));
        mDropDownMenu.setDropDownMenu(titles, popupViews, mContentView);
        mDropDownMenu.setOnMenuClick(this);
    }

    /**
     * 初始化省市区
     */
    private void initProvince() {
        // The city popup is only an empty TextView; the city itself is chosen in PositionActivity,
        // which onMenuTabClick starts and onActivityResult reads back.
        TextView med = new TextView(mContext);
        popupViews.add(med);
    }

    /**
     * 级别
     */
    private void initLevel() {
        View inflate = getLayoutInflater().inflate(R.layout.goodslist_level, null);
        RecyclerView levelRecyclerView = inflate.findViewById(R.id.level_rv);
        mLevelAdapter = new LevelAdapter(R.layout.level_item);
        levelRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        levelRecyclerView.setHasFixedSize(true);
        levelRecyclerView.setNestedScrollingEnabled(false);
        levelRecyclerView.setItemViewCacheSize(15);
        levelRecyclerView.setAdapter(mLevelAdapter);
        mLevelAdapter.setOnItemChildClickListener(this);
        // The list is reused when the view is built again; clearing it keeps the four tags from
        // being added twice.
        if (mLevelTagList == null) {
            mLevelTagList = new ArrayList<>();
        } else {
            mLevelTagList.clear();
        }
        // The title value becomes mLevelId in setSelectTag. The first tag (0) starts checked, and
        // the others follow in the order 3, 2, 1.
        mLevelTagList.add(new ClassifyTopTagBean(0, getString(R.string.level_tag1), true));
        mLevelTagList.add(new ClassifyTopTagBean(3, getString(R.string.level_tag2), false));
        mLevelTagList.add(new ClassifyTopTagBean(2, getString(R.string.level_tag3), false));
        mLevelTagList.add(new ClassifyTopTagBean(1, getString(R.string.level_tag4), false));
        mLevelAdapter.setNewData(mLevelTagList);
        popupViews.add(inflate);
    }

    /**
     * Returns the fragment itself so the call can be chained right after construction; it only
     * takes effect if called before init.
     */
    public ShopHomeFragment setData(int showPosition) {
        this.mShowPosition = showPosition;
        return ShopHomeFragment.this;
    }

    private void initRecyclerView() {
        // Pull-to-refresh and load-more are both switched off, so paging comes from the scroll
        // listener below rather than from onLoadMore.
        mRefreshLayout.setEnableLoadMore(false).setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        mShopListAdapter = new ShopListAdapter(R.layout.shop_list_item);
        mGridLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        mRecyclerView = mContentView.findViewById(R.id.swipe_target);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mRecyclerView.setAdapter(mShopListAdapter);
        mShopListAdapter.setOnItemChildClickListener(this);
        // Tells the ScrollableLayout which inner view scrolls, so the header and the list share
        // one scroll.
        mSwipeTarget.getHelper().setCurrentScrollableContainer(mRecyclerView);
        mShopListAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(mContext, ShopHomeActivity.class).putExtra("shopId", mShopListAdapter.getData().get(position).getId()));
            // After opening the shop page, message 2 runs resetListStatus 150 ms later, scrolling
            // back to the top, clearing the filters and reloading.
            mHandler.sendEmptyMessageDelayed(2, 150);
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    int lastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();
                    // With 20 items loaded, the request fires when position 17 is the last visible
                    // item. Because the test uses equality, it fires only if a scroll callback
                    // lands exactly there. A first page of 9 or fewer items never triggers paging.
                    if (lastVisibleItem == mShopListAdapter.getData().size() - 3 && mShopListAdapter.getData().size() > 9) {
                        if (isOnNext) {
                            return;
                        }
                        isOnNext = true;
                        // page is increased before sending; getShopListFail or an empty result in
                        // setPageData undoes the increase.
                        presenter.getShopList(++page, mProvinceName, mLevelId, "");
                    }
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only fires if load-more is enabled on the refresh layout, which initRecyclerView turns
        // off.
        presenter.getShopList(++page, mProvinceName, mLevelId, "");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getRequestData();
    }

    /**
     * Sends three independent requests; the shop list uses whatever page and filters are current
     * at the time of the call.
     */
    private void getRequestData() {
        presenter.getBanners("2");
        presenter.getCities();
        presenter.getShopList(page, mProvinceName, mLevelId, "");
    }

    public void setChecked() {
        // Switches the host activity's status bar to dark mode.
        StatusBarUtil.setDarkMode(getActivity());
    }

    @OnClick({R.id.msg_iv, R.id.search_iv, R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msg_iv:
                FragmentActivity activity = getActivity();
                // The tab switch happens only when the host is MainActivity.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).setRadiubgCheck(2);
                }
                mHandler.sendEmptyMessageDelayed(2, 150);
                break;
            case R.id.search_iv:
                jumPage(ShopSearchActivity.class, null);
                mHandler.sendEmptyMessageDelayed(2, 150);
                break;
            case R.id.back_img:
                ((BaseActivity) getActivity()).finishActivity();
                break;
        }
    }

    /**
     * Clears the paging guard, stops any refresh or load-more indicator, and rolls back the page.
     * For example, if page 3 fails, page goes back to 2, and the next trigger asks for page 3
     * again.
     */
    @Override
    public void getShopListFail() {
        isOnNext = false;
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        if (page != 1) {
            page--;
        }
    }

    private List<ClassifyTopTagBean> mCityTagList;
    private TextView cityTab;
    private TextView gradeTab;

    @Override
    public void getCities(CityBean bean) {
        if (mCityTagList == null) {
            mCityTagList = new ArrayList<>();
        } else {
            mCityTagList.clear();
        }
        List<CityBean.ItemsBean> items = bean.getItems();
        mCityTagList.add(new ClassifyTopTagBean(-1, getString(R.string.level_tag1), true));
        for (int i = 0; i < items.size(); i++) {
            CityBean.ItemsBean itemsBean = items.get(i);
            mCityTagList.add(new ClassifyTopTagBean(Integer.valueOf(itemsBean.getCode()), itemsBean.getName(), false));
        }
    }

    /**
     * 选中条件回调
     *
     * @param adapter
     * @param view
     * @param position
     * @return
     */
    @Override
    public boolean onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Only the level checkbox is handled; clicks on any other child view are ignored, and the
        // method returns false.
        if (view.getId() == R.id.level_cb) {
            ClassifyTopTagBean bean = mLevelAdapter.getData().get(position);
            // setSelectTag already sends a new page-1 request before the checked states below are
            // updated.
            setSelectTag(bean, view.getId());
            // Marks exactly the clicked index as checked and every other tag as unchecked.
            // Removing and re-adding at the same index keeps the list order unchanged.
            for (int i = 0; i < mLevelAdapter.getData().size(); i++) {
                bean = mLevelAdapter.getData().get(i);
                if (i == position) {
                    bean.setCheck(true);
                    mLevelAdapter.getData().remove(i);
                    mLevelAdapter.getData().add(i, bean);
                } else {
                    bean.setCheck(false);
                    mLevelAdapter.getData().remove(i);
                    mLevelAdapter.getData().add(i, bean);
                }
            }
            mLevelAdapter.notifyDataSetChanged();
            mDropDownMenu.closeMenu();
        }
        return false;
    }

    /**
     * 设置选中的tag
     *
     * @param bean
     */
    private void setSelectTag(ClassifyTopTagBean bean, int viewId) {
        if (viewId == R.id.level_cb) {
            // The level id is the tag's title; tapping the third tag, for example, sets mLevelId
            // to 2.
            mLevelId = bean.getTitle();
        } else if (viewId == R.id.city_cb) {
            mProvinceName = bean.getContent();
            // A name ending in the city_end string loses exactly one trailing character. The
            // level_tag1 label maps to an empty province, meaning no city filter.
            if (mProvinceName.endsWith(getString(R.string.city_end))) {
                mProvinceName = mProvinceName.substring(0, mProvinceName.length() - 1);
            } else if (mProvinceName.equals(getString(R.string.level_tag1))) {
                mProvinceName = "";
            }
        }
        mDropDownMenu.setTabText(bean.getContent());
        // Resets to page 1 and requests the list again with the updated filter.
        resetListData();
    }

    private void resetListData() {
        // With page back at 1, setPageData replaces the adapter data instead of appending to it.
        page = 1;
        presenter.getShopList(page, mProvinceName, mLevelId, "");
    }

    @NonNull
    @Override
    public View getScrollableView() {
        // Returns the grid list; this stays null until initRecyclerView has run.
        return mRecyclerView;
    }

    @Override
    public void search(SearchBean bean) {

    }

    @Override
    public void getBanner(CommonBannerBean bean) {
        List<CommonBannerBean.ItemsBean> items = bean.getItems();
        // With no banner items, the top container is still shown, but no adapter or listeners are
        // set.
        if (items == null || items.size() == 0) {
            shopHome_top_ll.setVisibility(View.VISIBLE);
            return;
        }
        shopHome_top_ll.setVisibility(View.VISIBLE);
        if (!mBannerObserverAdded) {
            mBanner.addBannerLifecycleObserver((BaseActivity) mContext);//添加生命周期观察者
            mBannerObserverAdded = true;
        }
        mBanner
                .setAdapter(new BannerMultipleTypesAdapter(mContext, items))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // On a real page change, whatever holder the banner adapter reports is
                        // paused if it is a VideoHolder, so a video does not keep playing
                        // off-screen.
                        if (lastPosition != position) {
                            Object holder = mBanner.getAdapter().getViewHolder();
                            if (holder instanceof VideoHolder) {
                                ((VideoHolder) holder).player.onVideoPause();
                            }
                            lastPosition = position;
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setIndicator(new CircleIndicator(mContext));
        // Indicator size and bottom margin are given in AutoSize mm units and converted to pixels.
        mBanner.setIndicatorWidth(AutoSizeUtils.mm2px(mContext, 16), AutoSizeUtils.mm2px(mContext, 16));
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        margins.bottomMargin = AutoSizeUtils.mm2px(mContext, 20);
        mBanner.setIndicatorMargins(margins);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Indexes into the items list captured from this call. A missing or empty shop_id
                // ignores the click; otherwise the id is parsed to an int and the shop page opens.
                CommonBannerBean.ItemsBean bannerBean = items.get(position);
                if (null == bannerBean || StringUtil.isEmpty(bannerBean.getShop_id())) {
                    return;
                }
                int shop_id = Integer.valueOf(bannerBean.getShop_id());
                mContext.startActivity(new Intent(mContext, ShopHomeActivity.class).putExtra("shopId", shop_id));
                mHandler.sendEmptyMessageDelayed(2, 150);
            }
        });
    }

    private TextView nothing_tv;

    @Override
    public void getShopList(ShopListBean shopListBean) {
        // Stops the loading state before applying the new page. An empty adapter afterwards gets a
        // freshly inflated "nothing found" view.
        isOnNext = false;
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        mList = shopListBean.getItems();
        setPageData();
        if (mShopListAdapter.getData().size() == 0) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.search_nothing, null);
            nothing_tv = inflate.findViewById(R.id.nothing_tv);
            ImageView nothing_iv = inflate.findViewById(R.id.nothing_iv);
            nothing_tv.setText(getString(R.string.search_shop_nothing));
            mShopListAdapter.setEmptyView(inflate);
        }
    }

    /**
     * Page 1 replaces the data, or clears it when the result is null or empty. Later pages append.
     * An empty later page rolls page back, so a page with no items is asked for again next time.
     */
    private void setPageData() {
        if (page == 1) {
            if (mList == null || mList.size() == 0) {
                mShopListAdapter.getData().clear();
                mShopListAdapter.notifyDataSetChanged();
                return;
            }
            mShopListAdapter.setNewData(mList);
        } else {
            if (mList == null || mList.size() == 0) {
                if (page != 1) {
                    page--;
                }
                return;
            }
            mShopListAdapter.getData().addAll(mList);
            mShopListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Removes pending size and reset messages so they cannot run after the fragment is
        // destroyed.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Playback state of the banner video recorded in onPause_BaseActivity and read by setPlayer on
     * resume.
     */
    private int mCurrentState;
    private SampleCoverVideo player;

    /**
     * 特殊处理banner
     *
     * @throws Exception
     */
    public void onPause_BaseActivity() throws Exception {
        if (mBanner == null) {
            return;
        }
        Object holder = mBanner.getAdapter().getViewHolder();
        if (holder instanceof VideoHolder) {
            player = ((VideoHolder) holder).player;
            mCurrentState = player.getCurrentState();
        }
        GSYVideoManager.onPause();
    }

    /**
     * Scrolls both the list and the outer layout back to the top, clears both filters, re-checks
     * the level tag whose title is 0, restores the tab labels, and reloads. It returns early if
     * the list has not been created yet.
     */
    @Override
    public void resetListStatus() {
        super.resetListStatus();
        if (null == mRecyclerView) {
            return;
        }
        mRecyclerView.scrollToPosition(0);
        mSwipeTarget.scrollTo(0, 0);
        mProvinceName = getString(R.string.nothing);
        mLevelId = 0;
        if (mLevelAdapter != null) {
            for (ClassifyTopTagBean tag : mLevelAdapter.getData()) {
                tag.setCheck(tag.getTitle() == 0);
            }
            mLevelAdapter.notifyDataSetChanged();
        }
        if (cityTab != null) {
            cityTab.setText(getString(R.string.city));
            cityTab.setTextColor(getResources().getColor(R.color.home_iconList));
        }
        if (gradeTab != null) {
            gradeTab.setText(getString(R.string.tag_shops_level));
            gradeTab.setTextColor(getResources().getColor(R.color.home_iconList));
        }
        getRequestData();
    }

    /**
     * 防止与baseActivity，在该类入栈后，执行statusbar的方法，执行这里面的具体方法，需要二次检测；
     *
     * @throws Exception
     */
    public void onResume_BaseActivity() throws Exception {
        setPlayer();
        if (mList == null) {
            mHandler.sendEmptyMessageDelayed(1, 0);
            getRequestData();
        }
        setNoRead(mRedPointV);
    }

    /**
     * 设置播放
     */
    private void setPlayer() {
        // A saved paused state leaves playback paused; any other state resumes it.
        if (mCurrentState == GSYVideoView.CURRENT_STATE_PAUSE) {
            return;
        }
        GSYVideoManager.onResume(false);
    }

    @Override
    public void setNoRead(View noReadV) {
        if (noReadV == null) {
            noReadV = mRedPointV;
        }
        super.setNoRead(noReadV);
    }

    /**
     * 顶部条件下拉选择回调
     *
     * @param v
     * @param is
     * @param position
     */
    @Override
    public void onMenuTabClick(@NonNull TextView v, ImageView is, int position) {
        // The tab is identified by comparing its tag with the title strings. The city tab opens
        // PositionActivity with request code 5 and passes the current city, or null while the tab
        // still shows the default title. Both tab views are kept so that resetListStatus and
        // onActivityResult can relabel them later.
        String currentTag;
        if (v.getTag() == null) {
            currentTag = null;
        } else {
            currentTag = String.valueOf(v.getTag());
        }
        if (mContext.getString(R.string.city).equals(currentTag)) {
            String currentContent = v.getText().toString();
            startActivityForResult(new Intent(mContext, PositionActivity.class)
                            .putExtra("type", 1)
                            .putExtra("city", mContext.getString(R.string.city).equals(currentContent) ? null : currentContent),
                    5);
            cityTab = v;
        } else if (mContext.getString(R.string.tag_shops_level).equals(currentTag)) {
            gradeTab = v;
        }
    }

    /**
     * 接收城市选择结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when both the request code and the result code are 5 and a non-empty city is
        // returned. Choosing the city the tab already shows does nothing. The unlimited choice
        // clears the province filter; any other choice becomes the filter and the tab label, then
        // the list restarts at page 1.
        if (requestCode == 5 && resultCode == 5) {
            String cityCode = data.getStringExtra("city");
            if (cityTab != null && StringUtil.isNotEmpty(cityCode)) {
                String isNotEmptyString = MyUtil.isNotEmptyString(cityTab.getText().toString());
                if (isNotEmptyString.equals(cityCode)) {
                    return;
                }
                if (getString(R.string.unlimited).equals(cityCode)) {
                    mProvinceName = getString(R.string.nothing);
                } else {
                    mProvinceName = MyUtil.isNotEmptyString(cityCode);
                }
                cityTab.setText(cityCode);
                resetListData();
            }
        }
    }

    @Override
    public void showErrorMessage(String msg, String code) {
    }

    @Override
    protected void refreshAfterLogin() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shophome;
    }
}
