/*
 * Shows the message home tab as a two-column grid of exactly two entries after each successful
 * load. Index 0 holds the system entry from the server, and index 1 holds an entry built from the
 * newest chat conversation in the NIM SDK. init leads through initView and initBase to
 * initRecyclerview, which sets up the toolbar, the refresh layout and the adapter. A request
 * starts from pull-to-refresh, from load-more or from onResume_BaseActivity while the list is
 * empty. The presenter reports back through the MsgView callbacks, and a success rebuilds the list
 * and stops the refresh indicators. Tapping index 0 opens SysMsgActivity; tapping any other entry
 * opens MsgDetailActivity.
 */
package com.obmetia.songfu.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.MsgDetailActivity;
import com.obmetia.songfu.activity.SysMsgActivity;
import com.obmetia.songfu.adapter.MsgHomeAdapter;
import com.obmetia.songfu.bean.MsgHomeBean;
import com.obmetia.songfu.bean.MsgListBean;
import com.obmetia.songfu.bean.SysMsgBean;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.MsgPresenter;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.MsgView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MsgView so the presenter can report results back, and acts as the refresh, load-more
 * and item-child listener itself.
 */
public class MsgHomeFragment extends BaseFragment<MsgPresenter<MsgView>, MsgView>
        implements OnRefreshLoadMoreListener, MsgView, BaseQuickAdapter.OnItemChildClickListener {

    private GridLayoutManager mGridLayoutManager;
    private MsgHomeAdapter mMsgHomeAdapter;
    private View mNothingView;
    /**
     * Starts at 1 and is changed only by getMessagesFail, which never takes it below 1.
     */
    private int page;
    /**
     * The list handed to the adapter; it is cleared and refilled on each successful home fetch.
     */
    private List<MsgHomeBean.SystemBean> mList;

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.one_img)
    ImageView mOneImg;
    @BindView(R.id.two_img)
    ImageView mTwoImg;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.nodeDesc)
    TextView mNodeDesc;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;


    @Override
    protected MsgPresenter<MsgView> createPresenter() {
        return new MsgPresenter<>();
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        mList = new ArrayList<>();
        page = 1;
        initBase();
    }

    /**
     * Does nothing when no presenter is attached, so an early refresh is silently skipped.
     */
    public void getRequestData() {
        if (presenter != null) {
            presenter.getHomeMessages();
        }
    }

    @Override
    public void getMessagesSuccess(MsgListBean data) {

    }

    @Override
    public void getMessagesFail() {
        // A failed request steps page back by one, except on page 1, so page stays at 1 or above.
        if (page != 1) {
            page--;
        }
    }

    @Override
    public void getHomeMessagesSuccess(MsgHomeBean data) {
        // Both indicators are checked because either pull-to-refresh or load-more may have started
        // this fetch, and whichever is running must be stopped.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        // Clearing first keeps exactly two entries, system then chat, so the click handler can
        // rely on position 0 being the system entry.
        mList.clear();
        //策略:没有消息一定显示 "系统消息"(包含客服消息)和"常规消息"
        MsgHomeBean.SystemBean systemBean = data.getSystem();
        mList.add(systemBean);

        MsgHomeBean.SystemBean commonBean = new MsgHomeBean.SystemBean();

        // The Block variant returns the result on the calling thread; only the first contact
        // returned is used.
        List<RecentContact> recentContacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock(1);

        // With no recent conversation, commonBean keeps no date or message but is still added, so
        // the chat entry always appears.
        if (recentContacts != null && recentContacts.size() > 0) {
            RecentContact recentContact = recentContacts.get(0);
            String message = recentContact.getContent();

            commonBean.setDate(TimeUtil.getTimeShowString(recentContact.getTime(), true));
            commonBean.setMessage(message);
        }
        mList.add(commonBean);
        mMsgHomeAdapter.setNewData(mList);

        // Once data is present, the empty-state header is removed and mNothingView is reset, so a
        // later empty result inflates a fresh header.
        if (mMsgHomeAdapter.getData().size() == 0) {
            setEmpty();
        } else if (mNothingView != null) {
            mMsgHomeAdapter.removeHeaderView(mNothingView);
            mNothingView = null;
        }
    }

    @Override
    public void getMsgDetailSuccess(SysMsgBean data) {

    }

    private void initBase() {
        mClickTv.setVisibility(View.VISIBLE);
        // The back arrow is hidden here, so onClick's back_img case runs only if that view is made
        // visible again elsewhere.
        mBackImg.setVisibility(View.GONE);

        mToolbarTitle.setText(getString(R.string.msg_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mList = new ArrayList<>();
        initRecyclerview();
    }

    private void initRecyclerview() {
        mRefreshLayout.setEnableLoadMore(true);// true 代表有数据 还有数据
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mMsgHomeAdapter = new MsgHomeAdapter(R.layout.msghome_list_item);

        // Two spans laid out vertically, so the two entries sit side by side in one row.
        mGridLayoutManager = new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mMsgHomeAdapter.bindToRecyclerView(mRecyclerView);
        mMsgHomeAdapter.setOnItemChildClickListener(this);

        mMsgHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the system entry added first in getHomeMessagesSuccess; every
                // other position opens the chat detail screen.
                if (position == 0) {
                    startActivity(new Intent(mContext, SysMsgActivity.class));
                } else {
                    startActivity(new Intent(mContext, MsgDetailActivity.class));
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load-more makes the same home request as refresh and passes no page, and the success
        // path replaces the list rather than appending to it.
        if (presenter != null)
            presenter.getHomeMessages();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getRequestData();
    }

    @Override
    protected void refreshAfterLogin() {
    }

    public void setChecked() {
        StatusBarUtil.setDarkMode(getActivity());
    }


    @OnClick({R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorMessage(String message, String code) {
        // Errors are handled only when no authorization is stored. The refresh spinner is stopped,
        // and the empty header appears only for the not_login message; any other error changes
        // nothing.
        if (StringUtil.isEmpty(MyApplication.getAuthorization())) { // 已退出
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            if (getString(R.string.not_login).equals(message)) { // 未登录
                setEmpty();
            }
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // No child view ids are handled yet, so every child click falls through and returns false.
        switch (view.getId()) {
            default:
                break;
        }
        return false;
    }

    private void setEmpty() {
        // The null guard keeps at most one empty-state header attached, however often this is
        // called.
        if (mNothingView == null) {
            mNothingView = LayoutInflater.from(mContext).inflate(R.layout.search_nothing, null);

            TextView tipTv = mNothingView.findViewById(R.id.nothing_tv);
            ImageView tipIv = mNothingView.findViewById(R.id.nothing_iv);

            tipTv.setText(getString(R.string.nothing_lookOther));
            tipTv.setTextColor(getResources().getColor(R.color.gray_nomal));

            mMsgHomeAdapter.addHeaderView(mNothingView);
        }
    }

    /**
     * Fetches only when the list is empty, so coming back to the screen after a successful load
     * does not request again.
     */
    public void onResume_BaseActivity() throws Exception {
        if (mList == null || mList.size() == 0) {
            getRequestData();
        }
    }

    @Override
    public void resetListStatus() {
        super.resetListStatus();
        // After the base reset, the list is scrolled back to its first entry.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_msg;
    }
}
