/*
 * Shows a feed of show posts in one column with pull-to-refresh and load-more, filtered by the
 * type from setData and an optional keyword. Loading starts in lazyLoad once the base class marks
 * the fragment prepared and visible, and lazyLoad is retried on each resume after the first.
 * Tapping a post or its comment or share button opens PublishDetailActivity with request code 2.
 * The post it returns replaces the one at the remembered position. Likes go through the presenter,
 * and only a success callback changes the shown count.
 */
package com.obmetia.songfu.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.PublishDetailActivity;
import com.obmetia.songfu.adapter.ShowNewsAdapter;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.PublishDetailBean;
import com.obmetia.songfu.bean.ShowNewsBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseRxLazyFragment;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.presenter.ShowNewsPresenter;
import com.obmetia.songfu.ui.ShareDialog;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.ShowNewsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 秀场动态
 */
public class ShowNewSFragment extends BaseRxLazyFragment<ShowNewsPresenter<ShowNewsView>, ShowNewsView> implements
        OnRefreshLoadMoreListener,
        ShowNewsView,
        BaseQuickAdapter.OnItemChildClickListener,
        ShareDialog.OnShareClickListener
{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Current 1-based page. onLoadMore increments it before the request. An empty or failed page
     * steps it back.
     */
    private int page;
    private List<PublishDetailBean> mList;
    private ShowNewsAdapter mShowNewsAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private int mType;
    /**
     * Keyword sent with every request. getRequestData sets or clears it.
     */
    public String mKeyword;
    /**
     * Set in getLayoutResId so that the first onResume afterwards skips lazyLoad.
     */
    private boolean isFirst;


    @Override
    public int getLayoutResId() {
        isFirst = true;
        return R.layout.fragment_shownews;
    }

    @Override
    protected ShowNewsPresenter<ShowNewsView> createPresenter() {
        return new ShowNewsPresenter<>();
    }

    @Override
    protected void init() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if(isFirst){
            isFirst = false;

        }else{
            // Later resumes try to load again, but lazyLoad returns at once unless isPrepared is
            // true again.
            lazyLoad();
        }
    }

    @Override
    public void lazyLoad() {
        try {
            if (!isPrepared || !isVisible) {
                return;
            }
            //懒加载
            initView();
            // Cleared after one successful start, so lazyLoad does not rebuild the list on every
            // call.
            isPrepared = false;
        }catch (Exception e){
            MyApplication.setError(e);
        }
    }

    @Override
    protected void refreshAfterLogin() {

    }

    /**
     * The request goes out before the adapter exists. getShowNewsList ignores responses while
     * mShowNewsAdapter is null.
     */
    private void initView(){
        getRequestData(null);
        initRecyclerView();
    }



    private void initRecyclerView(){
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mShowNewsAdapter = new ShowNewsAdapter(R.layout.shownews_item_layout);
        MyGridLayoutManager mGridLayoutManager = new MyGridLayoutManager(mContext, 1, 1, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mShowNewsAdapter.bindToRecyclerView(mRecyclerView);
        mShowNewsAdapter.setOnItemChildClickListener(this);
        // The adapter is registered as a lifecycle observer, so it receives this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mShowNewsAdapter);
        mShowNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //秀场详情
                jumpDetail(position);
            }
        });
    }

    /**
     * Position of the post opened in the detail screen. onActivityResult replaces the item at this
     * index.
     */
    private int mOperatePosition;
    private void jumpDetail(int position){
        mOperatePosition = position;
        PublishDetailBean publishDetailBean = mShowNewsAdapter.getData().get(position);
        // Request code 2 selects the replace-item branch in onActivityResult.
        startActivityForResult(new Intent(mContext, PublishDetailActivity.class)
                .putExtra("id", publishDetailBean.getId()),2);
    }

    /**
     * The type is sent with every getShowNews request. Returns this for chaining.
     */
    public ShowNewSFragment setData(int type){
        mType = type;
        return this;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if(presenter != null){
            // page is only incremented when a request is actually sent.
            presenter.getShowNews(++page,mType,mKeyword);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Passing null also clears any stored keyword, so pull-to-refresh reloads page 1 without a
        // filter.
        getRequestData(null);
    }

    /**
     * 刷新数据
     */
    public void getRequestData(String keywords) {
        // A non-empty argument replaces the keyword, and a null or empty one clears a stored
        // keyword. For example, "tea" sets it, and a later null sets it back to null.
        if(StringUtil.isNotEmpty(keywords)){
            mKeyword = keywords;
        }else if(StringUtil.isNotEmpty(mKeyword)){
            mKeyword = null;
        }
        if(presenter != null){
            // page is reset only when a request can be sent.
            page = 1;
            presenter.getShowNews(page,mType,mKeyword);
        }
    }



    @Override
    public boolean onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
        switch (view.getId()) {
            case R.id.comment_ll:
                //评论
                jumpDetail(position);
                break;
            case R.id.share_ll:
                //分享：进入详情页
                jumpDetail(position);
                break;
            case R.id.praise_ll:
                //点赞
                PublishDetailBean bean = (PublishDetailBean) mShowNewsAdapter.getData().get(position);
                // Sends the opposite of the current like state. The list itself changes only in
                // praiseSuccess.
                if(bean.isIs_praise()){
                    presenter.praise(bean.getId(),false,position);
                }else{
                    presenter.praise(bean.getId(),true,position);
                }
                break;
        }
        return false;
    }



    @Override
    public void showErrorMessage(String errorMessage,String errorCode) {

    }

    @Override
    public void wechat_friend(ShareDialog dialog) {
    }

    @Override
    public void wechat_circle(ShareDialog dialog) {
    }

    @Override
    public void cancel(ShareDialog dialog) {
        dialog.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 for request code 1 reloads the first page without a keyword.
        if (requestCode == 1 && resultCode == 1) {
            getRequestData(null);
        } else if (requestCode == 2 && resultCode == 1) {
            // For request code 2, the detail screen returns the updated post under "data", and it
            // replaces the entry at mOperatePosition.
            PublishDetailBean mBean = (PublishDetailBean)data.getSerializableExtra("data");
            if(mBean == null){
                return;
            }
            mShowNewsAdapter.getData().remove(mOperatePosition);
            mShowNewsAdapter.getData().add(mOperatePosition,mBean);
            mShowNewsAdapter.notifyDataSetChanged();
        }
    }



    //<editor-fold defaultstatte="collapsed" desc="接口响应方法">
    @Override
    public void getShowNewsList(ShowNewsBean bean) {
        // Responses that arrive before initRecyclerView has built the adapter are dropped.
        if(mShowNewsAdapter == null){
            return;
        }
        // Both indicators are checked, because the response may answer either a refresh or a
        // load-more.
        if(mRefreshLayout.isRefreshing()){
            mRefreshLayout.finishRefresh();
        }
        if(mRefreshLayout.isLoading()){
            mRefreshLayout.finishLoadMore();
        }
        // mList holds only this response's page, not the whole feed.
        mList = bean.getItems();
        setPageData();
        //为空的处理
        if (mList == null || mList.size() == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.search_nothing, null);
            TextView nothing_tv;
            ImageView nothing_iv;
            nothing_tv = view.findViewById(R.id.nothing_tv);
            nothing_iv = view.findViewById(R.id.nothing_iv);
            nothing_tv.setText(getString(R.string.common_nothing));
            nothing_tv.setTextColor(getResources().getColor(R.color.gray_nomal));
            mShowNewsAdapter.setEmptyView(view);
        }
    }

    /**
     * Page 1 replaces the adapter data and later pages append. An empty later page steps page
     * back, so the next load-more asks for the same page again.
     */
    private void setPageData(){
        if (page == 1) {
            if (mList == null || mList.size() == 0) {
                mShowNewsAdapter.getData().clear();
                mShowNewsAdapter.notifyDataSetChanged();
                return;
            }
            mShowNewsAdapter.setNewData(mList);
        } else {
            if (mList == null || mList.size() == 0) {
                if (page != 1) {
                    page--;
                }
                return;
            }
            mShowNewsAdapter.getData().addAll(mList);
            mShowNewsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getShowNewsFail() {
        if(mRefreshLayout.isRefreshing()){
            mRefreshLayout.finishRefresh();
        }
        if(mRefreshLayout.isLoading()){
            mRefreshLayout.finishLoadMore();
        }
        if (page != 1) {
            page--;
        }
    }

    @Override
    public void praiseSuccess(EmptyBean bean, boolean is_praise,int position) {
        if(mShowNewsAdapter == null){
            return;
        }
        mShowNewsAdapter.getData().get(position).setIs_praise(is_praise);
        if(is_praise){
            mShowNewsAdapter.getData().get(position).setPraise(mShowNewsAdapter.getData().get(position).getPraise() + 1);
        }else{
            mShowNewsAdapter.getData().get(position).setPraise(mShowNewsAdapter.getData().get(position).getPraise() - 1);
        }
        mShowNewsAdapter.notifyItemChanged(position);
    }

    @Override
    public void praiseFail() {

    }

    @Override
    public void deleteSuccess(EmptyBean bean) {
    }

    @Override
    public void deleteFail() {

    }
    //</editor-fold>



    @Override
    public void resetListStatus() {
        // Scrolls to the top. If a keyword is active, it reloads page 1 with an empty keyword,
        // which clears the stored one.
        super.resetListStatus();
        if(mShowNewsAdapter != null){
            mRecyclerView.scrollToPosition(0);
            if(StringUtil.isNotEmpty(mKeyword)){
                getRequestData("");
            }
        }
    }
}
