/*
 * Shows a paged, refreshable list of comments for the id passed in the intent. init wires the
 * RecyclerView, its adapter and the refresh layout's listeners, then requests page 1.
 * Pull-to-refresh resets page to 1 and load-more increments it before each presenter request.
 * Results come back to comments and failures to showErrorMessage. Both stop any running spinner
 * and keep page in step with what is actually shown: page 1 replaces the list and title, later
 * pages append, and an empty or failed later page rolls the counter back.
 */
package com.obmetia.songfu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.EvaluateAdapter;
import com.obmetia.songfu.bean.CommentBean;
import com.obmetia.songfu.bean.CommentItemBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.EvaluatePresenter;
import com.obmetia.songfu.view.EvaluateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class EvaluateDetailActivity extends
        BaseActivity<EvaluatePresenter<EvaluateView>, EvaluateView> implements BaseQuickAdapter.OnItemChildClickListener, EvaluateView, OnRefreshLoadMoreListener, OnLoadMoreListener {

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
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.recyclerView)
    RecyclerView evaluate_rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private EvaluateAdapter mEvaluateAdapter;
    /**
     * Number of the page requested most recently. It starts at 1 and is raised by onLoadMore
     * before the request is sent.
     */
    private int page;
    /**
     * Item id read once from the intent and sent unchanged with every page request.
     */
    private int mId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
    }

    @Override
    protected void init() throws Exception {
        super.init();

        page = 1;
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mEvaluateAdapter = new EvaluateAdapter(R.layout.evaluate_item_layout);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        evaluate_rv.setLayoutManager(manager);
        evaluate_rv.setAdapter(mEvaluateAdapter);
        mEvaluateAdapter.setOnItemChildClickListener(this);

        // When the "id" extra is absent, -1 is used and still sent to the presenter.
        mId = getIntent().getIntExtra("id", -1);
        presenter.getComments(mId, page);


    }

    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter();
    }


    @OnClick(R.id.back_img)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment happens before the response arrives, so comments or showErrorMessage must
        // undo it. For example, if page 3 comes back empty, page returns to 2 and the next
        // load-more asks for 3 again.
        page++;
        presenter.getComments(mId, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts again from page 1, and its response replaces the whole adapter
        // list.
        page = 1;
        presenter.getComments(mId, page);
    }


    @Override
    public void comments(CommentBean data) {
        // Whichever spinner started the request is stopped first, so the layout never stays stuck
        // whatever branch follows.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        List<CommentItemBean> items = data.getItems();
        if (page == 1) {
            // A null item list on page 1 empties the adapter and shows the title without a count.
            if (items == null) {
                mEvaluateAdapter.getData().clear();
                mEvaluateAdapter.notifyDataSetChanged();
                mToolbarTitle.setText(mContext.getString(R.string.evaluate_left) + mContext.getString(R.string.evaluate_right));
                return;
            }
            // The title is the left string, then the total from the response meta, then the right
            // string. A total of 12 gives the left text, "12", then the right text.
            mToolbarTitle.setText(mContext.getString(R.string.evaluate_left) + data.getMeta().getTotal() + mContext.getString(R.string.evaluate_right));
            mEvaluateAdapter.setNewData(items);
        } else {
            // no more data: step back so the next load asks for the same page again
            if (items == null || items.size() == 0) {
                if (page != 0) {
                    --page;
                }
                return;
            }
            // Later pages are appended to the adapter's own list in place and a full redraw is
            // requested.
            mEvaluateAdapter.getData().addAll(items);
            mEvaluateAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void showErrorMessage(String errCode, String message) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }

        // A failed later page moves the counter back, for example from 4 to 3, so the next
        // load-more retries the same page. A failed first page leaves the list as it was.
        if (page != 1) {
            --page;
        } else {
            // Only a failed first page resets the title to the text with no count.
            mToolbarTitle.setText(mContext.getString(R.string.evaluate_left) + mContext.getString(R.string.evaluate_right));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing both listeners here stops the refresh layout from calling back into a destroyed
        // activity.
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(null);
            mRefreshLayout.setOnLoadMoreListener(null);
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false leaves child clicks in list items unhandled.
        return false;
    }


    @Override
    protected void refreshAfterLogin() {

    }
}
