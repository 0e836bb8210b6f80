/*
 * Shows a wallet screen: a header with a banner and shortcuts to card, balance and search screens,
 * above a two-column grid of goods loaded page by page from the presenter. onCreate sets the
 * layout and binds views, and init then builds the grid and header and asks the presenter for
 * banners and the first page. The presenter answers through getBanner, search and getSearchFail.
 * Scrolling near the end requests the next page. The scroll listener and those callbacks share
 * page and isOnNext, so only one page load is in flight and a failed or empty page is rolled back.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.obmetia.songfu.utils.NoDoubleClickUtils;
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
 * 钱包
 */
public class WalletActivity extends BaseActivity<WalletPresenter<WalletView>, WalletView>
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
    private Banner mBanner;
    /**
     * Number of the last page requested, starting at 1. It is incremented before a request and
     * decremented again when that page fails or comes back empty.
     */
    private int page;
    private SearchRecyclerAdapter mSearchRecyclerAdapter;
    private TextView mScore_tv;
    /**
     * Items of the most recent page response only. The adapter's own list holds everything loaded
     * so far.
     */
    private List<HotGoodsBean> mList;
    private GridLayoutManager mGridLayoutManager;
    /**
     * True while a next-page request is outstanding. The scroll listener sets it and search or
     * getSearchFail clears it, so further scrolling cannot stack requests.
     */
    private boolean isOnNext;
    private View mNothingView;
    private String mName;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallet);
        // Binding here fills the annotated fields, which init relies on when it sets the title and
        // builds the grid.
        ButterKnife.bind(this);
    }


    @Override
    protected WalletPresenter<WalletView> createPresenter() {
        return new WalletPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        // Resetting page before the first request makes search treat the answer as page 1 and
        // replace the data.
        page = 1;
        mToolbarTitle.setText(getString(R.string.mine_aboutLive_money));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initRecyclerview();

        // The answer arrives in getBanner and configures mBanner, which exists only after
        // initRecyclerview has inflated the header.
        presenter.getBanners("3");
        presenter.getSearch(page);
    }

    /**
     * 数据初始化
     */
    private void initRecyclerview() {
        mSearchRecyclerAdapter = new SearchRecyclerAdapter(R.layout.homerecycle_item_goodslist);
        // Two-column vertical grid. The scroll listener reads this manager's last visible position
        // to decide when to load more.
        mGridLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the list does not pass scroll events to a nested-scrolling
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 15 off-screen item views ready for reuse without rebinding.
        mRecyclerView.setItemViewCacheSize(15);
        mSearchRecyclerAdapter.bindToRecyclerView(mRecyclerView);

        mSearchRecyclerAdapter.setOnItemChildClickListener(this);

        // The header is inflated without a parent and added at index 0, so it scrolls above the
        // goods grid.
        View view = View.inflate(mContext, R.layout.wallet_top_header, null);
        setHeaderData(view);//头部
        mSearchRecyclerAdapter.addHeaderView(view, 0);
        mSearchRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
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
                    //获取最后一个可见的ItemPosition，接近末尾时加载下一页
                    int lastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();
                    int totalItemCount = mSearchRecyclerAdapter.getData().size();
                    // This fires once the last visible position reaches size - 3, and only
                    // once more than 9 items are loaded. With 20 items it fires from position 17. A
                    // first page of 9 or fewer items never loads more.
                    if (lastVisibleItem >= (totalItemCount - 3) && mSearchRecyclerAdapter.getData().size() > 9) {
                        // A load already in flight ends the check here, so repeated scroll events
                        // near the end send one request. The flag is cleared only by the search or
                        // getSearchFail callback.
                        if (isOnNext) {
                            return;
                        }
                        isOnNext = true;
                        // Pre-increment sends the new number: with page at 1, page becomes 2 and 2
                        // is requested. A failed or empty answer undoes the increment.
                        presenter.getSearch(++page);
                    }
                } catch (Exception e) {
                    // Any exception in the check goes to the application's error handler instead
                    // of escaping the scroll callback.
                    MyApplication.setError(e);
                }
            }
        });
    }

    private void setHeaderData(View view) {
        // The banner lives in the header, so mBanner is set here and used later by getBanner.
        mBanner = view.findViewById(R.id.banner);
        LinearLayout mSearch_ll = view.findViewById(R.id.search_ll);
        StatusBarView mStatusBarView = view.findViewById(R.id.statusBarView);
        // The header's own status bar view is hidden, since the activity layout has its own.
        mStatusBarView.setVisibility(View.GONE);
        LinearLayout card_ll = view.findViewById(R.id.card_ll);
        LinearLayout balance_ll = view.findViewById(R.id.balance_ll);
        card_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each shortcut ignores a click that NoDoubleClickUtils reports as a double click
                // before opening its screen.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                jumPage(CardActivity.class, null);
            }
        });
        balance_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                jumPage(BalanceActivity.class, null);
            }
        });

        mSearch_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                jumPage(SearchActivity.class, null);
            }
        });

    }


    @OnClick({R.id.back_img})
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {//避免重复点击
            return;
        }

        int id1 = v.getId();
        // Only the back image is routed here, through the generated binding. Any other id does
        // nothing.
        if (id1 == R.id.back_img) {
            finishActivity();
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
    protected void refreshAfterLogin() {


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
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's loaded data. The cart icon asks the presenter for that
        // goods item's details, and the goods area opens GoodsDetailActivity with the item's id
        // under the extra key id.
        switch (view.getId()) {
            case R.id.cart_img://弹出属性
                presenter.getGoodsDetails(mSearchRecyclerAdapter.getData().get(position).getId());
                break;
            case R.id.goodsShow_ll://跳转详情
                startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id", mSearchRecyclerAdapter.getData().get(position).getId()));
                break;
        }
        return false;
    }

    @Override
    public void getBanner(CommonBannerBean mBean) {
        final List<CommonBannerBean.ItemsBean> bannerimgs = mBean.getItems();
        // With no items the banner is left unconfigured, with no adapter or indicator.
        if (bannerimgs == null || bannerimgs.size() == 0) {
            return;
        }
        // mContext is cast to BaseActivity so the banner can observe the activity lifecycle. Glide
        // loads each item's image into the holder's image view.
        mBanner.addBannerLifecycleObserver((BaseActivity) mContext)
                .setAdapter(new BannerImageAdapter<CommonBannerBean.ItemsBean>(bannerimgs) {
                    @Override
                    public void onBindView(BannerImageHolder holder, CommonBannerBean.ItemsBean data, int position, int size) {
                        Glide.with(holder.itemView)
                                .load(data.getImage())
                                .into(holder.imageView);
                    }
                })
                .setIndicator(new CircleIndicator(mContext));

        // Sizes are AutoSize mm units converted to pixels: 16 for both the normal and the selected
        // indicator width, and 20 for the bottom margin.
        mBanner.setIndicatorWidth(AutoSizeUtils.mm2px(mContext, 16), AutoSizeUtils.mm2px(mContext, 16));
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        margins.bottomMargin = AutoSizeUtils.mm2px(mContext, 20);
        mBanner.setIndicatorMargins(margins);

    }

    @Override
    public void showErrorMessage(String giftMsg, String code) {

    }

    @Override
    public void search(SearchBean mBean) {
        // Clearing isOnNext first lets the scroll listener request another page whatever this
        // response holds.
        isOnNext = false;
        this.mList = mBean.getItems();
        // Page 1 replaces the list. A null item list clears it, while a non-null list, even an
        // empty one, becomes the new data.
        if (page == 1) {
            if (mList == null) {
                mSearchRecyclerAdapter.getData().clear();
                mSearchRecyclerAdapter.notifyDataSetChanged();
                return;
            } else {
                mSearchRecyclerAdapter.setNewData(mList);//第一页使用setNewData
            }
        } else {
            // Later pages append. An empty or null page rolls page back: an empty page 3 leaves
            // page at 2, so the next scroll near the end asks for page 3 again.
            if (mList == null || mList.size() == 0) {
                if (page != 1) page--;
                return;
            } else {
                mSearchRecyclerAdapter.getData().addAll(mList);//从第二页起使用addAll()
                mSearchRecyclerAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void getSearchFail(String giftMsg, String code) {
        // A failure rolls the page number back the same way, except that page 1 stays 1. The
        // loaded list is left as it was.
        isOnNext = false;
        if (page != 1) page--;

    }


}
