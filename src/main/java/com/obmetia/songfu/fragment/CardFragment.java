/*
 * Shows a four-column, paged grid of cards of one type, requested through CardPresenter and
 * delivered back through the CardView callbacks getCardList and getCardListFail. Position 0 is
 * always a blank placeholder that opens AddCardActivity without card data; other positions open it
 * with that card's fields. A result code of 1 from that screen reloads page 1. The page counter is
 * shared between the request methods and the callbacks, which roll it back when a later page fails
 * or comes back empty.
 */
package com.obmetia.songfu.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.AddCardActivity;
import com.obmetia.songfu.adapter.CardListAdapter;
import com.obmetia.songfu.bean.CardListBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseRxLazyFragment;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.presenter.CardPresenter;
import com.obmetia.songfu.view.CardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CardFragment extends BaseRxLazyFragment<CardPresenter<CardView>, CardView> implements OnRefreshLoadMoreListener,CardView, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Set through setData before loading. It is sent both with every list request and to
     * AddCardActivity.
     */
    private int mType;
    /**
     * Number of the last page requested. getRequestData resets it to 1, onLoadMore raises it
     * before asking, and the callbacks lower it again on failure or an empty page.
     */
    private int page;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private CardListAdapter mCardListAdapter;
    /**
     * Set in getLayoutResId, so the first onResume after the layout is created skips lazyLoad;
     * later resumes call lazyLoad, which does nothing unless isPrepared is true again.
     */
    private boolean isFirst;


    @Override
    public int getLayoutResId() {
        isFirst = true;
        return R.layout.fragment_card;
    }

    @Override
    protected void init() {

    }

    @Override
    protected CardPresenter<CardView> createPresenter() {
        return new CardPresenter<>();
    }

    @Override
    protected void refreshAfterLogin() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isFirst){
            isFirst = false;
            return;
        }
        lazyLoad();
    }

    @Override
    public void lazyLoad() {
        try {
            // isPrepared and isVisible come from the base fragment. Both must hold before the list
            // is built and first requested.
            if (!isPrepared||!isVisible){
                return;
            }
            initView();
            // Cleared after initView so the list setup and first request happen once per
            // preparation.
            isPrepared = false;
        }catch (Exception e){
            // Any exception from setup is passed to MyApplication.setError and not rethrown.
            MyApplication.setError(e);
        }
    }

    private void initView() {
        // The request goes out before the adapter exists; getCardList drops any result that
        // arrives while mCardListAdapter is still null.
        getRequestData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so page 1 is reloaded only by initView and onActivityResult;
        // swiping still triggers load-more.
        mRefreshLayout.setEnableRefresh(false);

        mCardListAdapter = new CardListAdapter(R.layout.cardlist_item_layout);
        MyGridLayoutManager manager = new MyGridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mCardListAdapter.bindToRecyclerView(mRecyclerView);
        mCardListAdapter.setOnItemChildClickListener(this);
        // Registered as a lifecycle observer so the adapter is notified of the fragment's
        // lifecycle changes.
        getLifecycle().addObserver(mCardListAdapter);
        mCardListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first item is the "add card" entry
                if(position == 0){
                    // Request code 1 is matched in onActivityResult. Only status 0 and the type
                    // are sent here.
                    startActivityForResult(new Intent(mContext, AddCardActivity.class).
                            putExtra("status",0)
                            .putExtra("type",mType),1);
                }else {
                    // Positions index the adapter data directly, placeholder included, so position
                    // n is data index n.
                    CardListBean.ItemsBean itemsBean = mCardListAdapter.getData().get(position);
                    startActivityForResult(new Intent(mContext, AddCardActivity.class)
                            .putExtra("status",1)
                            .putExtra("type",mType)
                            .putExtra("title",itemsBean.getName())
                            .putExtra("name",itemsBean.getRealname())
                            .putExtra("number",itemsBean.getNumber())
                            .putExtra("id",itemsBean.getId())
                            .putStringArrayListExtra("images",itemsBean.getImages())
                            ,1);
                }

            }
        });
    }

    /**
     * Returns this so the type can be chained onto construction; the fragment must get it before
     * it loads.
     */
    public CardFragment setData(int type) {
        mType = type;
        return this;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if(presenter!=null){
            // Pre-increment: after page 1, the first load-more asks for page 2 and leaves page at
            // 2.
            presenter.getCardList(++page,mType);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getRequestData();

    }

    public void getRequestData() {
        if(presenter!=null){
            page = 1;
            presenter.getCardList(page,mType);
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only city_cb has a case, and it does nothing; the method always returns false.
        switch (view.getId()) {
            case R.id.city_cb:
                break;
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showErrorMessage(String url, String message) {

    }

    @Override
    public void getCardList(CardListBean result) {
        if(mCardListAdapter==null){
            return;
        }
        // Both spinners are checked, so whichever action started the request is ended.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        List<CardListBean.ItemsBean> items = result.getItems();
        if(page == 1){
            // With no items on page 1, the list shrinks to the lone placeholder, so the add entry
            // still shows.
            if(items == null){
                mCardListAdapter.getData().clear();
                mCardListAdapter.getData().add(new CardListBean.ItemsBean());
                mCardListAdapter.notifyDataSetChanged();
                return;
            }
            // Placeholder entry for the "add card" item at the top
            CardListBean.ItemsBean itemsBean = new CardListBean.ItemsBean();
            // The placeholder is inserted into the returned list itself, which then replaces the
            // adapter data. For example, 3 cards give 4 entries, with cards at positions 1 to 3.
            items.add(0,itemsBean);
            mCardListAdapter.setNewData(items);
        }else {
            if(items == null || items.size() == 0){
                // Rolling back lets the next load-more ask for the same page again. For example,
                // an empty page 3 sets page to 2, and the next swipe requests 3 again.
                if (page != 1) {
                    page--;
                }
                return;
            }
            // Appended after the existing entries, so the placeholder stays at position 0.
            mCardListAdapter.getData().addAll(items);
            mCardListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCardListFail() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        // A failed load-more is undone the same way; a failed page 1 leaves page at 1 and the
        // shown list unchanged.
        if (page != 1) {
            page--;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only result code 1 from the card screen triggers a reload, restarting from page
                // 1.
                if(resultCode==1){
                    getRequestData();
                }
                break;
        }
    }
}
