/*
 * Shows one news category as a paged vertical list with pull-to-refresh and load-more, and opens
 * NewsDetailActivity with the tapped item. withArgs stores the category and this page's index. The
 * first request is made in init if this page is already selected; otherwise selectPosition makes
 * it later, when it picks this page while the list is empty. Results come back through
 * showNewsList. A pageNum of 0 replaces the list, higher values append, and an empty later page
 * rolls pageNum back.
 */
package com.obmetia.songfu.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.NewsDetailActivity;
import com.obmetia.songfu.adapter.NewsListAdapter;
import com.obmetia.songfu.bean.NewsListBean;
import com.obmetia.songfu.bean.SelectCommonBean;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.presenter.NewsPresenter;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.NewsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NewsForJSChildFragment extends BaseFragment<NewsPresenter<NewsView>, NewsView> implements NewsView, OnRefreshLoadMoreListener {

    @BindView(R.id.list_rv)
    public RecyclerView mListRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    public String category;
    /**
     * selectedPosition starts at -1, so no page counts as selected until selectPosition is called.
     */
    public int position, selectedPosition = -1;
    /**
     * Page index sent to the presenter; 0 means a fresh load.
     */
    public int pageNum;
    public MyGridLayoutManager layoutManager;
    public ArrayList<SelectCommonBean> selectList;
    public NewsListAdapter newsAdapter;
    /**
     * Holds only the most recent page received, not the whole list.
     */
    public List<NewsListBean.ResultBean.ListBean> newsList;


    private void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        newsAdapter = new NewsListAdapter(R.layout.news_item_layout);
        layoutManager = new MyGridLayoutManager(mContext, 1, RecyclerView.VERTICAL, false);
        mListRv.setLayoutManager(layoutManager);
        mListRv.setHasFixedSize(true);
        mListRv.setNestedScrollingEnabled(false);
        mListRv.setItemViewCacheSize(15);       // 增加缓存的view数量
        // bindToRecyclerView attaches the adapter to mListRv, in place of a setAdapter call here.
        newsAdapter.bindToRecyclerView(mListRv);
        getLifecycle().addObserver(newsAdapter);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsListBean.ResultBean.ListBean bean = newsAdapter.getData().get(position);
                // The whole bean is put as an extra, which requires ListBean to be Serializable or
                // Parcelable.
                startActivity(new Intent(mContext,NewsDetailActivity.class).putExtra("data",bean));
            }
        });
    }

    private void requestNews() {
        // With no category, no request is sent, so showNewsList is never called to stop a running
        // indicator.
        if (StringUtil.isEmpty(category))
            return;
        presenter.loadNewsList(category, pageNum);
    }


    /**
     * Returns this so the call can be chained after construction; it must run before init for the
     * first load to have a category.
     */
    public NewsForJSChildFragment withArgs(String aCategory, int aInt) {
        category = aCategory;
        position = aInt;
        return this;
    }

    public void selectPosition(int position) {
        selectedPosition = position;
        // Loads only when this is the chosen page and its list is still empty, so returning to a
        // filled page does not reload it. Before init, newsAdapter is null and init performs the
        // first load instead.
        if (selectedPosition == this.position && newsAdapter != null && newsAdapter.getData() != null && newsAdapter.getData().size() == 0) {
            pageNum = 0;
            requestNews();
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void showNewsList(List<NewsListBean.ResultBean.ListBean> data) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        newsList = data;
        refreshList();
    }

    @Override
    public void showClassify(List<String> data) {

    }

    private void refreshList() {
        // On a refresh, 0 items clears the list and 20 items replace it.
        if (pageNum == 0) {     //刷新
            if (newsList == null || newsList.size() == 0) {
                newsAdapter.getData().clear();
                newsAdapter.notifyDataSetChanged();
            } else {
                newsAdapter.setNewData(newsList);
            }
        } else {
            if (newsList == null || newsList.size() == 0) {
                // If page 3 comes back empty, pageNum drops to 2, so the next load-more asks for
                // page 3 again.
                if (pageNum > 0) {
                    pageNum -= 1;
                }
            } else {
                // Appends to the adapter's list in place, then rebinds every row.
                newsAdapter.getData().addAll(newsList);
                newsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void init() {
        pageNum = 0;
        selectList = new ArrayList<>();
        initView();
        // Covers the case where selectPosition picked this page before its views existed.
        if (selectedPosition == position) {
            pageNum = 0;
            requestNews();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments first; refreshList undoes the step if the page comes back empty.
        pageNum++;
        requestNews();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 0;
        requestNews();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_news_for_js_child;
    }

    @Override
    public NewsPresenter<NewsView> createPresenter() {
        return new NewsPresenter<>();
    }

    public void initData() {
    }

    @Override
    protected void refreshAfterLogin() {
    }
}
