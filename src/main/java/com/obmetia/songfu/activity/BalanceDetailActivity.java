/*
 * Shows a paged balance-detail list in a two-column grid and loads further pages as the user
 * scrolls. init resets page to 1, builds the adapter and RecyclerView, and asks the presenter for
 * the first page. The presenter answers through getMoneyRecordSuccess or getMoneyRecordFail. The
 * scroll listener and these callbacks share page and isOnNext. The listener sets the flag and
 * advances page before each request. Each callback clears the flag, and a failed or empty later
 * page steps page back by one. Page 1 replaces the list contents, and later pages are appended.
 */
package com.obmetia.songfu.activity;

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

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.BalanceListAdapter;
import com.obmetia.songfu.bean.BalanceDetailBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.BalanceDetailPresenter;
import com.obmetia.songfu.view.BalanceDetailView;

import java.util.List;

public class BalanceDetailActivity extends BaseActivity<BalanceDetailPresenter<BalanceDetailView>,BalanceDetailView> implements BalanceDetailView,BaseQuickAdapter.OnItemChildClickListener {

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
    /**
     * Placeholder shown when the list is empty; the null check in getMoneyRecordSuccess means it
     * is inflated at most once.
     */
    private View mNothingView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private BalanceListAdapter mBalanceListAdapter;
    /**
     * 1-based number of the page most recently requested; the callbacks read it to decide between
     * replacing and appending.
     */
    private int page;
    private GridLayoutManager mGridLayoutManager;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balancedetail);
        ButterKnife.bind(this);

    }


    @Override
    protected BalanceDetailPresenter<BalanceDetailView> createPresenter() {
        return new BalanceDetailPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        // Reset before the first request so that the success callback treats the reply as a
        // replacement, not an append.
        page=1;
        mClickTv.setVisibility(View.VISIBLE);

        mToolbarTitle.setText(getString(R.string.balance_detail_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initRecyclerview();
        presenter.getMoneyRecord(page);
    }

    private void initRecyclerview() {
        mBalanceListAdapter= new BalanceListAdapter(R.layout.balancedetail_list_item);
        // Two columns, vertical scrolling, not reversed.
        mGridLayoutManager=   new GridLayoutManager(mContext, 2 , GridLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        // Fixed size tells RecyclerView that adapter changes do not resize the view itself; up to
        // 15 offscreen item views are kept ready for reuse.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mBalanceListAdapter.bindToRecyclerView(mRecyclerView);
        mBalanceListAdapter.setOnItemChildClickListener(this);
        // Empty listener: tapping a whole item does nothing.
        mBalanceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next load fires only when the last visible position reaches size - 3 and more
                // than 9 items are loaded. For example, with 10 items it fires from position 7 on.
                try {
                    // load the next page when the list is scrolled near its end
                    if (mGridLayoutManager.findLastVisibleItemPosition() >= mBalanceListAdapter.getData().size() - 3&& mBalanceListAdapter.getData().size() > 9) {
                        // onScrolled fires many times per gesture, so this flag keeps a second
                        // request from going out while one is still pending.
                        if (isOnNext)
                            return;
                        isOnNext = true;
                        // Advanced before the request; getMoneyRecordFail and an empty reply undo
                        // this increment.
                        page++;
                        presenter.getMoneyRecord(page);
                    }
                } catch (Exception e) {
                    // Errors are passed to MyApplication.setError rather than thrown out of the
                    // scroll callback.
                    MyApplication.setError(e);
                }
            }
        });
    }

    @OnClick({R.id.back_img})
    public void onClick(View view){
        // Only the back image is bound to this handler; it closes the screen.
        if(view.getId()==R.id.back_img) {
            finishActivity();
            return;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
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


    /**
     * Items from the most recent reply.
     */
    private  List<BalanceDetailBean.ItemsBean> mList;
    /**
     * True from the moment a next-page request is sent until either callback runs.
     */
    private boolean isOnNext;

    @Override
    public void getMoneyRecordSuccess(BalanceDetailBean bean) {
        // Cleared first so that a later scroll can request again, whichever branch below returns.
        isOnNext = false;
        mList = bean.getItems();
        if (page == 1) {
            // A null item list on page 1 empties the adapter instead of handing null to
            // setNewData.
            if (mList == null) {
                mBalanceListAdapter.getData().clear();
                mBalanceListAdapter.notifyDataSetChanged();
            } else {
                mBalanceListAdapter.setNewData(mList);
            }
        } else {
            // An empty later page is taken as the end of the data. For example, if page 3 comes
            // back empty, page returns to 2 and the next scroll near the end asks for page 3
            // again.
            if (mList == null || mList.size() == 0) {
                if (page != 1) {
                    page--;
                }
                return;
            }

            // New items are added to the adapter's own list, and then the whole list is redrawn.
            mBalanceListAdapter.getData().addAll(mList);
            mBalanceListAdapter.notifyDataSetChanged();
        }
        // Added only when nothing is loaded and no placeholder exists yet, so repeated empty
        // replies do not stack headers.
        if( mBalanceListAdapter.getData().size()==0&&mNothingView == null) {
            mNothingView = LayoutInflater.from(mContext).inflate(R.layout.search_nothing, null);
            TextView search_Tv = mNothingView.findViewById(R.id.nothing_tv);
            ImageView search_iv = mNothingView.findViewById(R.id.nothing_iv);
            search_Tv.setText(getString(R.string.nothing_common));
            search_Tv.setTextColor(getResources().getColor(R.color.gray_nomal));
         mBalanceListAdapter.addHeaderView(mNothingView, 1);
        }

    }

    @Override
    public void getMoneyRecordFail() {
        isOnNext = false;
        // A failure on page 1 keeps page at 1; a failure on a later page steps back, for example
        // from 4 to 3, so that the same page is retried.
        if (page != 1) {
            page--;
        }
    }

    @Override
    public void showErrorMessage(String code, String msg) {

    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false reports that child clicks are not handled here.
        return false;
    }

    @Override
    protected void refreshAfterLogin() {

    }

}
