/*
 * Shows a home screen as a four-column grid fed by HomeMultipleRecycleAdapter, with
 * pull-to-refresh. init reads a "title" extra from the host activity's intent, sets up the list,
 * and asks the presenter to load home data for that title. The presenter answers through
 * showIndex, which stops any running indicator and replaces the adapter data. Taps on item
 * children are routed by view id. Icon tiles are matched by their tag text against string
 * resources to open an activity or a web page. Goods rows read the HotGoodsBean held by the tapped
 * item.
 */
package com.obmetia.songfu.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.ClassifyActivity;
import com.obmetia.songfu.activity.GoodsDetailActivity;
import com.obmetia.songfu.activity.GoodsListActivity;
import com.obmetia.songfu.activity.NewInformationActivity;
import com.obmetia.songfu.activity.RepastActivity;
import com.obmetia.songfu.activity.ServeActivity;
import com.obmetia.songfu.activity.WalletActivity;
import com.obmetia.songfu.activity.WebviewActivity;
import com.obmetia.songfu.adapter.HomeMultipleRecycleAdapter;
import com.obmetia.songfu.bean.HomeIndexBean;
import com.obmetia.songfu.bean.HomeListBean;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.SpaceItemDecoration;
import com.obmetia.songfu.presenter.HomeChildPresenter;
import com.obmetia.songfu.utils.ScreenUtil;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.obmetia.songfu.view.HomeChildView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Acts as the presenter's view, as the refresh listener and as the adapter's child-click listener
 * all at once.
 */
public class HomeChildFragment extends BaseFragment<HomeChildPresenter<HomeChildView>, HomeChildView> implements OnRefreshLoadMoreListener, HomeChildView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    /**
     * Static, so one value is shared by every instance of the fragment.
     */
    public static int pageSize = 40;
    /**
     * Starts at 1 but initViews sets it to 0; requests made in this class pass only title, not a
     * page number.
     */
    public int pageNum = 1;
    public HomeMultipleRecycleAdapter adapter;
    /**
     * Used as the request key for loadHomeList; it is null if the host intent has no "title"
     * extra.
     */
    public String title;                        //标识
    public int mode;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_homechild;
    }

    @Override
    public void init() {
        // Read from the activity's intent rather than from fragment arguments, so every instance
        // hosted by the same activity gets the same title.
        title = getActivity().getIntent().getStringExtra("title");
        setUp();
    }

    private void setUp() {
        // Views must be set up first, because the loaded result arrives in showIndex, which uses
        // mRefreshLayout and adapter.
        initViews();
        loadData();
    }

    private void initViews() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more is disabled, so pull-to-refresh is the only gesture that reloads the list.
        mRefreshLayout.setEnableLoadMore(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mRecyclerView.getContext(), 4, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // 3dp is converted to pixels for the current screen density and used as the spacing
        // between items.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(getContext(), 3)));
        adapter = new HomeMultipleRecycleAdapter();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 15 off-screen holders ready, so they can return without being rebound.
        mRecyclerView.setItemViewCacheSize(15);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Registers the adapter so it receives this fragment's lifecycle events.
        getLifecycle().addObserver(adapter);
        pageNum = 0;
    }

    private void loadData() {
        presenter.loadHomeList(title);
    }

    /**
     * Guarded because the bound view is null before binding and after unbind.
     */
    public void scrollToTop() {
        if (mRecyclerView == null) return;
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void showList(HomeListBean data) {

    }

    @Override
    public void showIndex(HomeIndexBean bean) {
        // Both indicators are stopped before the null check, so a null response still ends the
        // spinner.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        if (bean == null) {
            return;
        }
        adapter.resetMaxHasLoadPosition();
        // Every response replaces the whole list with itemInfoList, so a refresh never appends.
        adapter.setNewData(bean.itemInfoList);
    }

    @Override
    public void showError(final String errorCode, String error) {
        // Only the refresh indicator is stopped here; with load-more disabled, it is the only one
        // that can be running.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void refreshAdapter() {
        // Rebinds every row from the adapter's current data.
        adapter.notifyDataSetChanged();
    }


    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.all_ll:
                // The tile's tag is turned into text and compared with each title resource in
                // turn. The first match wins, and a tag that matches none does nothing. A null tag
                // becomes the text "null".
                String msg = String.valueOf(view.getTag());
                if (getString(R.string.home_icon_new_title1).equals(msg)) {
                    jumPage(RepastActivity.class, null);
                } else if (getString(R.string.home_icon_new_title2).equals(msg)) {
                    // Every branch that opens WebviewActivity passes a "title" extra and a "url"
                    // extra.
                    startActivity(new Intent(mContext, WebviewActivity.class)
                            .putExtra("title", getString(R.string.home_icon_new_title2))
                            .putExtra("url", "https://m.58.com/ly/huangye.shtml?58hm=m_home_bendishenghuo_new&58cid=6752&from=home_huangye&PGTID=0d100000-01a6-03c0-e7ed-42b2d7e93fd3&ClickID=1"));
                } else if (getString(R.string.home_icon_new_title3).equals(msg)) {
                    startActivity(new Intent(mContext, WebviewActivity.class)
                            .putExtra("title", getString(R.string.home_icon_new_title3))
                            .putExtra("url", "http://portal-one.example/"));
                } else if (getString(R.string.home_icon_new_title4).equals(msg)) {
                    // Started for a result with request code 6.
                    startActivityForResult(new Intent(mContext, ServeActivity.class), 6);
                } else if (getString(R.string.home_icon_new_title5).equals(msg)) {
                    startActivity(new Intent(mContext, WebviewActivity.class)
                            .putExtra("title", getString(R.string.home_icon_new_title5))
                            .putExtra("url", "https://m.58.com/ly/job.shtml?58hm=m_home_job_title_new&58cid=6752&PGTID=0d100000-01a6-003e-39e3-0899174feb74&ClickID=1"));
                } else if (getString(R.string.home_icon_new_title6).equals(msg)) {
                    startActivity(new Intent(mContext, ClassifyActivity.class));
                } else if (getString(R.string.home_icon_new_title7).equals(msg)) {
                    // Only this tile checks login; when judgeIsLogin returns false, the click ends
                    // here and returns false.
                    if (!judgeIsLogin())
                        return false;
                    // Opens with a "position" extra of 1 and request code 7.
                    startActivityForResult(new Intent(mContext, NewInformationActivity.class)
                            .putExtra("position", 1), 7);
                } else if (getString(R.string.home_icon_new_title8).equals(msg)) {
                    // In these branches the title extra is the tag text itself, and the url comes
                    // from a string resource.
                    startActivity(new Intent(mContext, WebviewActivity.class)
                            .putExtra("title", msg)
                            .putExtra("url", getString(R.string.film)));
                } else if (getString(R.string.home_icon_new_title9).equals(msg)) {
                    startActivity(new Intent(mContext, WebviewActivity.class)
                            .putExtra("title", getString(R.string.home_icon_new_title9))
                            .putExtra("url", "http://www.portal-two.example/"));
                } else if (getString(R.string.home_icon_new_title11).equals(msg)) {
                    startActivity(new Intent(mContext, WebviewActivity.class)
                            .putExtra("title", msg)
                            .putExtra("url", getString(R.string.friend_url)));
                } else if (getString(R.string.home_icon_new_title12).equals(msg)) {
                    jumPage(WalletActivity.class, null);
                } else if (getString(R.string.home_icon_new_title13).equals(msg)) {
                    startActivity(new Intent(mContext, WebviewActivity.class)
                            .putExtra("title", msg)
                            .putExtra("url", getString(R.string.level_url)));
                } else if (getString(R.string.home_icon_new_title14).equals(msg)) {
                    startActivity(new Intent(mContext, WebviewActivity.class)
                            .putExtra("title", msg)
                            .putExtra("url", getString(R.string.work_url)));
                } else if (getString(R.string.home_icon_new_title15).equals(msg)) {
                    startActivity(new Intent(mContext, WebviewActivity.class)
                            .putExtra("title", msg)
                            .putExtra("url", getString(R.string.manage_money)));
                } else if (getString(R.string.home_icon_new_title16).equals(msg)) {
                    startActivity(new Intent(mContext, WebviewActivity.class)
                            .putExtra("title", msg)
                            .putExtra("url", getString(R.string.health_url)));
                } else if (getString(R.string.home_icon_new_title17).equals(msg)) {
                    startActivity(new Intent(mContext, WebviewActivity.class)
                            .putExtra("title", msg)
                            .putExtra("url", getString(R.string.space_url)));
                }
                break;
            case R.id.more_ll:
                startActivity(new Intent(mContext, GoodsListActivity.class));
                break;
            case R.id.goodsMore_tv:
                // this.adapter selects the field, because the parameter named adapter hides it.
                // The cast assumes the item at position is an ItemInfoListBean.
                HomeIndexBean.ItemInfoListBean bean0 = (HomeIndexBean.ItemInfoListBean) this.adapter.getData().get(position);
                String title = bean0.title;
                // The item's section title decides the action: the shops section closes the host
                // activity with result code 6, and the goods section opens the goods list.
                if (getString(R.string.shopsTitle).equals(title)) {
                    // The cast requires the host activity to be a BaseActivity, since
                    // finishActivity is called on it.
                    BaseActivity activity = (BaseActivity) getActivity();
                    activity.setResult(6);
                    activity.finishActivity();
                } else if (getString(R.string.goodsTitle).equals(title)) {
                    startActivity(new Intent(mContext, GoodsListActivity.class));
                }
                break;
            case R.id.goodsShow_ll:
            case R.id.cart_img:
                HomeIndexBean.ItemInfoListBean bean2 = (HomeIndexBean.ItemInfoListBean) this.adapter.getData().get(position);
                // Both ids share the item lookup. The cart icon asks the presenter for goods
                // details by id, while a tap elsewhere on the row opens the detail page with the
                // same id.
                if (view.getId() == R.id.cart_img) {
                    presenter.getGoodsDetails(((HotGoodsBean) bean2.mBeanData).getId());
                } else {
                    startActivity(new Intent(mContext, GoodsDetailActivity.class)
                            .putExtra("id", ((HotGoodsBean) bean2.mBeanData).getId()));
                }
                break;
        }
        // Returns false on every path.
        return false;
    }

    public void setStatusBar() {
        // Switches the host activity's status bar to dark mode.
        StatusBarUtil.setDarkMode(getActivity());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Sends the same request as a refresh, since loadHomeList takes no page number.
        if (presenter != null) {
            presenter.loadHomeList(title);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Skips the reload when presenter is null.
        if (presenter != null) {
            loadData();
        }
    }

    @Override
    public HomeChildPresenter<HomeChildView> createPresenter() {
        return new HomeChildPresenter<>();
    }

    public void initData() {
    }

    @Override
    protected void refreshAfterLogin() {
    }

}
