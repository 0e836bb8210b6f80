/*
 * Shows a two-column list of purchase records, loaded page by page, with pull-to-refresh. init
 * sets page to 1 and asks the presenter for the first page. Pulling down resets page to 1 and
 * pulling up advances it before asking again. The presenter answers through getPayRecord or
 * getPayRecordFail. Both stop whichever refresh animation is running. On success, setPageData
 * replaces the rows for page 1 and appends them for later pages. An empty or failed later page
 * rolls page back, so the next pull-up asks for that same page again.
 */
package com.obmetia.songfu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.BuyRecordAdapter;
import com.obmetia.songfu.bean.BuyRecordBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.BuyRecordPresenter;
import com.obmetia.songfu.view.BuyRecordView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 购买记录
 */
public class BuyRecordActivity extends BaseActivity<BuyRecordPresenter<BuyRecordView>, BuyRecordView>
        implements BuyRecordView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener, OnLoadMoreListener {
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
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Holds only the items of the latest response; the adapter keeps the accumulated rows.
     */
    private List<BuyRecordBean.ItemsBean> mList;
    private BuyRecordAdapter mBuyRecordAdapter;
    private boolean isOnNext;
    /**
     * The 1-based page sent to the presenter. onRefresh resets it, onLoadMore advances it, and an
     * empty or failed later page steps it back.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyrecord);
        // Binding has to come after setContentView, because the views are looked up under the
        // window's decor view, which holds the layout inflated here.
        ButterKnife.bind(this);
    }

    @Override
    protected BuyRecordPresenter<BuyRecordView> createPresenter() {
        return new BuyRecordPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        page = 1;
        mToolbarTitle.setText(getString(R.string.vip_bill));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initRecyclerView();

        presenter.getPayRecord(page);
    }

    private void initRecyclerView() {
        // The activity handles both pull-down, through onRefresh, and pull-up, through onLoadMore.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        mBuyRecordAdapter = new BuyRecordAdapter(R.layout.buyrecord_list_item);

        // Two cells per row, scrolling vertically, in normal rather than reversed order.
        mGridLayoutManager = new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mRecyclerView.setAdapter(mBuyRecordAdapter);
        mBuyRecordAdapter.setOnItemChildClickListener(this);
        mBuyRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        if (view.getId() == R.id.back_img) {
            finishActivity();// 返回
        }
    }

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

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    public void showErrorMessage(String code, String msg) {

    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.cart_img:// 加入购物车
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request; if it comes back empty or fails, it is undone (for
        // example, an empty page 3 goes back to 2).
        page++;
        presenter.getPayRecord(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes setPageData replace the adapter data instead of appending to
        // it.
        page = 1;
        presenter.getPayRecord(page);
    }

    @Override
    public void getPayRecord(BuyRecordBean bean) {
        // Each finish call is guarded, so only the animation that is actually running is stopped;
        // responses to refreshes and to load-mores both end here.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }

        // The items may be null or empty, and setPageData treats both as no data.
        mList = bean.getItems();
        setPageData();
        // This checks the adapter rather than mList, so the placeholder shows only when no rows
        // remain at all (for example, after an empty page-1 response), not when a later page is
        // empty.
        if (mBuyRecordAdapter.getData().size() == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.search_nothing, null);
            TextView mStrNT = view.findViewById(R.id.nothing_tv);
            ImageView mStrIV = view.findViewById(R.id.nothing_iv);
            mStrNT.setText(getString(R.string.buyRecord_nothing));
            mBuyRecordAdapter.setEmptyView(view);
        }
    }

    /**
     * Page 1 replaces all rows, or clears them when the response is empty; later pages append
     * their items.
     */
    private void setPageData() {
        // 首页或者刷新
        if (page == 1) {
            if ((mList == null) || (mList.size() == 0)) {
                // Clears the backing list in place, then redraws, so a refresh that returns
                // nothing leaves no stale rows behind.
                mBuyRecordAdapter.getData().clear();
                mBuyRecordAdapter.notifyDataSetChanged();
                return;
            }
            mBuyRecordAdapter.setNewData(mList);
        } else {// 滑倒最底部加载数据
            // 判断当前网络数据是否为空
            if ((null == mList) || (mList.size() == 0)) {
                if (page != 1) {
                    --page;
                }
                return;
            }
            // Appends in place and redraws the whole list; 10 rows plus a page of 10 gives 20.
            mBuyRecordAdapter.getData().addAll(mList);
            mBuyRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getPayRecordFail() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        isOnNext = false;
        // A failed later page steps back so the next pull-up retries it; a failed page 1 stays at
        // 1 and leaves the current rows as they are.
        if (page != 1) {
            --page;
        }
    }
}
