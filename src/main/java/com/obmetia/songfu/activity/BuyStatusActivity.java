/*
 * Shows a purchase-status screen: a header with order-detail and shopping buttons above a
 * two-column product list that loads more as the user scrolls. init reads the order id from the
 * intent extra "id", builds the list and header, then asks the presenter for page 1. A scroll
 * listener asks for the next page near the end of the list. It uses isOnNext as a guard, so only
 * one such request is outstanding, and search and getSearchFail clear that guard. search replaces
 * the rows on page 1 and appends them on later pages. An empty or failed later page steps page
 * back, so the same page is requested again.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.SearchRecyclerAdapter;
import com.obmetia.songfu.bean.CommonBannerBean;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.WalletPresenter;
import com.obmetia.songfu.view.WalletView;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 购买状态
 */
public class BuyStatusActivity extends BaseActivity<WalletPresenter<WalletView>, WalletView>
        implements WalletView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.title_ll)
    RelativeLayout mToolbarRl;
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
    /**
     * The 1-based page of the product list. init sets it to 1, the scroll listener pre-increments
     * it, and an empty or failed later page steps it back.
     */
    private int page;
    private GridLayoutManager mGridLayoutManager;
    private List<HotGoodsBean> mList;
    private SearchRecyclerAdapter mSearchRecyclerAdapter;

    private View mNothingView;
    /**
     * Set true when a next-page request is sent and set false when search or getSearchFail
     * answers; while true, further scroll-triggered requests are blocked.
     */
    private boolean isOnNext;
    private TextView mScore_tv;
    private String mName;
    /**
     * The order id from the launching intent, or -1 when absent; it is passed on when
     * OrderDetailActivity is opened.
     */
    private int mId;
    private Banner mBanner;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buystatus);
        ButterKnife.bind(this);
    }

    @Override
    protected WalletPresenter<WalletView> createPresenter() {
        return new WalletPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        page = 1;
        mToolbarTitle.setText(getString(R.string.paystatus_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // If no extra was given, the default -1 is forwarded as it is.
        mId = getIntent().getIntExtra("id", -1);
        initRecyclerview();
        presenter.getSearch(page);
    }

    private void initRecyclerview() {
        mSearchRecyclerAdapter = new SearchRecyclerAdapter(R.layout.homerecycle_item_goodslist);
        mGridLayoutManager = new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);

        // The header's buttons are wired before it is added at index 0 of the header area, after
        // the adapter has been attached to the list.
        mSearchRecyclerAdapter.bindToRecyclerView(mRecyclerView);
        mSearchRecyclerAdapter.setOnItemChildClickListener(this);
        final View header = View.inflate(mContext, R.layout.buystatus_top_header, null);
        setHeaderData(header);
        mSearchRecyclerAdapter.addHeaderView(header, 0);
        mSearchRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        //触底加载数据
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // This is a threshold, not an exact match, and it needs more than 9 rows. For
                    // example, with 10 rows it fires once adapter position 7 or later is the last one
                    // visible. Adapter positions include the header at 0. A scroll that jumps past
                    // that position still fires.
                    if (mGridLayoutManager.findLastVisibleItemPosition() >= (mSearchRecyclerAdapter.getData().size() - 3) && (mSearchRecyclerAdapter.getData().size() > 9)) {//滑倒底部时候加载下一页面
                        // Scroll events keep arriving past the threshold, so this guard lets only
                        // one request through until search or getSearchFail resets it.
                        if (!isOnNext) {
                            isOnNext = true;
                            // Pre-increment: the request uses the new value, so with page at 1 it
                            // asks for page 2.
                            presenter.getSearch(++page);
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the check or the request goes to MyApplication.setError
                    // instead of escaping the scroll callback.
                    MyApplication.setError(e);
                }
            }
        });
    }

    /**
     * Looks up the two buttons inside the header view, not in the activity layout, and attaches
     * their click handlers.
     */
    private void setHeaderData(View header) {
        TextView mOrderDetailTv = header.findViewById(R.id.orderDetail_tv);
        TextView mBuyTv = header.findViewById(R.id.buy_tv);
        mOrderDetailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到订单详情
                if (MyApplication.activityList == null
                        || MyApplication.activityList.size() < 2)
                    return;
                // Looks at the entry second from the end of MyApplication.activityList. When it is
                // an OrderDetailActivity, finishing returns to it. Otherwise a new one is opened
                // with mId and this screen is closed. With fewer than 2 entries the tap does
                // nothing.
                if (MyApplication.activityList.get(MyApplication.activityList.size() - 2)
                        instanceof OrderDetailActivity) {
                    finishActivity();
                } else {
                    startActivity(new Intent(mContext, OrderDetailActivity.class)
                            .putExtra("id", mId));
                    finishActivity();
                }
            }
        });
        // Opens the product list through jumPage, passing null as the second argument.
        mBuyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到商品列表页面
                jumPage(GoodsListActivity.class, null);
            }
        });
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        if (view.getId() == R.id.back_img) {
            finishActivity();// 返回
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
    protected void refreshAfterLogin() {

    }

    @Override
    public void showErrorMessage(String code, String msg) {

    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.cart_img:// 加入购物车
                // A cart tap asks the presenter for that product's details by its id.
                presenter.getGoodsDetails(mSearchRecyclerAdapter.getData().get(position).getId());
                break;
            case R.id.goodsShow_ll:// 商品详情
                // Opens GoodsDetailActivity with the tapped product's id as the "id" extra.
                startActivity(new Intent(mContext, GoodsDetailActivity.class).
                        putExtra("id", mSearchRecyclerAdapter.getData().get(position).getId()));
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Returns early when items are null or empty. Otherwise it ties the banner to the activity's
     * lifecycle, loads each item's image with Glide, and adds a circle indicator.
     */
    @Override
    public void getBanner(CommonBannerBean bean) {
        List<CommonBannerBean.ItemsBean> items = bean.getItems();
        if (items == null || items.size() == 0)
            return;
        mBanner.addBannerLifecycleObserver((BaseActivity) mContext)//添加生命周期观察者
                .setAdapter(new BannerImageAdapter<CommonBannerBean.ItemsBean>(items) {
                    @Override
                    public void onBindView(BannerImageHolder holder, CommonBannerBean.ItemsBean data, int position, int size) {
                        //图片加载自己实现
                        Glide.with(holder.itemView)
                                .load(data.getImage())
                                .into(holder.imageView);
                    }
                })
                .setIndicator(new CircleIndicator(mContext));
        // The normal and selected indicator widths, 16 each, and the bottom margin, 20, are
        // converted from mm to pixels by AutoSizeUtils.
        mBanner.setIndicatorWidth(AutoSizeUtils.mm2px(mContext, 16f), AutoSizeUtils.mm2px(mContext, 16f));
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        margins.bottomMargin = AutoSizeUtils.mm2px(mContext, 20f);
        mBanner.setIndicatorMargins(margins);
    }

    @Override
    public void search(SearchBean bean) {
        // Cleared first, so the next scroll can request again whatever this response holds.
        isOnNext = false;
        mList = bean.getItems();
        // 首页或者刷新
        if (page == 1) {
            // On page 1 only a null list takes this clearing path; an empty list is passed to
            // setNewData instead.
            if (mList == null) {
                mSearchRecyclerAdapter.getData().clear();
                mSearchRecyclerAdapter.notifyDataSetChanged();
                return;
            }
            mSearchRecyclerAdapter.setNewData(mList);

        } else {// 滑倒最底部加载数据
            // 判断当前网络数据是否为空
            if ((null == mList) || (mList.size() == 0)) {
                if (page != 1) {
                    --page;
                }
                return;
            }
            // Appends in place and redraws everything; a page of 10 after 20 rows gives 30.
            mSearchRecyclerAdapter.getData().addAll(mList);
            mSearchRecyclerAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void getSearchFail(String code, String msg) {
        // Frees the guard and, for a later page, steps back so the next scroll retries it; a
        // failed page 3 returns page to 2.
        isOnNext = false;
        if (page != 1) {
            --page;
        }
    }
}
