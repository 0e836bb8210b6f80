/*
 * Shows a company home page as one scrolling list: a header view with a banner, a three-column
 * shop grid and links, above a two-column goods grid that supports pull-to-refresh and paged
 * load-more. The presenter is asked for a page number, and getCompanyHomeSuccess or
 * getCompanyHomeFail reports back and updates the shared page counter. The banner and shop grid
 * live inside the header, so initRecyclerView must run before any response arrives. A WeakHandler
 * message loop calls countDown about once a second, and the host activity forwards pause and
 * resume so banner videos stop and restart.
 */
package com.obmetia.songfu.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.CompanyHomeActivity;
import com.obmetia.songfu.activity.GoodsDetailActivity;
import com.obmetia.songfu.activity.GoodsListActivity;
import com.obmetia.songfu.activity.ShopHomeActivity;
import com.obmetia.songfu.adapter.BannerMultipleTypesAdapter;
import com.obmetia.songfu.adapter.OrderListAdapter;
import com.obmetia.songfu.adapter.SearchRecyclerAdapter;
import com.obmetia.songfu.adapter.ShopRvAdapter;
import com.obmetia.songfu.bean.ClassifyBean;
import com.obmetia.songfu.bean.CommonBannerBean;
import com.obmetia.songfu.bean.CompanyHomeBean;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.bean.OrderListShowBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.presenter.CompanyHomePresenter;
import com.obmetia.songfu.ui.SampleCoverVideo;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.CompanyHomeView;
import com.obmetia.songfu.viewholder.VideoHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CompanyFragment extends BaseFragment<CompanyHomePresenter<CompanyHomeView>, CompanyHomeView> implements OnRefreshLoadMoreListener, CompanyHomeView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private int classifyId;
    private Banner mBanner;
    private RecyclerView mShops_rv;
    private TextView nothing_tv;
    private boolean isOther;
    private OrderListAdapter mOrderListAdapter;
    private List<HotGoodsBean> mList;
    private GridLayoutManager mGridLayoutManager;
    private SearchRecyclerAdapter mSearchRecyclerAdapter;
    private StringBuffer mDeleteSb;
    private ArrayList<Integer> mRemoveList;
    private int lastPosition;
    private boolean mBannerObserverAdded;
    private boolean isRefreshView;
    private boolean isOnNext;
    private boolean isNothingListShow;
    /**
     * Current goods page, 1-based; bumped before a load-more and stepped back on failure or on an
     * empty later page.
     */
    private int page;
    //判断是否请求数据
    private boolean isRequest;
    private String mKeywords;
    private SearchBean mSearchBean;
    private int mOrderId;
    private int mCurrentState;
    private ShopRvAdapter mShopRvAdapter;
    private CompanyHomeBean mCompanyHomeBean;
    private List<CommonBannerBean.ItemsBean> mCommonBanner;
    private TextView mTv_miaosha_shi, mTv_miaosha_minter, mTv_miaosha_second;
    private SampleCoverVideo player;
    private BaseActivity mActivity;
    /**
     * Message 1 runs countDown and then schedules itself again 1000 ms later, so one
     * sendEmptyMessage(1) keeps it ticking. If countDown throws, the exception goes to
     * MyApplication.setError and the reschedule is skipped, so the loop stops.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    countDown();
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }
            return false;
        }
    });
    private ArrayList<OrderListShowBean> mShopCartList;


    @Override
    protected void init() {
        initView();
    }

    /**
     * The first page is fetched here only when setData passed isRequest true; otherwise a later
     * getRequestData or isRequestData call starts loading.
     */
    private void initView() {
        page = 1;
        mRecyclerView.setVisibility(View.GONE);
        initRecyclerView();

        isNothingListShow = false;
        if (isRequest) {
            getRequestData(mKeywords);
        }
        mHandler.sendEmptyMessage(1);
    }

    /**
     * The keywords are only kept in mKeywords; the presenter call sends the page number alone.
     * Without a presenter this resets state and fetches nothing.
     */
    public void getRequestData(String keywords) {
        page = 1;
        isNothingListShow = false;
        mKeywords = keywords;
        if (presenter != null) {
            presenter.getCompanyHome(page);
        }
    }

    /**
     * Must be called before the fragment's init runs for isRequest to take effect; returns this so
     * it can be chained after construction.
     */
    public CompanyFragment setData(String keywords, boolean isRequest, BaseActivity baseActivity) {
        mKeywords = keywords;
        this.isRequest = isRequest;
        this.mActivity = baseActivity;
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_companyhome;
    }

    /**
     * The shop grid is nested in the list header, so its own nested scrolling is off and the outer
     * list scrolls. This reassigns mGridLayoutManager, so the field ends up holding this
     * three-column manager rather than the goods grid's.
     */
    private void initShopRv() {
        mShopRvAdapter = new ShopRvAdapter(R.layout.company_shop_item);
        mGridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        mShops_rv.setLayoutManager(mGridLayoutManager);
        mShops_rv.setHasFixedSize(true);
        mShops_rv.setNestedScrollingEnabled(false);
        mShops_rv.setItemViewCacheSize(15);
        mShopRvAdapter.bindToRecyclerView(mShops_rv);
        mShopRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, ShopHomeActivity.class)
                        .putExtra("shopId", mShopRvAdapter.getData().get(position).getId())
                        .putExtra("is_purchase", "1"));
            }
        });
    }

    @Override
    protected CompanyHomePresenter<CompanyHomeView> createPresenter() {
        return new CompanyHomePresenter<>();
    }

    /**
     * The header is inflated and wired by setViewData before addHeaderView, so mBanner, mShops_rv
     * and the countdown views exist before any response is handled.
     */
    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mSearchRecyclerAdapter = new SearchRecyclerAdapter(R.layout.homerecycle_item_goodslist);
        mGridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mSearchRecyclerAdapter.bindToRecyclerView(mRecyclerView);
        mSearchRecyclerAdapter.setOnItemChildClickListener(this);
        View view = View.inflate(mContext, R.layout.company_home_top, null);
        setViewData(view);
        mSearchRecyclerAdapter.addHeaderView(view);
    }

    private void setViewData(View view) {
        mBanner = view.findViewById(R.id.banner);
        mShops_rv = view.findViewById(R.id.shops_rv);
        TextView goodsMoreTv = view.findViewById(R.id.goodsMore_tv);
        TextView shopsMoreTv = view.findViewById(R.id.shopsMore_tv);
        LinearLayout moreLl = view.findViewById(R.id.more_ll);

        mTv_miaosha_shi = view.findViewById(R.id.tv_miaosha_shi);//倒计时 时
        mTv_miaosha_minter = view.findViewById(R.id.tv_miaosha_minter);//倒计时 分
        mTv_miaosha_second = view.findViewById(R.id.tv_miaosha_second);//倒计时 秒
        goodsMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, GoodsListActivity.class).putExtra("isExpand", false).putExtra("is_purchase", "1"));
            }
        });
        // Closes the host activity with result code 6, so the caller learns that the shop list was
        // asked for.
        shopsMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity ba = (BaseActivity) getActivity();
                ba.setResult(6);
                ba.finishActivity();

            }
        });

        moreLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, GoodsListActivity.class));
            }
        });
        initShopRv();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page; if it fails or comes back empty, the success and fail callbacks
        // undo this increment.
        page++;
        presenter.getCompanyHome(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Also resets to the first page, so getCompanyHomeSuccess replaces the goods list instead
        // of appending.
        page = 1;
        presenter.getCompanyHome(page);
        getRequestData(mKeywords);
    }

    public void setChecked() {
        StatusBarUtil.setDarkMode(getActivity());
    }

    @Override
    protected void refreshAfterLogin() {

    }

    /**
     * Position indexes the adapter's data list; cart_img leaves loading the goods details to the
     * presenter, while goodsShow_ll opens the detail screen directly.
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.cart_img:
                presenter.getGoodsDetails(mSearchRecyclerAdapter.getData().get(position).getId());
                break;
            case R.id.goodsShow_ll:
                startActivity(new Intent(mContext, GoodsDetailActivity.class)
                        .putExtra("id", mSearchRecyclerAdapter.getData().get(position).getId()).putExtra("is_purchase", true));
                break;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each of request codes 3, 4 and 1 reloads from page 1 with empty keywords, but only when
        // the result code equals the request code.
        if (requestCode == 3) {
            switch (resultCode) {
                case 3:
                    getRequestData("");
                    break;
            }
        } else if (requestCode == 4) {
            if (resultCode == 4) {
                getRequestData("");
            }
        } else if (requestCode == 1) {
            if (resultCode == 1) {
                getRequestData("");
            }
        }

    }

    /**
     * mList holds the goods from the last successful response, so this loads only if none has
     * arrived yet or the last one had no goods list.
     */
    public void isRequestData() {
        if (mList == null) {
            getRequestData("");
        }
    }

    @Override
    public void getCompanyHomeSuccess(CompanyHomeBean companyHomeBean) {
        // The first response is kept and makes the list visible; later responses do not replace
        // mCompanyHomeBean.
        if (mCompanyHomeBean == null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            this.mCompanyHomeBean = companyHomeBean;
        }
        // Both spinners are closed before any early return below, so an empty load-more still
        // stops the loading animation.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        List<CompanyHomeBean.CategoriesBean> categoriesBeans = companyHomeBean.getCategories();

        if (mActivity instanceof CompanyHomeActivity) {
            ((CompanyHomeActivity) mActivity).setClassifyData(categoriesBeans);
        }
        List<CompanyHomeBean.BannersBean> bannersBeans = companyHomeBean.getBanners();
        // The list is cleared and refilled in place, so the banner click handler, which reads
        // mCommonBanner by position, sees the newest items.
        if (mCommonBanner == null) {
            mCommonBanner = new ArrayList<>();
        } else {
            mCommonBanner.clear();
        }
        if (bannersBeans != null) {
            for (CompanyHomeBean.BannersBean bb : bannersBeans) {
                mCommonBanner.add(new CommonBannerBean.ItemsBean(
                        bb.getType(),
                        bb.getShop_id(),
                        bb.getImage()
                ));
            }
        }
        // The banner adapter, indicator and click handler are rebuilt only for page 1; load-more
        // responses refresh mCommonBanner but leave the banner setup alone.
        if (bannersBeans != null && page == 1) {
            // mContext must be a BaseActivity, or this cast throws. The observer is added once, as
            // page 1 comes again on every refresh.
            if (!mBannerObserverAdded) {
                mBanner.addBannerLifecycleObserver((BaseActivity) mContext);
                mBannerObserverAdded = true;
            }
            mBanner.setAdapter(new BannerMultipleTypesAdapter(mContext, mCommonBanner))
                    .addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Acts only when the selected page really changes; a video in the
                            // holder the banner adapter returns is paused before lastPosition
                            // moves on.
                            if (lastPosition != position) {
                                RecyclerView.ViewHolder holder = mBanner.getAdapter().getViewHolder();
                                if (holder instanceof VideoHolder) {
                                    ((VideoHolder) holder).player.onVideoPause();
                                }
                                lastPosition = position;
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    }).setIndicator(new CircleIndicator(mContext));
            mBanner.setIndicatorWidth(AutoSizeUtils.mm2px(mContext, 16), AutoSizeUtils.mm2px(mContext, 16));
            IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
            margins.bottomMargin = AutoSizeUtils.mm2px(mContext, 20);
            mBanner.setIndicatorMargins(margins);
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    CommonBannerBean.ItemsBean i = mCommonBanner.get(position);
                    // shop_id must be numeric text here because Integer.valueOf parses it; items
                    // with an empty shop_id open nothing.
                    if (i != null && !StringUtil.isEmpty(i.getShop_id())) {
                        int shop_id = Integer.valueOf(i.getShop_id());
                        mContext.startActivity(new Intent(mContext, ShopHomeActivity.class)
                                .putExtra("shopId", shop_id));
                    }
                }
            });

        }
        List<CompanyHomeBean.ShopsBean> shopsBeanList=companyHomeBean.getShops();
        if (shopsBeanList != null) {
            // Keeps at most six shops by removing from the end down to index 6; for a list of 9 it
            // removes indices 8, 7 and 6. The list from the response is changed in place.
            for (int k = shopsBeanList.size() - 1; k > 5; k--) {
                if (k > 5) {
                    shopsBeanList.remove(k);
                }
            }
            mShopRvAdapter.setNewData(shopsBeanList);
        }
        mList = companyHomeBean.getGoods();
        // Page 1 replaces the goods (or clears them if the list is null). A later page appends; an
        // empty later page steps page back, so from page 3 with no goods, page becomes 2 and the
        // next load-more asks for page 3 again.
        if (page == 1) {
            if (mList == null) {
                mSearchRecyclerAdapter.getData().clear();
                mSearchRecyclerAdapter.notifyDataSetChanged();
            } else {
                mSearchRecyclerAdapter.setNewData(mList);
            }
        } else {
            if (mList == null || mList.size() == 0) {
                if (page != 1) {
                    page--;
                }
                return;
            }
            mSearchRecyclerAdapter.getData().addAll(mList);
            mSearchRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCompanyHomeFail(String code, String msg) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        // Undoes the load-more increment so the same page is asked for next time; a failed page 1
        // stays at 1.
        if (page != 1) {
            page--;
        }
    }

    @Override
    public void getCompanyClassifySuccess(ClassifyBean classifyBean) {

    }

    /**
     * 暂停 banner 中的视频并记录播放状态
     */
    public void onPause_BaseActivity() throws Exception {
        if (mBanner != null) {
            // The state is read before GSYVideoManager.onPause, so it records whether the video
            // was already paused before the host went to the background.
            RecyclerView.ViewHolder holder = mBanner.getAdapter().getViewHolder();
            if (holder instanceof VideoHolder) {
                player = ((VideoHolder) holder).player;
                mCurrentState = player.getCurrentState();
            }
            GSYVideoManager.onPause();
        }
    }

    /**
     * 记录的播放状态不为 5 时恢复视频
     */
    public void onResume_BaseActivity() throws Exception {
        // A video already paused before the host paused stays paused. mCurrentState keeps its
        // default of 0 until onPause_BaseActivity finds a VideoHolder, and in that case playback
        // resumes.
        if (mCurrentState == GSYVideoView.CURRENT_STATE_PAUSE) {
            return;
        }
        GSYVideoManager.onResume(false);
    }

    @Override
    public void showErrorMessage(String code, String msg) {

    }

    /**
     * 倒计时，由 mHandler 每秒调用一次
     */
    private void countDown() {

    }


}
