/*
 * Shows the user's followed shops in a two-column grid that pages through the presenter with
 * pull-to-refresh and load-more, and falls back to a scrollable empty panel with a product grid
 * when there are none. init builds both grids and requests page 1. The view callbacks getShopList
 * and getShopListFail end the refresh layout's spinner and adjust the shared page counter. When
 * the shop adapter ends up empty, the refresh layout is hidden, the empty panel is shown, and
 * setNothingList fetches search results once, caching them in mSearchBean for the second grid. A
 * delayed handler message shortly after onCreate makes the refresh layout visible.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.SearchRecyclerAdapter;
import com.obmetia.songfu.adapter.ShopListAdapter;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopListBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.presenter.ShopSearchPresenter;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.view.ShopHotView;
import com.scrollablelayout.ScrollableLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 功能：我关注的店铺
 */
public class ShopFocusActivity extends BaseActivity<ShopSearchPresenter<ShopHotView>, ShopHotView> implements ShopHotView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener, OnLoadMoreListener {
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
    RecyclerView mRecyclerView;
    @BindView(R.id.nothing_iv)
    ImageView mNothingIv;
    @BindView(R.id.nothing_tv)
    TextView mNothingTv;
    @BindView(R.id.refresh_btn)
    Button mRefreshBtn;
    @BindView(R.id.nothing_original_rl)
    RelativeLayout mNothingOriginalRl;
    @BindView(R.id.shops_title_tv)
    TextView mShopsTitleTv;
    @BindView(R.id.cart_title_ll)
    LinearLayout mCartTitleLl;
    @BindView(R.id.top_all_ll)
    LinearLayout mTopAllLl;
    @BindView(R.id.nothing_rv)
    RecyclerView mNothingRv;
    @BindView(R.id.scroll)
    ScrollableLayout mScroll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Holds only the items from the latest page response; the adapter keeps the accumulated list.
     */
    private List<ShopListBean.ItemsBean> mList;
    private ShopListAdapter mShopListAdapter;
    private GridLayoutManager mGridLayoutManager;
    private List<String> mHistory;
    private int mCurrentState;
    private int mPoistion;
    private boolean isOnNext;
    private boolean mIsShowResult;
    private int lastPosition;
    private StringBuffer mHistoryTag;
    private SearchRecyclerAdapter mSearchRecyclerAdapter;
    private String mKeyword;
    private int isVisible;
    /**
     * Cached fallback search result. While it is null, setNothingList requests it; once it is set,
     * later calls only scroll the empty panel back to the top.
     */
    private SearchBean mSearchBean;
    /**
     * One-based page number. Load-more pre-increments it, and a failed or empty later page steps
     * it back, so after a miss it names the last page that arrived.
     */
    private int page;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopfocus);
        // Message 1 reaches mHandler 40 ms after the content view is set and shows the refresh
        // layout; finish_BaseActivity drops it if the activity finishes first.
        mHandler.sendEmptyMessageDelayed(1, 40);
    }

    /**
     * Catches any exception thrown while handling a message and passes it to
     * MyApplication.setError, so it does not propagate out of the callback.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    setShowSearchResult(true);
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }

            return false;
        }
    });

    @Override
    protected ShopSearchPresenter<ShopHotView> createPresenter() {
        return new ShopSearchPresenter<>();
    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        if (mHandler != null) {
            // The null token removes every pending callback and message, so the delayed message
            // cannot touch views after finishing.
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    protected void init() throws Exception {
        super.init();
        page = 1;
        mKeyword = "";
        mToolbarTitle.setText(getString(R.string.mine_about_foucusShops));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Both grids and their adapters are created before the request on the last line, because
        // getShopList and search write into these adapters.
        initRecyclerView();
        initNothingRecyclerView();
        presenter.getShopFocusList(page);
    }

    private void initRecyclerView() {
        // The activity handles both gestures itself: refresh resets to page 1 and load-more asks
        // for the next page.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mShopListAdapter = new ShopListAdapter(R.layout.shop_list_item);
        mShopListAdapter.setStatus(1);
        mGridLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The grid is not nested-scrolled and keeps up to 15 off-screen views cached.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mRecyclerView.setAdapter(mShopListAdapter);
        mShopListAdapter.setOnItemChildClickListener(this);
        mShopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped shop's home screen and passes its id under the key shopId;
                // position indexes the adapter's current data.
                startActivity(new Intent(mContext, ShopHomeActivity.class).putExtra("shopId", mShopListAdapter.getData().get(position).getId()));
            }
        });
    }

    /**
     * isAll true reveals the no-followed-shops area; false leaves its visibility as the caller set
     * it. The fallback search is requested only until mSearchBean is cached; after that, the grid
     * and the scroll container return to the top.
     */
    private void setNothingList(boolean isAll) {
        if (isAll) {//无关注的店铺
            mNothingOriginalRl.setVisibility(View.VISIBLE);
        }

        if (mSearchBean == null) {
            // Passes null, 1 and null to the presenter unchanged; the answer comes back through
            // search or searchFail.
            presenter.getSearch(null, 1, null);
        } else {
            mNothingRv.scrollToPosition(0);
            mScroll.scrollTo(0, 0);
        }
    }

    @Override
    public void search(SearchBean searchBean) {
        // Caching here makes later setNothingList calls skip the request; the fallback grid's
        // contents are then replaced with the result's items.
        this.mSearchBean = searchBean;
        mSearchRecyclerAdapter.setNewData(searchBean.getItems());

    }

    @Override
    public void searchFail() {

    }

    private void initNothingRecyclerView() {
        mSearchRecyclerAdapter = new SearchRecyclerAdapter(R.layout.homerecycle_item_goodslist);
        // Reassigns the shared mGridLayoutManager field, so after init it refers to the fallback
        // grid's manager rather than the shop grid's.
        mGridLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        mNothingRv.setLayoutManager(mGridLayoutManager);
        mNothingRv.setHasFixedSize(true);
        mNothingRv.setNestedScrollingEnabled(false);
        mNothingRv.setItemViewCacheSize(15);
        mNothingRv.setAdapter(mSearchRecyclerAdapter);
        mSearchRecyclerAdapter.setOnItemChildClickListener(this);
        // Registers this grid as the container that the ScrollableLayout's helper tracks for
        // scrolling.
        mScroll.getHelper().setCurrentScrollableContainer(mNothingRv);

    }

    @Override
    protected void refreshAfterLogin() {
    }


    @OnClick(R.id.back_img)
    public void onClick(View view) {
        // Taps that NoDoubleClickUtils reports as repeats are dropped before the view id is
        // dispatched.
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

    /**
     * The delayed handler message calls this with true. With false, both the list and the empty
     * area are hidden and the fallback search is triggered through setNothingList(false).
     */
    public void setShowSearchResult(boolean isShowSearchResult) {
        this.mIsShowResult = isShowSearchResult;
        if (isShowSearchResult) {
            mRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            mNothingOriginalRl.setVisibility(View.GONE);

            mRefreshLayout.setVisibility(View.GONE);
            setNothingList(false);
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

    @Override
    public void showErrorMessage(String code, String msg) {

    }

    @Override
    public void getShopList(ShopListBean shopListBean) {
        // Stops whichever spinner is running before the data is handled, so a refresh or load-more
        // ends even when the response is empty.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        isOnNext = false;
        // Starts from the list state, with the shop grid shown and the empty panel hidden; the
        // emptiness check below can switch this back.
        mScroll.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mList = shopListBean.getItems();
        // Page 1, from the initial load or a pull-to-refresh, replaces the adapter contents; later
        // pages append to them.
        if (page == 1) {
            // With null items the adapter is emptied and the empty-state check below shows the
            // no-followed-shops message.
            if (mList == null) {
                mShopListAdapter.getData().clear();
                mShopListAdapter.notifyDataSetChanged();
            } else {
                mShopListAdapter.setNewData(mList);
            }

        } else {
            // A null or empty later page means there are no more shops. page is stepped back so
            // the next load-more asks for the same number again (an empty page 3 leaves page at
            // 2). The return skips the emptiness check because earlier items remain.
            if (mList != null && mList.size() != 0) {
                mShopListAdapter.getData().addAll(mList);
                mShopListAdapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    page--;
                }
                return;
            }
        }
        //关注的店铺为空
        if (mShopListAdapter.getData().size() == 0) {
            // Switches to the scrollable empty panel, sets its message and calls
            // setNothingList(true) to show the no-followed-shops area and load fallback products.
            mRefreshLayout.setVisibility(View.GONE);
            mScroll.setVisibility(View.VISIBLE);
            SpannableString sps = new SpannableString(getString(R.string.shopfocus_nothing));
            mNothingTv.setText(sps);
            setNothingList(true);
        }

    }

    @Override
    public void getShopListFail() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        isOnNext = false;
        // Undoes the load-more increment so a retry requests the failed page again; for example, a
        // failed page 4 leaves page at 3, while page 1 stays at 1.
        if (page != 1) {
            page--;
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the fallback search adapter's data. A goods tap opens that item's
        // details with its id under the key id; the cart icon asks the presenter for that item's
        // details.
        switch (view.getId()) {
            case R.id.goodsShow_ll://点击商品，查看商品详情
                startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id", mSearchRecyclerAdapter.getData().get(position).getId()));
                break;
            case R.id.cart_img:
                presenter.getGoodsDetails(mSearchRecyclerAdapter.getData().get(position).getId());
                break;
            default:
                break;
        }

        return false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increments, so page already holds the requested number when getShopList tests page
        // == 1.
        presenter.getShopFocusList(++page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes getShopList replace the list rather than append to it.
        page = 1;
        presenter.getShopFocusList(page);
    }
}
