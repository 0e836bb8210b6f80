/*
 * Shows shops in a two-column grid fed by ShopListPresenter in pages, and asks for the next page
 * when the user scrolls near the end. setData sets the level, province and search mode that init
 * reads, and getRequestData starts a fresh search from page 1. When a search finds no shops, the
 * shop grid is hidden. A message with the keyword highlighted is shown instead, over a grid of
 * goods from presenter.getSearch. The scroll listener and the presenter callbacks share page,
 * isOnNext and isNothingListShow, so paging and the fallback screen stay in step.
 */
package com.obmetia.songfu.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.GoodsDetailActivity;
import com.obmetia.songfu.activity.SearchActivity;
import com.obmetia.songfu.activity.ShopHomeActivity;
import com.obmetia.songfu.adapter.BuyCartAdapter;
import com.obmetia.songfu.adapter.SearchRecyclerAdapter;
import com.obmetia.songfu.adapter.ShopListAdapter;
import com.obmetia.songfu.bean.CityBean;
import com.obmetia.songfu.bean.CommonBannerBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopListBean;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.presenter.ShopListPresenter;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.obmetia.songfu.view.ShopListView;
import com.scrollablelayout.ScrollableLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺列表
 */
public class ShopListFragment extends BaseFragment<ShopListPresenter<ShopListView>, ShopListView> implements
        OnRefreshLoadMoreListener,
        ShopListView,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Set to an empty string by setData and passed unchanged with every getShopList request.
     */
    private String mProvinceName;
    private List<ShopListBean.ItemsBean> mList;
    /**
     * Current 1-based page. The scroll listener increments it before asking for the next page. An
     * empty or failed page steps it back.
     */
    private int page;
    private SearchActivity mActivity;
    private GridLayoutManager mGridLayoutManager;
    /**
     * True while a next-page request is pending, so scrolling sends only one request at a time.
     * getShopList and getShopListFail clear it.
     */
    private boolean isOnNext;
    private ShopListAdapter mShopListAdapter;
    private BuyCartAdapter adapter;
    private int mLevelId;
    private boolean isOther;
    /**
     * Set by setData. When true, init does not fetch, and an empty result shows the goods fallback
     * instead of an empty view.
     */
    private boolean isSearch;


    @Override
    protected ShopListPresenter<ShopListView> createPresenter() {
        return new ShopListPresenter<>();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shoplist;
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        page = 1;
        mList = new ArrayList<>();
        initRecyclerView();
        initNothingRecyclerView();
        // In search mode no request is made here, so nothing loads until getRequestData is called
        // with a keyword.
        if(!isSearch) {
            getRequestData(null);

        }
    }

    /* 无结果时  继续搜索时 的 界面*/
    private SearchRecyclerAdapter mSearchRecyclerAdapter;
    private GridLayoutManager mNothingGridLayoutManager;
    /**
     * Builds the fallback goods grid shown when a search finds no shops. Its child clicks go to
     * onItemChildClick.
     */
    private void initNothingRecyclerView() {
        mSearchRecyclerAdapter = new SearchRecyclerAdapter(R.layout.homerecycle_item_goodslist);
        mNothingGridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mNothingRv.setLayoutManager(mNothingGridLayoutManager);
        mNothingRv.setHasFixedSize(true);
        mNothingRv.setNestedScrollingEnabled(false);
        mNothingRv.setItemViewCacheSize(15);
        mNothingRv.setAdapter(mSearchRecyclerAdapter);
        mSearchRecyclerAdapter.setOnItemChildClickListener(this);
        // Makes mNothingRv the list that the ScrollableLayout scrolls together with its header.
        mScroll.getHelper().setCurrentScrollableContainer(mNothingRv);
    }


    /**
     * True while the goods fallback is showing. The scroll listener checks it so no further shop
     * pages are requested.
     */
    private boolean isNothingListShow;
    /**
     * 刷新数据  search 搜索后要刷新主页数据
     * @param keywords 搜索关键字
     */
    public void getRequestData(String keywords) {
        // Cleared here so that scroll paging works again for the new keyword.
        isNothingListShow = false;  /* 尚未有 第二界面 没有搜索内容 的搜索关键字 相关的商品 结果 ListShow */
        page = 1;
        mKeywords = keywords;
        // If the presenter does not exist yet, the request is skipped, but page and keyword are
        // still stored for later calls.
        if (presenter != null) {
            presenter.getShopList(page, mProvinceName, mLevelId, mKeywords);
        }
    }


    private String mKeywords;
    /**
     * Returns this so it can be chained after construction. The level is always 0 and the province
     * empty.
     */
    public ShopListFragment setData(SearchActivity activity, boolean isSearch) {
       mLevelId = 0;
       mActivity = activity;
       mProvinceName = "";
       this.isSearch = isSearch;
       return this;
    }

    private void initRecyclerView() {
        mShopListAdapter = new ShopListAdapter(R.layout.shop_list_item);
        mGridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mRecyclerView.setAdapter(mShopListAdapter);
        mShopListAdapter.setOnItemChildClickListener(this);
        // Opens the shop's home screen, passing the tapped item's id as "shopId".
        mShopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //店铺详情
                startActivity(new Intent(mContext, ShopHomeActivity.class)
                        .putExtra("shopId", mShopListAdapter.getData().get(position).getId()));
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An exception here is handed to MyApplication.setError instead of escaping the
                // scroll callback.
                try {
                    // This fires once the last visible position reaches size - 3 and more than 9
                    // shops are loaded. For example, with 20 shops it fires when position 17 or
                    // later becomes the last visible one.
                    if (mGridLayoutManager.findLastVisibleItemPosition() >= (mShopListAdapter.getData().size() - 3) &&
                            mShopListAdapter.getData().size() > 9) {
                        if (isOnNext) {
                            return;
                        }
                        isOnNext = true;
                        // isOnNext is already true at this point, so paging stays blocked until
                        // the next getShopList or getShopListFail response clears it.
                        if(isNothingListShow) return;
                        // page is pre-incremented, so page 2 is requested after page 1.
                        // setPageData or getShopListFail steps it back if that page brings
                        // nothing.
                        presenter.getShopList(++page, mProvinceName, mLevelId,mKeywords);
                    }
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }
        });


    }

    public void setChecked() {
        StatusBarUtil.setDarkMode(getActivity());
    }


    @Override
    public boolean onItemChildClick(final BaseQuickAdapter adapter, final View view, int position) {
        switch (view.getId()) {
            case R.id.cart_img:
                //加入购物车
                int goodsId = mSearchRecyclerAdapter.getData().get(position).getId();
                presenter.getGoodsDetails(goodsId);
                break;
            case R.id.goodsShow_ll:
                //商品详情
                startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id", mSearchRecyclerAdapter.getData().get(position).getId()));
                break;
        }
        return false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void addCartSuccess(EmptyBean bean) {
        super.addCartSuccess(bean);
    }


    @Override
    protected void refreshAfterLogin() {

    }


    @Override
    public void getShopList(ShopListBean bean) {
        if (mActivity != null) {
            // Only set when the fragment was given its activity through setData.
            mActivity.setTotolShop(bean.getMeta().getTotal());
        }
        isOnNext = false;
        //老数据 新数据 处理 分页
        setPageData(bean.getItems());

        /* search 时的 特殊处理 -> 第二界面 无搜索结果 */
        mScroll.setVisibility(View.GONE);
        // Every response first restores the shop grid. Only the search-mode empty branch below
        // hides it again.
        mRecyclerView.setVisibility(View.VISIBLE);
        //为空的处理
        View view ;
        // The check uses the adapter's whole data, so an empty later page that leaves earlier
        // shops in place does not reach this branch.
        if (mShopListAdapter.getData().size() == 0) {
            if(!isSearch) {
                // Outside search mode the adapter's empty view shows the message, and a null
                // keyword becomes an empty string.
                view = LayoutInflater.from(mContext).inflate(R.layout.search_nothing, null);
                nothing_tv = view.findViewById(R.id.nothing_tv);
                ImageView mNothingIv = view.findViewById(R.id.nothing_iv);
                nothing_tv.setText(getString(R.string.search_nothing1) + (mKeywords == null ? "" : mKeywords) + getString(R.string.search_nothing3));
                mShopListAdapter.setEmptyView(view);
            }else{
                mRecyclerView.setVisibility(View.GONE);
                mScroll.setVisibility(View.VISIBLE);
                // In this branch mKeywords must be non-null, because its length sets the span end.
                // With a first string of length 5 and the keyword "tea", characters 5 to 8 are
                // coloured.
                SpannableString str = new SpannableString(getString(R.string.search_nothing1) + mKeywords + getString(R.string.search_nothing3));
                str.setSpan(new ForegroundColorSpan(Color.parseColor("#F27626")),
                        getString(R.string.search_nothing1).length(), getString(R.string.search_nothing1).length() +
                                mKeywords.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mNothingTv.setText(str);
                // Set before setNothingList so that scroll paging stops while the goods grid is
                // shown.
                isNothingListShow = true;
                setNothingList();
            }
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. For example, if page 3 comes back
     * empty, page drops to 2, so the next scroll asks for 3 again.
     */
    private void setPageData(List<ShopListBean.ItemsBean> items) {
        if (page == 1) {
            mList.clear();
            if (items == null || items.size() == 0) {
                // An empty first page clears the adapter in place and refreshes the grid, so old
                // shops from an earlier keyword disappear.
                mShopListAdapter.getData().clear();
                mShopListAdapter.notifyDataSetChanged();
                return;
            }
            mList.addAll(items);
            mShopListAdapter.setNewData(mList);
        } else {
            if (items == null || items.size() == 0) {
                if (page != 1) {
                    page--;
                }
                return;
            }
            mShopListAdapter.getData().addAll(items);
            mShopListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These fields are filled and cleared by ShopListFragment_ViewBinding.
     */
    @BindView(R.id.nothing_tv)
    TextView mNothingTv;
    /**
     * 没有内容时 search 特殊处理 进行商品列表搜索
     */
    @BindView(R.id.nothing_rv)
    RecyclerView mNothingRv;
    @BindView(R.id.scroll)
    ScrollableLayout mScroll;
    /**
     * The goods are fetched only once. Once mSearchBean holds a result, later empty searches only
     * scroll the grid and layout back to the top. This sets page to 1, a value it shares with shop
     * paging.
     */
    private void setNothingList() {
        if(mSearchBean == null) {
            page = 1;
            presenter.getSearch(page);
        }else{
            mNothingRv.scrollToPosition(0);
            mScroll.scrollTo(0,0);
        }
    }




    /*search商品列表*/
    @Override
    public void search(SearchBean bean) {
        // Keeping the bean makes setNothingList reuse these goods instead of requesting them
        // again.
        mSearchBean = bean;
        mSearchRecyclerAdapter.setNewData(mSearchBean.getItems());
    }


    private SearchBean mSearchBean;
    private TextView nothing_tv;
    @BindView(R.id.refresh_btn)
    Button mRefreshBtn;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.nothing_iv)
    ImageView mNothingIv;
    @BindView(R.id.shops_title_tv)
    TextView mShopsTitleTv;
    @BindView(R.id.cart_title_ll)
    LinearLayout mCartTitleLl;
    @BindView(R.id.top_ll)
    LinearLayout mTopLl;

    @Override
    public void getShopListFail() {
        isOnNext = false;
        if (page != 1) {
            page--;
        }
    }

    /**
     * The city, banner and error callbacks of ShopListView do nothing in this fragment.
     */
    @Override
    public void getCities(CityBean bean) {}

    @Override
    public void getBanner(CommonBannerBean bean) {}

    @Override
    public void showErrorMessage(String errorMessage, String errorCode) {}
}
