/*
 * Shows a two-column grid of team entries under a header card, and loads the list page by page
 * through TeamListPresenter. mType picks the agent or the personal list, and it also sets the
 * header's code, title, colours and background when the view is built. A scroll listener raises
 * page and requests more entries. The presenter answers through the TeamListView callbacks, which
 * route successes into setDataBean and failures into a page rollback. page and isOnNext are the
 * state these paths share, so a request must settle before the next load-more can be sent.
 */
package com.obmetia.songfu.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.TeamAdapter;
import com.obmetia.songfu.bean.TeamListBean;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.presenter.TeamListPresenter;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.obmetia.songfu.view.TeamListView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class TeamFragment extends BaseFragment<TeamListPresenter<TeamListView>, TeamListView> implements OnRefreshLoadMoreListener, TeamListView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private TeamAdapter mTeamAdapter;
    /**
     * Holds the last page requested. getRequestData sets it to 1, each load-more raises it by one,
     * and a later page that fails or comes back empty lowers it again.
     */
    private int page;
    /**
     * Set when a load-more request goes out and cleared by every success and failure callback, so
     * scrolling cannot stack a second request for the next page.
     */
    private boolean isOnNext;
    private GridLayoutManager mGridLayoutManager;
    private List<TeamListBean.ItemsBean> mList;
    /**
     * 0 selects the agent team list and the agency code header; any other value selects the
     * personal list and the invitation code header.
     */
    private int mType;
    private boolean isNothingListShow;
    private boolean isAddNotiingView;
    private TextView nothing_tv;
    private TextView mCode_tv;
    private TextView mTitle_tv;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_teamlist;
    }

    public int getType() {
        return mType;
    }

    @Override
    protected TeamListPresenter<TeamListView> createPresenter() {
        return new TeamListPresenter<>();
    }


    @Override
    public void showErrorMessage(String msg, String errorType) {
    }

    @Override
    protected void refreshAfterLogin() {
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        initRecyclerView();
        isAddNotiingView = false;
    }

    /**
     * Restarts paging. With page at 1, setDataBean replaces the adapter data instead of appending
     * to it.
     */
    public void getRequestData() {
        page = 1;
        mRecyclerView.scrollToPosition(0);
        getList(page);

    }

    /**
     * When presenter is null, no request is sent and no callback follows.
     */
    private void getList(int page) {
        if (mType == 0) {
            if (presenter != null)
                presenter.getAgentTeamList(page);

        } else {
            if (presenter != null)
                presenter.getPersonTeamList(page);

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
    }

    /**
     * Returns this so it can be chained. initRecyclerView reads mType once for the header, while
     * getList reads it on every request.
     */
    public TeamFragment setData(int type) {
        this.mType = type;
        return this;
    }

    private LinearLayout mTotal_ll;
    private String mAgent_code;
    private String mInvite_code;

    /**
     * Builds a vertical grid of two columns and attaches the adapter. It then inflates a header
     * card whose code text comes from the "user" preferences, agent_code for type 0 and
     * invite_code otherwise.
     */
    private void initRecyclerView() {
        mTeamAdapter = new TeamAdapter(R.layout.score_list_item);
        mGridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mTeamAdapter.bindToRecyclerView(mRecyclerView);
        View inflate = View.inflate(mContext, R.layout.team_top_header, null);
        mCode_tv = inflate.findViewById(R.id.code_tv);
        mTotal_ll = inflate.findViewById(R.id.total_ll);
        mTitle_tv = inflate.findViewById(R.id.title_tv);
         mAgent_code = PreferencesUtil.readPreferences(mContext, "user", "agent_code");
         mInvite_code = PreferencesUtil.readPreferences(mContext, "user", "invite_code");
        if (mType == 0) {
            mCode_tv.setText(MyUtil.isNotEmptyString(mAgent_code));
            mCode_tv.setTextColor(getResources().getColor(R.color.baseColor));
            mTitle_tv.setTextColor(getResources().getColor(R.color.baseColor));

            mTitle_tv.setText(getString(R.string.agency_code));
            mTotal_ll.setBackground(getResources().getDrawable(R.drawable.img_codebg));
        } else {
            mCode_tv.setText(MyUtil.isNotEmptyString(mInvite_code));
            mTitle_tv.setText(getString(R.string.person_invitation));
            mCode_tv.setTextColor(getResources().getColor(R.color.color_44C4D3));
            mTitle_tv.setTextColor(getResources().getColor(R.color.color_44C4D3));

            mTotal_ll.setBackground(getResources().getDrawable(R.drawable.img_codebg02));
        }

        // The header is added at index 0, ahead of the data items.
        mTeamAdapter.addHeaderView(inflate, 0);
        mTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    //一样要加上头部
                    if (mGridLayoutManager.findLastVisibleItemPosition() == mTeamAdapter.getData().size() - 3) {
                        if (mTeamAdapter.getData().size() > 9) {

                            if (isOnNext) {
                                return;
                            }
                            // Raised before the request so that scroll events arriving while it is
                            // in flight return early above.
                            isOnNext = true;

                            // page is raised before the call, so the callbacks see the page just
                            // requested.
                            getList(++page);

                        }

                    }
                } catch (Exception e) {
                    // Exceptions from this check go to MyApplication.setError and are not
                    // rethrown.
                    MyApplication.setError(e);
                }
            }
        });
    }

    @Override
    public void getPersonTeamList(TeamListBean teamListBean) {
        setDataBean(teamListBean);

    }

    /**
     * Both success callbacks share this method. Page 1 replaces the list, or clears it when items
     * is null, and later pages append to it. Only Resources.NotFoundException is caught, so an
     * exception of any other type, such as one from a null teamListBean, reaches the caller.
     */
    private void setDataBean(TeamListBean teamListBean) {
        try {
            isOnNext = false;
            mList = teamListBean.getItems();
            if (page == 1) {
                if (mList == null) {
                    mTeamAdapter.getData().clear();
                    mTeamAdapter.notifyDataSetChanged();
                } else {
                    mTeamAdapter.setNewData(mList);
                }
            } else {
                // An empty later page undoes the increment. For example, if page 3 returns no
                // items, page drops to 2 and the next load-more asks for page 3 again.
                if (mList == null || mList.size() == 0) {
                    if (page != 1)
                        page--;
                } else {
                    mTeamAdapter.getData().addAll(mList);
                    mTeamAdapter.notifyDataSetChanged();
                }
            }
        } catch (Resources.NotFoundException e) {
            MyApplication.setError(e);
        }
    }

    @Override
    public void getPersonTeamListFail() {
        // Stepping back makes the retry ask for the same page. A failure on page 4 leaves page at
        // 3, and the next scroll trigger requests 4 again; page 1 is never lowered.
        isOnNext = false;
        if (page != 1)
            page--;

    }

    @Override
    public void getAgentTeamList(TeamListBean teamListBean) {
        setDataBean(teamListBean);
    }

    @Override
    public void getAgentTeamListFail() {
        // Same rollback as on the personal list failure, with isOnNext cleared so a retry can be
        // sent.
        isOnNext = false;
        if (page != 1)
            page--;
    }

    public void setChecked() {
        StatusBarUtil.setDarkMode(getActivity());
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {

            default:
                break;

        }
        return false;
    }
}
