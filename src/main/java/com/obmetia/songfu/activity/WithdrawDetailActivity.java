/*
 * Shows the user's withdrawal records as a paged list fed by
 * WithdrawDetailPresenter.getWithdrawRecord. Each request comes back through
 * getWithdrawRecordSuccess or getWithdrawRecordFail. Both stop the refresh or load indicator, then
 * adjust the list and the page counter. page is the state all handlers share: it is incremented
 * before a load-more request, reset for a refresh, and rolled back when a request fails or a later
 * page is empty.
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
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.WithdrawListAdapter;
import com.obmetia.songfu.bean.WithdrawDetailBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.presenter.WithdrawDetailPresenter;
import com.obmetia.songfu.view.WithdrawDetailView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 提现记录：下拉刷新回到第 1 页，上拉加载下一页。
 */
public class WithdrawDetailActivity extends BaseActivity<WithdrawDetailPresenter<WithdrawDetailView>, WithdrawDetailView>
        implements WithdrawDetailView, OnRefreshLoadMoreListener, OnLoadMoreListener {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private GridLayoutManager mGridLayoutManager;
    private List<WithdrawDetailBean.ItemsBean> mList;
    private WithdrawListAdapter mWithdrawListAdapter;
    /**
     * Stays 0 until init sets it to 1 before the first request.
     */
    private int page;
    /**
     * Page saved by onRefresh so a failed refresh can restore it. For example, refreshing while on
     * page 4 and failing leaves page at 4, so the next load-more asks for page 5.
     */
    private int mPageBeforeRefresh = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawdetail);
    }

    @Override
    protected WithdrawDetailPresenter<WithdrawDetailView> createPresenter() {
        return new WithdrawDetailPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        page = 1;
        mToolbarTitle.setText("提现记录");
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initRecyclerView();
        presenter.getWithdrawRecord(page);
    }

    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        mWithdrawListAdapter = new WithdrawListAdapter(R.layout.withdrawdetail_list_item);
        // 适配器每项占 2 格，即一行一条
        mGridLayoutManager = new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        // setHasFixedSize lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mRecyclerView.setAdapter(mWithdrawListAdapter);
        // Registers the adapter as a lifecycle observer of this activity, so it receives the
        // activity's lifecycle events.
        getLifecycle().addObserver(mWithdrawListAdapter);
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        if (view.getId() == R.id.back_img) {
            finishActivity();// 返回
        }
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    public void showErrorMessage(String code, String msg) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // 先翻页再请求，失败或空页时退回
        page++;
        presenter.getWithdrawRecord(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageBeforeRefresh = page;
        page = 1;
        presenter.getWithdrawRecord(page);
    }

    @Override
    public void getWithdrawRecordSuccess(WithdrawDetailBean bean) {
        // The indicators are stopped first so they end even when setPageData returns early.
        finishRefreshOrLoad();
        mList = bean.getItems();
        setPageData();
        // Checked after setPageData, so the empty view appears whenever the list ends up empty,
        // such as a page 1 with no items.
        if (mWithdrawListAdapter.getData().size() == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.search_nothing, null);
            TextView mStrNT = view.findViewById(R.id.nothing_tv);
            mStrNT.setText(getString(R.string.nothing_common));
            mWithdrawListAdapter.setEmptyView(view);
        }
    }

    /**
     * 第 1 页替换列表，之后的页追加；空的后续页把 page 退回，下次上拉重新请求同一页
     */
    private void setPageData() {
        if (page == 1) {
            if ((mList == null) || (mList.size() == 0)) {
                mWithdrawListAdapter.getData().clear();
                mWithdrawListAdapter.notifyDataSetChanged();
                return;
            }
            mWithdrawListAdapter.setNewData(mList);
        } else {
            if ((null == mList) || (mList.size() == 0)) {
                --page;
                return;
            }
            mWithdrawListAdapter.getData().addAll(mList);
            mWithdrawListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getWithdrawRecordFail() {
        // Read before finishRefreshOrLoad, since ending the refresh can change what isRefreshing
        // reports.
        boolean refreshing = mRefreshLayout.isRefreshing();
        finishRefreshOrLoad();
        if (refreshing) {
            // 刷新失败时旧数据仍在，恢复到刷新前的页码
            page = mPageBeforeRefresh;
        } else if (page != 1) {
            // A failed load-more undoes its page++, for example 3 back to 2; a failed first load
            // at page 1 stays at 1.
            --page;
        }
    }

    private void finishRefreshOrLoad() {
        // Both checks are needed because the same success and failure handlers serve both refresh
        // and load-more.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
    }
}
