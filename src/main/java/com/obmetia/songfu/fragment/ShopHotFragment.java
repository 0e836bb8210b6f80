/*
 * Shows a shop's goods as a two-column grid of paged search results, and switches to a recommended
 * list when a keyword search finds nothing. setData stores the shop, filter and keyword before
 * init, and initView builds both grids, then requests page 1 unless in search mode. The presenter
 * answers through search or searchFail. judgeNoting picks the adapter by isNothingListShow, and
 * setPageData appends each page into the shared mList. page goes up on load more and back down
 * when a later page comes back empty or fails, so the next scroll asks for the same page again.
 * Tapping an item opens goods details or asks the presenter for the goods for the cart.
 */
package com.obmetia.songfu.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.GoodsDetailActivity;
import com.obmetia.songfu.activity.SearchActivity;
import com.obmetia.songfu.adapter.BuyCartAdapter;
import com.obmetia.songfu.adapter.SearchRecyclerAdapter;
import com.obmetia.songfu.bean.BuyCartShowBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopListBean;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.presenter.ShopHotPresenter;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.obmetia.songfu.view.ShopHotView;
import com.scrollablelayout.ScrollableHelper;
import com.scrollablelayout.ScrollableLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopHotFragment extends BaseFragment<ShopHotPresenter<ShopHotView>,ShopHotView> implements OnRefreshLoadMoreListener, ShopHotView, BaseQuickAdapter.OnItemChildClickListener, ScrollableHelper.ScrollableContainer {
    private boolean isOnNext;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.nothing_rv)
    RecyclerView mSwipeTarget;
    @BindView(R.id.nothing_iv)
    ImageView mNothingIv;
    @BindView(R.id.nothing_tv)
    TextView mNothingTv;
    @BindView(R.id.refresh_btn)
    Button mRefreshBtn;
    @BindView(R.id.shops_title_tv)
    TextView mShopsTitleTv;
    @BindView(R.id.cart_title_ll)
    LinearLayout mCartTitleLl;
    @BindView(R.id.top_ll)
    LinearLayout mTopLl;
    @BindView(R.id.scroll)
    ScrollableLayout mScroll;
    @BindView(R.id.nothing_top_view)
    View mNothingTopView;
    @BindView(R.id.nothing_original_rl)
    RelativeLayout mNothingOriginalRl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.total_ll)
    LinearLayout mTotalLl;
    /**
     * True while the no-results layout and recommended list are shown, and decides which adapter
     * receives the next search response.
     */
    private boolean isNothingListShow;
    private BuyCartAdapter adapter;
    private String isHot;
    /**
     * One list shared across pages, handed by setNewData to whichever adapter was filled last.
     */
    private List<HotGoodsBean> mList;
    private SearchActivity mActivity;
    /**
     * 1-based number of the page last requested.
     */
    private int page;
    private int shopId;
    private boolean isOther;
    private boolean isRefreshView;
    private SearchRecyclerAdapter mSearchRecyclerAdapter;
    private StringBuffer mDeleteSb;
    private ArrayList<Integer> mRemoveList;
    private ArrayList<BuyCartShowBean> mShopCartList;
    private MyGridLayoutManager mGridLayoutManager;
    private MyGridLayoutManager mNothingGridLayoutManager;
    private SearchRecyclerAdapter mNothingAdapter;
    private TextView nothing_tv;
    /**
     * Only message 1 is handled, redrawing both the recommended grid and its scroll container.
     * Errors go to MyApplication.setError rather than crashing the handler.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    mSwipeTarget.invalidate();
                    mScroll.invalidate();
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }
            return false;
        }
    });
    private boolean isSearch;
    private String mKeywords;
    /**
     * Passed with every request: 1 when the fragment loads its own data at start, 0 in search
     * mode.
     */
    private int mPosition;
    private SearchBean mSearchBean;
    private String mIs_purchase;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shophot;
    }

    @Override
    protected void init() {
        initView();
    }

    @Override
    protected ShopHotPresenter<ShopHotView> createPresenter() {
        return new ShopHotPresenter<>();
    }
    //初始化商品列表
    private void initNothingRecyclerView() {
        mNothingAdapter = new SearchRecyclerAdapter(R.layout.homerecycle_item_goodslist);
        mNothingAdapter.setOnItemChildClickListener(this);
        // The recommended grid keeps nested scrolling off and is registered as the
        // ScrollableLayout's current container, so the outer layout drives its scrolling.
        mNothingGridLayoutManager = new MyGridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(mNothingGridLayoutManager);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setNestedScrollingEnabled(false);
        mSwipeTarget.setItemViewCacheSize(15);
        mScroll.getHelper().setCurrentScrollableContainer(mSwipeTarget);
        mNothingAdapter.bindToRecyclerView(mSwipeTarget);
    }

    //初始化界面
    private void initView() {
        page = 1;
        mList = new ArrayList<>();
        initRecyclerView();
        initNothingRecyclerView();
        isNothingListShow = false;
        // In search mode nothing is fetched here, and results wait for an external getRequestData
        // call with the user's keywords.
        if (!isSearch) {
            mPosition = 1;
            getRequestData(mKeywords);
        } else {
            mPosition = 0;
        }
    }
    //按关键词请求第一页数据
    public void getRequestData(String keywords) {
        // Resets paging and leaves recommendation mode, so the response replaces the list in the
        // main result grid.
        page = 1;
        isNothingListShow = false;
        this.mKeywords = keywords;
        // When the presenter is not yet created, the request is silently skipped.
        if (presenter != null)
            presenter.getSearch(page, shopId, isHot, mKeywords, mIs_purchase, mPosition);
    }

    /**
     * Values are read by initView and later requests, so they affect the first load only if set
     * before init runs. Returns this for chaining.
     */
    public ShopHotFragment setData(int id, String value, String keywords, SearchActivity activity, boolean isSearch, String is_purchase) {
        mKeywords = keywords;
        shopId = id;
        isHot = value;
        mActivity = activity;
        this.isSearch = isSearch;
        mIs_purchase = is_purchase;
        return this;
    }

    private void initRecyclerView() {
        mSearchRecyclerAdapter = new SearchRecyclerAdapter(R.layout.homerecycle_item_goodslist);
        mSearchRecyclerAdapter.setOnItemChildClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh is off and only load-more is enabled, so paging from this layout moves
        // forward only.
        mRefreshLayout.setEnableRefresh(false);
        mGridLayoutManager = new MyGridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mSearchRecyclerAdapter.bindToRecyclerView(mRecyclerView);
    }

    public void setChecked() {
        StatusBarUtil.setDarkMode(getActivity());
    }

    @Override
    public void search(SearchBean data) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        isOnNext = false;
        // judgeNoting runs first so the adapter already holds this response when the emptiness
        // check below reads it.
        judgeNoting(data);
        // The empty handling runs once per no-result search, because setNothingList sets
        // isNothingListShow and the recommended response then skips this block.
        if (mSearchRecyclerAdapter.getData().size() == 0 && !isNothingListShow) {
            //如果数据为空则显示自定义的View
            if (!isSearch) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.search_nothing, null);
                nothing_tv = inflate.findViewById(R.id.nothing_tv);
                ImageView nothing_iv = inflate.findViewById(R.id.nothing_iv);
                nothing_tv.setText(getString(R.string.search_nothing0));
                mSearchRecyclerAdapter.setEmptyView(inflate);
            } else {
                mRefreshLayout.setVisibility(View.GONE);
                mScroll.setVisibility(View.VISIBLE);
                // The keyword is placed between two string resources so that only it can be
                // coloured.
                SpannableString spannableString = new SpannableString(getString(R.string.search_nothing1) + mKeywords + getString(R.string.search_nothing2));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F27626"));//改变字体颜色
                // The span starts right after the first resource and covers the keyword length:
                // with a 5-character prefix and keyword "tea", characters 5 to 8 are coloured.
                spannableString.setSpan(colorSpan, getString(R.string.search_nothing1).length(), getString(R.string.search_nothing1).length() + mKeywords.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mNothingTv.setText(spannableString);
                isNothingListShow = true;
                setNothingList();
            }
        }

    }
    //填充列表数据
    private void setPageData(List<HotGoodsBean> list, BaseQuickAdapter adapter) {
        // Page 1 with no items empties the adapter. A later page with no items keeps the list and
        // undoes the increment, so page 3 returning nothing sets page back to 2.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                // mList was cleared by judgeNoting for page 1, so addAll starts fresh here and
                // appends for later pages.
                mList.addAll(list);
                adapter.setNewData(mList);
            }
        } else if (list == null || list.size() == 0) {
            if (page != 1) page = page - 1;
        } else {
            mList.addAll(list);
            adapter.setNewData(mList);
        }
    }
    //判断显示搜索结果或无结果时的推荐列表,显示对应的布局
    private void judgeNoting(SearchBean data) {
        List<HotGoodsBean> items = data.getItems();
        // Here the response is the recommended list, so it goes to the recommended adapter and the
        // activity is told the result total is "0".
        if (isNothingListShow) {
            if (page == 1) {
                mList.clear();
            }
            mTopLl.setVisibility(View.VISIBLE);
            mSearchBean = data;
            setPageData(items, mNothingAdapter);
            if (mActivity != null) mActivity.setTotolGoods("0");
        } else {
            // A normal result response shows the refresh layout, hides the no-results container
            // and reports the server's total to the activity.
            mRefreshLayout.setVisibility(View.VISIBLE);
            mScroll.setVisibility(View.GONE);
            if (page == 1) {
                mList.clear();
            }
            setPageData(items, mSearchRecyclerAdapter);
            if (mActivity != null) mActivity.setTotolGoods(data.getMeta().getTotal());
        }


    }

    private void setNothingList() {
        page = 1;
        // Asks for page 1 with shop id -1, hot flag "1" and an empty keyword, using the current
        // purchase flag and mPosition.
        if (presenter != null)
            presenter.getSearch(page, -1, "1", "", mIs_purchase, mPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending redraw messages so none run after the fragment is destroyed.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showErrorMessage(String code, String message) {

    }

    @Override
    public void getShopList(ShopListBean data) {

    }

    @Override
    public void getShopListFail() {

    }

    @Override
    public void searchFail() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        isOnNext = false;
        // Undoes the increment from onLoadMore so the failed page is requested again. Page 1 is
        // never lowered.
        if (page != 1) page = page - 1;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is increased before the call, and search or searchFail later keeps or undoes
        // that step.
        presenter.getSearch(++page, shopId, isHot, mKeywords, mIs_purchase, mPosition);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getRequestData(mKeywords);
    }


    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.goodsShow_ll://进入商品详情
                // Positions come from the result grid unless it is empty, in which case the tap
                // must have come from the recommended grid.
                List<HotGoodsBean> data1 = mSearchRecyclerAdapter.getData();
                if (data1.size() == 0) data1 = mNothingAdapter.getData();
                startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id", data1.get(position).getId()));
                break;

            case R.id.cart_img:
                List<HotGoodsBean> data = mSearchRecyclerAdapter.getData();
                if (data.size() == 0) data = mNothingAdapter.getData();
                presenter.getGoodsDetails(data.get(position).getId());
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    public void addCartSuccess(EmptyBean data) {
        super.addCartSuccess(data);
    }

    @Override
    public View getScrollableView() {
        // Gives the ScrollableLayout helper the result grid, while initNothingRecyclerView
        // registers the recommended grid directly.
        return mRecyclerView;
    }
}
