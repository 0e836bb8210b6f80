/*
 * Drives the home screen: a pull-to-refresh grid of mixed home sections, a title bar with
 * location, search and message shortcuts, and routing of taps inside list items to other screens.
 * init wires the views first, then request asks the presenter for the home list, promotions and
 * news. The presenter answers through the HomeView callbacks, chiefly showList, which ends any
 * running refresh or load-more and replaces the adapter data. Scroll distance is summed in
 * mDistance and passed to MainActivity as a boolean, and resetListStatus zeroes it together with
 * the list position. The adapter is told of pause and resume through the fragment's base lifecycle
 * hooks.
 */
package com.obmetia.songfu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.ClassifyActivity;
import com.obmetia.songfu.activity.CompanyHomeActivity;
import com.obmetia.songfu.activity.GoodsDetailActivity;
import com.obmetia.songfu.activity.GoodsListActivity;
import com.obmetia.songfu.activity.MainActivity;
import com.obmetia.songfu.activity.PositionActivity;
import com.obmetia.songfu.activity.PublishHomeActivity;
import com.obmetia.songfu.activity.RepastActivity;
import com.obmetia.songfu.activity.SearchActivity;
import com.obmetia.songfu.activity.ServeActivity;
import com.obmetia.songfu.activity.SysMsgActivity;
import com.obmetia.songfu.adapter.HomeMultipleRecycleAdapter;
import com.obmetia.songfu.bean.HomeIndexBean;
import com.obmetia.songfu.bean.HomeListBean;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.SpaceItemDecoration;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.HomePresenter;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.ScreenUtil;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.HomeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Function：首页
 */
public class HomeFragment extends BaseFragment<HomePresenter<HomeView>, HomeView>
        implements OnRefreshLoadMoreListener, HomeView, BaseQuickAdapter.OnItemChildClickListener {
    private static int DISTANCE_WHEN_TO_SELECTED = 40;
    //定位
    @BindView(R.id.position_iv)
    ImageView mPositionIv;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    //搜索
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    //消息
    @BindView(R.id.msg_iv)
    ImageView mMsgImg;

    @BindView(R.id.home_title_bar_bg_view)
    LinearLayout mHomeTitleBarBgView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.redPoint_v)
    View mRedPointV;

    /**
     * Starts at 1 and is set to 0 at the end of initBase.
     */
    private int flag = 1;
    private HomeMultipleRecycleAdapter adapter;
    /**
     * Set only when the host activity is a MainActivity; the scroll listener, the item-click
     * routing and the "more" handling all call through it.
     */
    private MainActivity mMainActivity;


    @Override
    protected HomePresenter<HomeView> createPresenter() {
        return new HomePresenter<>();
    }

    @Override
    protected void init() {
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        // The instanceof guard means a different host leaves mMainActivity null instead of
        // throwing ClassCastException.
        FragmentActivity ac = getActivity();
        if (ac instanceof MainActivity) {
            mMainActivity = (MainActivity) ac;
        }
        // Views and the adapter must exist before request runs, because the presenter's callbacks
        // write into the adapter and the refresh layout.
        initBase();
        request();

    }

    /**
     * 请求
     */
    private void request() {
        // Fires three requests in this order; onRefresh reuses this method to reload everything,
        // while onLoadMore repeats only getHomeList.
        presenter.getHomeList();
        presenter.getPromotion();
        presenter.getNews();
    }

    /**
     * 基本设置
     */
    private void initBase() {
        mPositionIv.setImageDrawable(mContext.getDrawable(R.drawable.icon_adrr_orange));
        mPositionTv.setTextColor(getResources().getColor(R.color.home_iconList));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more is disabled, so the registered onLoadMore is not triggered by the layout
        // unless this is turned back on.
        mRefreshLayout.setEnableLoadMore(false);
        // Vertical grid with 4 spans per row.
        MyGridLayoutManager manager = new MyGridLayoutManager(mRecyclerView.getContext(), 4,
                RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // 3 dp of item spacing, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(getContext(), 3)));
        adapter = new HomeMultipleRecycleAdapter();
        mRecyclerView.setHasFixedSize(true);                  //固定大小
        mRecyclerView.setNestedScrollingEnabled(false);       //禁止嵌套滑动
        mRecyclerView.setItemViewCacheSize(15);               //设置缓存条目
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Registers the adapter as an observer of this fragment's lifecycle so it receives the
        // fragment's lifecycle events.
        getLifecycle().addObserver(adapter);
        flag = 0;
        initRadiuBgChange();
    }

    /**
     * 动态改变标题背景颜色
     */
    private void initRadiuBgChange() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so mDistance
                // holds the net offset from the top as long as it was zero at the top;
                // resetListStatus restores that by zeroing it.
                mDistance = mDistance + dy;
                // The threshold is 400 AutoSize mm converted to px. If that comes to 600 px, a net
                // scroll of 601 px passes false to MainActivity and scrolling back to 600 or less
                // passes true. The call is made on every scroll event, not only when the threshold
                // is crossed.
                if (mDistance > AutoSizeUtils.mm2px(mContext, 400)) {
                    mMainActivity.setRadiuBgChange(false);
                } else {
                    mMainActivity.setRadiuBgChange(true);
                }
            }
        });
    }

    private int distanceY;
    /**
     * Net vertical scroll in pixels since the last reset, accumulated in onScrolled.
     */
    private int mDistance;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void showList(HomeIndexBean bean) {
        // Refresh and load-more are finished before the null check, so the spinner stops even when
        // no data came back.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }

        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        if (bean == null) {
            return;
        }
        // Called before setNewData so the adapter's max-loaded position starts over for the new
        // list.
        adapter.resetMaxHasLoadPosition();
        adapter.setNewData(bean.itemInfoList);
    }

    @Override
    public void notifyRv() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Fetches only the home list; promotions and news are reloaded only by onRefresh.
        if (presenter != null) {
            presenter.getHomeList();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null) {
            request();                  //全部刷新
        }
    }

    /**
     * 变成深色
     */
    public void setChecked() {
        StatusBarUtil.setDarkMode(getActivity());
    }

    @Override
    public void showErrorMessage(String title, String message) {
        // Only the refresh spinner is stopped; this method does not display the title or message.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Bound through HomeFragment_ViewBinding, which routes all three views here via debounced
     * click listeners.
     */
    @OnClick({R.id.position_ll, R.id.search_tv, R.id.msg_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.position_ll:
                startActivity(new Intent(mContext, PositionActivity.class));
                break;
            case R.id.search_tv:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.msg_iv:
                FragmentActivity ac = getActivity();
                if (ac instanceof MainActivity) {
                    ((MainActivity) ac).setRadiubgCheck(2);
                }
                break;
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the adapter position of the clicked item, and each view id below reads the
        // item at that position in its own way.
        switch (view.getId()) {
            case R.id.all_ll:
                // Positions 0, 1 and 3 open ClassifyActivity with the position as an extra. 2, 4
                // and 5 are started through MainActivity for a result with request codes 6, 6 and
                // 7, so the results return to MainActivity. 6 and 7 show the under-development
                // toast, 8 opens RepastActivity and 9 opens ClassifyActivity without extras. Any
                // other position does nothing.
                if (position == 0) {
                    startActivity(new Intent(mContext, ClassifyActivity.class).putExtra("position", position));
                } else if (position == 1) {
                    startActivity(new Intent(mContext, ClassifyActivity.class).putExtra("position", position));
                } else if (position == 2) {
                    mMainActivity.startActivityForResult(new Intent(mContext, ServeActivity.class), 6);
                } else if (position == 3) {
                    startActivity(new Intent(mContext, ClassifyActivity.class).putExtra("position", position));
                } else if (position == 4) {
                    mMainActivity.startActivityForResult(new Intent(mContext, CompanyHomeActivity.class), 6);
                } else if (position == 5) {
                    mMainActivity.startActivityForResult(new Intent(mContext, PublishHomeActivity.class), 7);
                } else if (position == 6) {
                    toastCommon(getString(R.string.under_development), 0, 0);
                } else if (position == 7) {
                    toastCommon(getString(R.string.under_development), 0, 0);
                } else if (position == 8) {
                    jumPage(RepastActivity.class, null);
                } else if (position == 9) {
                    jumPage(ClassifyActivity.class, null);
                }
                break;
            case R.id.goodsShow_ll:
                // mBeanData is cast to HotGoodsBean, so this branch expects the row at position to
                // hold a hot goods entry; its id is sent as the "id" extra.
                HomeIndexBean.ItemInfoListBean shopInformation = (HomeIndexBean.ItemInfoListBean) this.adapter.getData().get(position);
                startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id", ((HotGoodsBean) shopInformation.mBeanData).getId()));
                break;
            case R.id.goodsMore_tv:
                // The section title picks the target. The shops title passes 2 to setRadiubgCheck,
                // like the message icon, and the goods title opens the goods list with is_hot set
                // to 1. Any other title is ignored.
                String title = ((HomeIndexBean.ItemInfoListBean) this.adapter.getData().get(position)).title;
                if (getString(R.string.shopsTitle).equals(title)) {
                    mMainActivity.setRadiubgCheck(2);
                } else if (getString(R.string.goodsTitle).equals(title)) {
                    startActivity(new Intent(mContext, GoodsListActivity.class).putExtra("is_hot", 1));
                }
                break;
            case R.id.msg_rl:
                startActivity(new Intent(mContext, SysMsgActivity.class));
                break;
            case R.id.cart_img:
                //加入购物车
                int id = ((HotGoodsBean) ((HomeIndexBean.ItemInfoListBean) this.adapter.getData().get(position)).mBeanData).getId();
                presenter.getGoodsDetails(id);
                break;
            case R.id.promotion_more_ll:
            case R.id.new_more_ll:
                startActivity(new Intent(mContext, GoodsListActivity.class));
                break;
        }
        // Returns false for every view id.
        return false;
    }

    @Override
    public void getHomeList(HomeListBean bean) {

    }

    /**
     * Returns without action when mRecyclerView is null, as it is before binding and after unbind.
     */
    public void scrollTop() {
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    protected void onResume_BaseFragment() throws Exception {
        super.onResume_BaseFragment();
        //加载用户定位地址
        String city = PreferencesUtil.readPreferences(mContext, "user", "City");
        mPositionTv.setText(StringUtil.isEmpty(city) ? mContext.getString(R.string.positionList) : city);
        // Passes mRedPointV explicitly, although the override below would substitute it for null
        // anyway.
        setNoRead(mRedPointV);
    }

    @Override
    protected void onPause_BaseFragment() throws Exception {
        super.onPause_BaseFragment();
        // Paired with adapter.setResume in onResume_BaseActivity.
        adapter.setPause();
    }

    @Override
    protected void refreshAfterLogin() {
    }

    @Override
    public void resetListStatus() {
        super.resetListStatus();
        // Zeroing mDistance while scrolling to position 0 keeps the summed offset matched to a
        // list at the top. Without it, the title-bar toggle would work from a stale distance.
        mDistance = 0;
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void setNoRead(View view) {
        // A null view falls back to the red-dot view before the base class handles it.
        super.setNoRead(view == null ? mRedPointV : view);
    }

    /**
     * Counterpart of adapter.setPause in onPause_BaseFragment.
     */
    public void onResume_BaseActivity(int hiddenCount) throws Exception {
        adapter.setResume();
    }

    @Override
    public void showNewList(SearchBean newsData) {

    }

    @Override
    public void showPromotionList(SearchBean promotionData) {

    }

    @Override
    public void showLocation(String location) {
        // The null check covers calls that arrive while the views are not bound.
        if (mPositionTv != null) {
            mPositionTv.setText(location);
        }
    }
}
