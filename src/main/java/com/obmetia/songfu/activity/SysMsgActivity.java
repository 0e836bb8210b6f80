/*
 * Lists system messages in a two-column grid, with pull-to-refresh and load-more, fetched page by
 * page through MsgPresenter. A refresh, and the first load from init, reset page to 1 and request
 * it. Load-more increments page first and then requests it. getMessagesSuccess replaces the
 * adapter data for page 1 or appends for later pages. It also shows or hides an empty-state
 * header. A failed request, or an empty later page, rolls page back by one, so the next load-more
 * asks for the same page again. Tapping an item opens SysMsgDetailActivity with that item's id.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.SysMsgListAdapter;
import com.obmetia.songfu.bean.MsgHomeBean;
import com.obmetia.songfu.bean.MsgListBean;
import com.obmetia.songfu.bean.SysMsgBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.MsgPresenter;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.view.MsgView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 消息中心--系统消息
 */
public class SysMsgActivity extends BaseActivity<MsgPresenter<MsgView>, MsgView> implements MsgView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.title_ll)
    RelativeLayout mToolbarRl;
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
    private SysMsgListAdapter mMsgListAdapter;
    private GridLayoutManager mGridLayoutManager;
    private List<SysMsgBean> mList;
    /**
     * The number of the page last requested. For example, refresh sets it to 1, and two load-mores
     * take it to 3; if page 3 fails or comes back empty, it drops back to 2.
     */
    private int page;
    /**
     * Placeholder for an empty list. It is added as a header while nothing is shown, and removed
     * and reset to null once items arrive.
     */
    private View mNothingView;
    private boolean isOnNext;
    private String mName;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
    }

    @Override
    protected MsgPresenter<MsgView> createPresenter() {
        return new MsgPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mClickTv.setVisibility(View.VISIBLE);
        mToolbarTitle.setText(getString(R.string.msg_sys));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The adapter is created here, before the first request, so it exists when
        // getMessagesSuccess writes into it.
        initRecyclerview();
        getRequestData();
    }

    private void initRecyclerview() {
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mMsgListAdapter = new SysMsgListAdapter(R.layout.sysmsg_list_item);
        // Two columns, scrolling vertically, not reversed.
        mGridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 15 off-screen item views before they go back to the shared pool.
        mRecyclerView.setItemViewCacheSize(15);
        mMsgListAdapter.bindToRecyclerView(mRecyclerView);
        mMsgListAdapter.setOnItemChildClickListener(this);
        mMsgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SysMsgBean listBean = mMsgListAdapter.getData().get(position);

                // Only the id is passed on; the detail screen loads the rest itself.
                startActivity(new Intent(mContext, SysMsgDetailActivity.class)
                        .putExtra("id", listBean.getId())

                );

            }
        });

    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        // A rapid repeat click is ignored before the view id is checked.
        if (NoDoubleClickUtils.isDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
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
    public void showErrorMessage(String msg, String errorCode) {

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
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (presenter != null) {
            // Pre-increment, so from page 1 this requests page 2. When there is no presenter, page
            // stays as it was.
            presenter.getMessages(++page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getRequestData();
    }

    public void getRequestData() {
        if (presenter != null) {
            // Restarting at page 1 makes getMessagesSuccess replace the list rather than append to
            // it.
            page = 1;
            presenter.getMessages(page);
        }
    }

    @Override
    public void getHomeMessagesSuccess(MsgHomeBean msgHomeBean) {

    }

    @Override
    public void getMessagesSuccess(MsgListBean listBean) {
        // Both indicators are checked because the response may come from a refresh or from a
        // load-more.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }

        mList = listBean.getItems();
        if (page == 1) {
            // A null first page clears the list. Null or empty, it goes on to the placeholder
            // check.
            if (mList == null) {
                mMsgListAdapter.getData().clear();
                mMsgListAdapter.notifyDataSetChanged();
            } else {
                mMsgListAdapter.setNewData(mList);
            }
        } else {
            // An empty later page rolls page back, for example from 3 to 2, and returns early,
            // leaving the list and the placeholder as they are.
            if (mList == null || mList.size() == 0) {
                if (page != 1) {
                    page = page - 1;
                }
                return;
            }
            // Later pages are appended to the adapter's existing list, and the whole list is then
            // redrawn.
            mMsgListAdapter.getData().addAll(mList);
            mMsgListAdapter.notifyDataSetChanged();
        }

        // The null check keeps the placeholder from being added twice when empty responses repeat.
        if (mMsgListAdapter.getData().size() == 0 && mNothingView == null) {
            mNothingView = LayoutInflater.from(mContext).inflate(R.layout.search_nothing, null);
            TextView textView = mNothingView.findViewById(R.id.nothing_tv);
            ImageView nothingIv = mNothingView.findViewById(R.id.nothing_iv);
            textView.setText(getString(R.string.nothing_common));
            textView.setTextColor(getResources().getColor(R.color.gray_nomal));
            mMsgListAdapter.addHeaderView(mNothingView, 1);
        } else if (mMsgListAdapter.getData().size() > 0 && mNothingView != null) {
            mMsgListAdapter.removeHeaderView(mNothingView);
            mNothingView = null;
        }
    }

    @Override
    public void getMessagesFail() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        // On page 1, page stays at 1 so the next refresh still starts there; a later page is
        // rolled back, for example from 2 to 1.
        if (page != 1) {
            page = page - 1;
        }
    }

    @Override
    public void getMsgDetailSuccess(SysMsgBean sysMsgBean) {

    }
}
