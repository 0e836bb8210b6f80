/*
 * Lists either the user's own publications or the posts the user praised. The "name" intent extra
 * chooses which, and it is also shown as the title. SmartRefreshLayout drives paging: refresh sets
 * page back to 1, load-more raises it, and the presenter answers through getShowNewsList or
 * getShowNewsFail, which replace, append or roll the page back. Opening an item, editing it,
 * deleting it and handling the returned result all act on the adapter index held in
 * mOperatePosition, so that index must be set before each action. Praise toggles and deletions
 * update the adapter in place after the server replies, without reloading the list.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.ShowNewsAdapter;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.PublishDetailBean;
import com.obmetia.songfu.bean.ShowNewsBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.ShowNewsPresenter;
import com.obmetia.songfu.ui.PublishOperateDialog;
import com.obmetia.songfu.ui.ShareDialog;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.view.ShowNewsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 我的发布列表
 */

public class MyPublishActivity extends BaseActivity<ShowNewsPresenter<ShowNewsView>, ShowNewsView> implements ShowNewsView, BaseQuickAdapter.OnItemChildClickListener, ShareDialog.OnShareClickListener, OnRefreshLoadMoreListener, PublishOperateDialog.OnPublishOperateClickListener {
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
    /**
     * Items from the most recent page response, read by setPageData.
     */
    private List<PublishDetailBean> mList;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ShowNewsAdapter mShowNewsAdapter;
    private MyGridLayoutManager mSearchGridLayoutManager;
    private View mNothingView;
    /**
     * One-based number of the page last requested; rolled back when a later page fails or comes
     * back empty.
     */
    private int page;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private String mName;
    /**
     * Adapter index of the item being opened, edited or deleted. jumpDetail and the operate icon
     * set it; edit, delete, deleteSuccess and onActivityResult read it.
     */
    private int mOperatePosition;
    /**
     * Created on the first operate tap and reused after that.
     */
    private PublishOperateDialog mPublishOperateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypublish);
        ButterKnife.bind(this);
    }

    @Override
    protected ShowNewsPresenter<ShowNewsView> createPresenter() {
        return new ShowNewsPresenter();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        page = 1;
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mName = MyUtil.isNotEmptyString(getIntent().getStringExtra("name"));
        mToolbarTitle.setText(mName);
        initRecyclerView();
        refreshData();
    }

    private void refreshData() {
        page = 1;
        requestData();
    }

    private void requestData() {
        // The title string picks the endpoint; only the publish list turns on the per-item operate
        // button. If the name matches neither resource string, no request is sent.
        if (getString(R.string.mine_about_publish).equals(mName)) {
            presenter.getMyPublish(page);
            mShowNewsAdapter.setShowOperate(true);
        } else if (getString(R.string.mine_about_praise).equals(mName)) {
            presenter.getPraises(page);
        }
    }

    @Override
    protected void refreshAfterLogin() {

    }

    private void initRecyclerView() {
        // This activity handles both the pull-to-refresh and the load-more gestures.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mShowNewsAdapter = new ShowNewsAdapter(R.layout.shownews_item_layout);
        mSearchGridLayoutManager = new MyGridLayoutManager(mContext, 1, 1, false);
        mRecyclerView.setLayoutManager(mSearchGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mShowNewsAdapter.bindToRecyclerView(mRecyclerView);
        mShowNewsAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(mShowNewsAdapter);
        mShowNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpDetail(position);
            }
        });
    }

    private void jumpDetail(int position) {
        mOperatePosition = position;
        // The position indexes the adapter's current data, so the list must not change between the
        // tap and this lookup.
        PublishDetailBean publishDetailBean = mShowNewsAdapter.getData().get(position);
        Intent intent = new Intent(mContext, PublishDetailActivity.class);
        intent.putExtra("id", publishDetailBean.getId());
        // Request code 1 is shared with edit, so onActivityResult handles results from both
        // screens the same way.
        startActivityForResult(intent, 1);
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    protected void onDestroy_BaseActivity() throws Exception {
        super.onDestroy_BaseActivity();
    }

    @Override
    public void showErrorMessage(String code, String error_msg) {

    }

    @Override
    public void getShowNewsList(ShowNewsBean list) {
        // Stops whichever spinner started this request, so the same callback serves both refresh
        // and load-more.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        mList = list.getItems();
        setPageData();
        // The empty view is inflated and attached only the first time the list is found empty;
        // after that, mNothingView is non-null and the view is reused.
        if (mShowNewsAdapter.getData().size() == 0 && mNothingView == null) {
            mNothingView = LayoutInflater.from(mContext).inflate(R.layout.search_nothing, null);
            TextView nothing_tv = mNothingView.findViewById(R.id.nothing_tv);
            ImageView nothing_iv = mNothingView.findViewById(R.id.nothing_iv);
            nothing_tv.setText(getString(R.string.nothing_common));
            nothing_tv.setTextColor(getResources().getColor(R.color.gray_nomal));
            mShowNewsAdapter.setEmptyView(mNothingView);
        }
    }

    /**
     * On page 1, an empty result clears the list and any other result replaces it. On later pages,
     * items are appended, and an empty result lowers page by one. For example, if page 3 returns
     * nothing, page becomes 2, so the next load-more asks for page 3 again.
     */
    private void setPageData() {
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
                    page = page - 1;
                }
                return;
            }
            mShowNewsAdapter.getData().addAll(mList);
            mShowNewsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getShowNewsFail() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        // Undoes the increment made by onLoadMore so a retry requests the same page; a failed page
        // 1 leaves page at 1.
        if (page != 1) {
            page = page - 1;
        }
    }

    @Override
    public void praiseSuccess(EmptyBean list, boolean isPraise, int position) {
        if (mShowNewsAdapter == null) {
            return;
        }
        // Updates the flag and count locally instead of reloading; a post with 5 praises becomes 6
        // after praising or 4 after un-praising.
        mShowNewsAdapter.getData().get(position).setIs_praise(isPraise);
        if (isPraise) {
            mShowNewsAdapter.getData().get(position).setPraise(mShowNewsAdapter.getData().get(position).getPraise() + 1);
        } else {
            mShowNewsAdapter.getData().get(position).setPraise(mShowNewsAdapter.getData().get(position).getPraise() - 1);
        }
        mShowNewsAdapter.notifyItemChanged(position);
    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
    }


    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.comment_ll:
                jumpDetail(position);
                break;
            case R.id.operate_iv:
                // Records the target before showing the dialog, because edit and delete read
                // mOperatePosition rather than a position argument.
                mOperatePosition = position;
                if (mPublishOperateDialog == null) {
                    mPublishOperateDialog = new PublishOperateDialog(mContext);
                    mPublishOperateDialog.setOnPublishOperateClickListener(this);
                }
                mPublishOperateDialog.show();
                break;
            case R.id.praise_ll:
                PublishDetailBean publishDetailBean = mShowNewsAdapter.getData().get(position);
                // Sends the opposite of the current state, so one tap toggles praise; the item
                // changes only when praiseSuccess arrives.
                if (publishDetailBean.isIs_praise()) {
                    presenter.praise(publishDetailBean.getId(), false, position);
                } else {
                    presenter.praise(publishDetailBean.getId(), true, position);
                }
                break;
            case R.id.share_ll:
                jumpDetail(position);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void cancel(ShareDialog shareDialog) {
        shareDialog.cancel();
    }

    @Override
    public void wechat_friend(ShareDialog shareDialog) {

    }

    @Override
    public void wechat_circle(ShareDialog shareDialog) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; getShowNewsFail or an empty result lowers it
        // again.
        page++;
        requestData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void edit(PublishOperateDialog publishOperateDialog) {
        publishOperateDialog.cancel();
        // Opens the editor for the selected item with request code 1, so the edited bean comes
        // back through onActivityResult.
        PublishDetailBean publishDetailBean = mShowNewsAdapter.getData().get(mOperatePosition);
        Intent intent = new Intent(mContext, PublishActivity.class);
        intent.putExtra("id", publishDetailBean.getId());
        startActivityForResult(intent, 1);
    }

    @Override
    public void delete(PublishOperateDialog publishOperateDialog) {
        // Only sends the request; the item is removed from the list in deleteSuccess.
        PublishDetailBean publishDetailBean = mShowNewsAdapter.getData().get(mOperatePosition);
        presenter.deletePublish(publishDetailBean.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the result code is 1 and a "data" bean is present. Removing and then
        // adding at mOperatePosition swaps the item in place, so the list order is kept.
        if (requestCode == 1 && resultCode == 1) {
            PublishDetailBean bean = (PublishDetailBean) data.getSerializableExtra("data");
            if (bean == null) {
                return;
            }
            mShowNewsAdapter.getData().remove(mOperatePosition);
            mShowNewsAdapter.getData().add(mOperatePosition, bean);
            mShowNewsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancel(PublishOperateDialog publishOperateDialog) {

    }

    @Override
    public void deleteSuccess(EmptyBean itemBean) {
        if (mPublishOperateDialog != null) {
            mPublishOperateDialog.cancel();
        }
        toastCommon(getString(R.string.delete_success), 0, 0);
        // Removes the item at mOperatePosition once the server confirms the deletion.
        mShowNewsAdapter.getData().remove(mOperatePosition);
        mShowNewsAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteFail() {

    }

    @Override
    public void praiseFail() {

    }
}
