/*
 * Shows a two-column message home screen with two entries: a system entry from the server response
 * and a chat entry built from the latest NIM recent contact. Each resume posts a delayed message
 * through a WeakHandler, which asks the presenter for home messages; pull-to-refresh and load-more
 * send the same request. The presenter answers through MsgView callbacks: getHomeMessagesSuccess
 * stops the refresh indicators, rebuilds mList and hands it to the adapter, while showErrorMessage
 * only stops the indicators. Tapping the first grid cell opens SysMsgActivity, and any other cell
 * opens MsgDetailActivity.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.MsgHomeAdapter;
import com.obmetia.songfu.bean.MsgHomeBean;
import com.obmetia.songfu.bean.MsgListBean;
import com.obmetia.songfu.bean.SysMsgBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.presenter.MsgPresenter;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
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

public class MsgHomeActivity extends BaseActivity<MsgPresenter<MsgView>, MsgView>
    implements MsgView, BaseQuickAdapter.OnItemChildClickListener,
    OnRefreshLoadMoreListener {

  @BindView(R.id.title_ll)
  RelativeLayout mToolbarRl;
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
  /**
   * Changed only in getMessagesFail, which lowers it unless it is already 1.
   */
  private int page;
  private MsgHomeAdapter mMsgHomeAdapter;
  private GridLayoutManager mGridLayoutManager;
  /**
   * Empty-state header view. The null check below makes sure it is inflated and added at most
   * once.
   */
  private View mNothingView;
  /**
   * Backing list for the adapter. Each successful response rebuilds it with the system entry at
   * index 0 and the chat entry at index 1, which is the order the item-click handler relies on.
   */
  private List<MsgHomeBean.SystemBean> mList;

  @Override
  protected MsgPresenter<MsgView> createPresenter() {
    return new MsgPresenter<MsgView>();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_msg);
    // Must follow setContentView, because binding looks views up in the window that layout has
    // just filled.
    ButterKnife.bind(this);
  }

  @Override
  protected void init() throws Exception {
    super.init();
    mClickTv.setVisibility(View.VISIBLE);
    mToolbarTitle.setText(getString(R.string.msg_title));
    mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    // Created before any presenter callback can arrive, because getHomeMessagesSuccess clears it
    // without a null check.
    mList = new ArrayList<>();
    initRecyclerview();
  }

  private void initRecyclerview() {
    mRefreshLayout.setEnableLoadMore(true);
    mRefreshLayout.setEnableRefresh(true);
    // Both gestures call back into this activity; onRefresh and onLoadMore below issue the same
    // home-messages request.
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setOnLoadMoreListener(this);
    mMsgHomeAdapter = new MsgHomeAdapter(R.layout.msghome_list_item);
    // Two spans, so the system entry and the chat entry sit side by side in one row.
    mGridLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
    mRecyclerView.setLayoutManager(mGridLayoutManager);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setItemViewCacheSize(15);
    mMsgHomeAdapter.bindToRecyclerView(mRecyclerView);
    mMsgHomeAdapter.setOnItemChildClickListener(this);
    mMsgHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // First item is the system messages entry, the second one the chat entry
        if (position == 0) {
          startActivity(new Intent(mContext, SysMsgActivity.class));
        } else {
          startActivity(new Intent(mContext, MsgDetailActivity.class));
        }
      }
    });

  }

  @OnClick({R.id.back_img})
  public void onClick(View view) {
    // Returns early when NoDoubleClickUtils reports a repeat tap, so finishActivity is not called
    // twice.
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.back_img: {
        finishActivity();
      }
      break;
      default: {
      }
      break;
    }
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
    // Every resume refetches after a 250 ms delay. The message what value 1 is the case that
    // handleMessage maps to getRequestData.
    mHandler.sendEmptyMessageDelayed(1, 250);
  }

  /**
   * Runs on message delivery. Any exception from the request is passed to MyApplication.setError
   * instead of being thrown.
   */
  private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      try {
        switch (msg.what) {
          case 1: {
            getRequestData();
          }
          break;
          default: {
          }
          break;
        }
      } catch (Exception e) {
        MyApplication.setError(e);
      }
      return false;
    }
  });

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // Load-more sends the same request as a refresh, with no page argument, so it reloads the two
    // entries rather than fetching further data.
    if (presenter != null) {
      presenter.getHomeMessages();
    }
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    getRequestData();
  }

  public void getRequestData() {
    if (presenter != null) {
      presenter.getHomeMessages();
    }
  }

  @Override
  public void showErrorMessage(String error, String message) {
    // Both indicators are checked because the failed request may have been started by either
    // gesture or by the resume timer.
    if (mRefreshLayout.isRefreshing()) {
      mRefreshLayout.finishRefresh();
    }
    if (mRefreshLayout.isLoading()) {
      mRefreshLayout.finishLoadMore();
    }
  }

  @Override
  public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    return false;
  }

  /**
   * Left empty; this screen acts only on home-message results.
   */
  @Override
  public void getMessagesSuccess(MsgListBean message) {

  }

  @Override
  public void getHomeMessagesSuccess(MsgHomeBean message) {
    // Stops whichever indicator started this request before the list is replaced.
    if (mRefreshLayout.isRefreshing()) {
      mRefreshLayout.finishRefresh();
    }
    if (mRefreshLayout.isLoading()) {
      mRefreshLayout.finishLoadMore();
    }
    // Cleared first so that each response replaces both entries instead of appending two more.
    mList.clear();
    MsgHomeBean.SystemBean systemBean = message.getSystem();
    mList.add(systemBean);
    // The chat entry reuses the SystemBean type. With no recent contact it is still added, keeping
    // its default fields.
    MsgHomeBean.SystemBean systemBean1 = new MsgHomeBean.SystemBean();
    // Asks the NIM message service, in its blocking form, for at most one recent contact, which
    // becomes the latest conversation shown.
    List<RecentContact> contacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock(1);
    if (contacts != null && contacts.size() > 0) {
      RecentContact recentContact = contacts.get(0);
      String msg = recentContact.getContent(); //消息内容
      systemBean1.setDate(TimeUtil.getTimeShowString(recentContact.getTime(), true));
      systemBean1.setMessage(msg);
    }
    mList.add(systemBean1);
    // Hands the rebuilt two-item list to the adapter as its new data.
    mMsgHomeAdapter.setNewData(mList);
    if (mMsgHomeAdapter.getData().size() == 0) {
      if (mNothingView == null) {
        // Inflated with a null parent, then attached to the adapter as a header below.
        mNothingView = LayoutInflater.from(mContext).inflate(R.layout.search_nothing, null);
        TextView nothingTv = mNothingView.findViewById(R.id.nothing_tv);
        ImageView nothingIv = mNothingView.findViewById(R.id.nothing_iv);
        nothingTv.setText(getString(R.string.nothing_common));
        nothingTv.setTextColor(getResources().getColor(R.color.gray_nomal));
        mMsgHomeAdapter.addHeaderView(mNothingView, 1);
      }
    }

  }

  @Override
  public void getMessagesFail() {
    // Steps page back after a failure unless it is 1; for example 3 becomes 2, while 1 stays 1.
    if (page != 1) {
      page = page - 1;
    }
  }

  @Override
  public void getMsgDetailSuccess(SysMsgBean message) {

  }

  @Override
  protected void refreshAfterLogin() {
  }
}
