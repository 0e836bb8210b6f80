/*
 * Shows one shop's header (icon, name, score, distance) from the RepastShopBean passed in the
 * launching Intent, above a two-column grid of goods driven by RepastDetailAdapter. init() fills
 * the header and the grid, and search() swaps in the presenter's search results. Taps on a grid
 * cell either ask the presenter for goods details (cart icon) or open GoodsDetailActivity with the
 * item's id. The refresh and load-more callbacks share the page counter with getShopListFail,
 * which steps it back after a failed request.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.RepastDetailAdapter;
import com.obmetia.songfu.adapter.ShopListAdapter;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.bean.RepastShopBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopListBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.ShopSearchPresenter;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.view.ShopHotView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RepastDetailActivity extends BaseActivity<ShopSearchPresenter<ShopHotView>, ShopHotView> implements ShopHotView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener, OnLoadMoreListener {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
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
    @BindView(R.id.icon_iv)
    ImageView mIconIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.score_tv)
    TextView mScoreTv;
    @BindView(R.id.scoreRight_tv)
    TextView mScoreRightTv;
    @BindView(R.id.distance_tv)
    TextView mDistanceTv;
    @BindView(R.id.top_rl)
    RelativeLayout mTopRl;
    @BindView(R.id.center_ll)
    LinearLayout mCenterLl;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Cleared by getShopListFail so another page request can be started after a failure.
     */
    private boolean isOnNext;
    /**
     * One-based page number: init and onRefresh set it to 1, onLoadMore raises it before
     * requesting, and getShopListFail lowers it again unless it is already 1.
     */
    private int page;
    private StringBuffer mHistoryTag;//搜索记录的标签内容
    private List<ShopListBean.ItemsBean> mList;
    private GridLayoutManager mGridLayoutManager;
    private int mPoistion;
    private ShopListAdapter mShopListAdapter;
    private int lastPosition;//最后一条的index
    private String mKeyword;
    private SearchBean mSearchBean;
    private boolean mIsShowResult;//是否显示了结果
    private List<String> mHistory;//搜索的历史记录
    private RepastDetailAdapter mRepastDetailAdapter;
    private int mCurrentState;
    private int isVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repastdetail);
        ButterKnife.bind(this);
    }

    @Override
    protected ShopSearchPresenter<ShopHotView> createPresenter() {
        return new ShopSearchPresenter<>();
    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        // The page must start at 1 so that a first onLoadMore asks for page 2.
        page = 1;
        mBackImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_white));
        // The activity expects a RepastShopBean under the key "bean"; the lines below dereference
        // it with no null check, so a launch without that extra fails inside init.
        RepastShopBean shopBean = (RepastShopBean) getIntent().getSerializableExtra("bean");

        // The bean carries a drawable resource id rather than an image URL, so the icon is loaded
        // from the app's own resources.
        mIconIv.setImageDrawable(getResources().getDrawable(shopBean.getResourceId()));
        mNameTv.setText(shopBean.getName());
        mScoreTv.setText(shopBean.getScore());
        mDistanceTv.setText(shopBean.getDistance());


        // The adapter is created in initRecyclerView, so this call must come before setNewData
        // below or mRepastDetailAdapter would still be null.
        initRecyclerView();
        // Four default-constructed HotGoodsBean objects make the grid show four cells, two rows of
        // two, until search() replaces the data.
        ArrayList<HotGoodsBean> list = new ArrayList<>();
        list.add(new HotGoodsBean());
        list.add(new HotGoodsBean());
        list.add(new HotGoodsBean());
        list.add(new HotGoodsBean());


        mRepastDetailAdapter.setNewData(list);
    }

    @Override
    public void search(SearchBean bean) {
        mSearchBean = bean;
        mRepastDetailAdapter.setNewData(mSearchBean.getItems());


    }

    private void initRecyclerView() {
        mRepastDetailAdapter = new RepastDetailAdapter(R.layout.repastdetial_item_goodslist);
        // Two columns laid out vertically, so items fill row by row: indices 0 and 1 share the
        // first row.
        mGridLayoutManager = new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the RecyclerView does not pass nested scroll events to a
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mRecyclerView.setAdapter(mRepastDetailAdapter);
        // Child-view clicks in each cell (cart icon, goods area) are routed to onItemChildClick
        // below.
        mRepastDetailAdapter.setOnItemChildClickListener(this);

    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        // A second tap within the double-click window is dropped, so finishActivity runs only
        // once.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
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
    public void showErrorMessage(String errCode, String msg) {

    }

    @Override
    public void getShopListFail() {
        // Resetting the flag and undoing the increment lets the same page be requested again. For
        // example, a failed load of page 3 leaves page at 2, and the next onLoadMore asks for 3
        // again.
        isOnNext = false;
        if (page != 1) {
            page--;
        }
    }

    @Override
    public void searchFail() {

    }

    @Override
    public void getShopList(ShopListBean bean) {

    }


    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


        switch (view.getId()) {
            case R.id.cart_img:
                //加入购物车
                presenter.getGoodsDetails(mRepastDetailAdapter.getData().get(position).getId());
                break;
            case R.id.goodsShow_ll:
                //商品展示,跳转详情
                startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id", mRepastDetailAdapter.getData().get(position).getId()));
                break;

        }
        // Returns false for both the handled and unhandled ids.
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so that the request asks for the next page;
        // getShopListFail rolls it back on error.
        page++;
        presenter.getShopFocusList(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page, whatever page was loaded before.
        page = 1;
        presenter.getShopFocusList(page);

    }
}
