/*
 * Shows a two-column, paged goods search list beneath a five-tab drop-down menu. The classify,
 * brand and level panels and the sales and price sort toggles each set one search filter field.
 * Every search goes through presenter.getSearch with the current page plus the fields mClassifyId,
 * mBrandId, mLevelId, is_hot, mIs_purchase, mKeyword and mOrder. The result returns through
 * search(), which replaces the list on page 1 and appends it on later pages. The classify tree and
 * brand list also arrive by presenter callbacks and fill the panel adapters, while a WeakHandler
 * carries two deferred jobs: syncing the classify columns and reloading the cart badge.
 */
package com.obmetia.songfu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.obmetia.songfu.adapter.BrandAdapter;
import com.obmetia.songfu.adapter.ClassifyLeftAdapter;
import com.obmetia.songfu.adapter.ClassifyMultipleRecycleAdapter;
import com.obmetia.songfu.adapter.ClassifyTopAdapter;
import com.obmetia.songfu.adapter.LevelAdapter;
import com.obmetia.songfu.adapter.SearchRecyclerAdapter;
import com.obmetia.songfu.bean.BrandBean;
import com.obmetia.songfu.bean.ClassifyBean;
import com.obmetia.songfu.bean.ClassifyIndexBean;
import com.obmetia.songfu.bean.ClassifyTopTagBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopCartListBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.presenter.GoodsListPresenter;
import com.obmetia.songfu.ui.DropDownMenu;
import com.obmetia.songfu.ui.badgeview.QBadgeView;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.GoodsListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Acts as the presenter's view callback, the refresh and load-more listener, the child-click
 * listener for the goods, classify-left and level adapters, and the drop-down menu's tab-click
 * listener.
 */
public class GoodsListActivity extends BaseActivity<GoodsListPresenter<GoodsListView>, GoodsListView> implements GoodsListView, OnRefreshLoadMoreListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, DropDownMenu.onMenuClick {
    /**
     * Looked up inside mContentView in init rather than bound, because the list lives in the
     * layout inflated for the drop-down's content area, not in the activity layout.
     */
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.position_iv)
    ImageView mPositionIv;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @BindView(R.id.input_et)
    EditText mInputEt;
    @BindView(R.id.search_ll)
    LinearLayout mSearchLl;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    private SearchRecyclerAdapter mSearchRecyclerAdapter;
    /**
     * One-based page of the goods list. onLoadMore raises it before requesting, and search and
     * showErrorMessage lower it again when a later page fails or comes back empty.
     */
    private int page;
    private MyGridLayoutManager mGridLayoutManager;
    private ClassifyIndexBean mClassifyIndexBean;
    /**
     * Classify filter sent with every search. It stays -1 until requestData falls back to an
     * intent id or a classify panel item sets it.
     */
    private int mClassifyId;
    private RecyclerView mRight_rv;
    private View mContentView;
    private List<HotGoodsBean> mList;
    private List<ClassifyTopTagBean> mQuestionTagList;
    private ImageView mShoppCart_iv;
    /**
     * Same view as mShoppCart_iv; this one is the badge target, the other gets the click listener.
     */
    ImageView shoppCart_iv;
    private LevelAdapter mLevelAdapter;
    private View mClassify;
    private List<ClassifyBean.ItemsBean.ChildrenBeanX> mChildren;
    private ClassifyMultipleRecycleAdapter mClassifyMultipleRecycleAdapter;
    private RecyclerView mTop_rv;
    private ClassifyTopAdapter mTopAdapter;
    private RecyclerView mLeft_rv;
    private ClassifyLeftAdapter mLeftAdapter;
    private List<ClassifyTopTagBean> mLeftTagList;
    private List<ClassifyBean.ItemsBean> mClassifyList;
    private List<ClassifyTopTagBean> mBrandTagList;
    private BrandAdapter mBrandAdapter;
    /**
     * Classify id from the intent extra "mClassifyId". When it is set while mSecondClassifyId is
     * -1, the classify tab shows a flat list of that classify's siblings instead of the
     * three-column picker.
     */
    private int mLastClassifyId;
    private int mSecondClassifyId;
    /**
     * Siblings of mLastClassifyId found by classifyList, with the matching one checked; shown by
     * mSecondClassifyAdapter.
     */
    private ArrayList<ClassifyTopTagBean> mSecondClassifyList;
    private BrandAdapter mSecondClassifyAdapter;
    /**
     * Flag classifyList uses to break out of its nested loops once mLastClassifyId is found; it is
     * reset to false right after.
     */
    private boolean isOutFor;
    private int mBrandId;
    private int mLevelId;
    private List<ClassifyTopTagBean> mLevelTagList;
    private boolean mIsExpand;
    private int is_hot;
    private int index;
    private String mIs_purchase;
    private String mKeyword;
    private String mOrder;
    private StringBuffer mHistoryTag;
    private QBadgeView mQBadgeView;
    private int shopCartNumber;
    private int isVisible;
    /**
     * Empty view, built on the first search result that leaves the list empty and then kept for
     * reuse by the adapter.
     */
    private View mNothingView;
    private Button refresh_btn;
    private TextView nothing_tv;
    private ImageView nothing_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodslist);
        ButterKnife.bind(this);

    }

    /**
     * Reads the entry filters from the intent, builds the drop-down, wires the list and search
     * box, asks for the classify tree and brand list, and starts the first search. The intent must
     * be read before initTab, because initClassify picks its panel from mLastClassifyId and
     * mSecondClassifyId. initTab must run before the findViewById calls, because it inflates
     * mContentView.
     */
    @Override
    protected void init() throws Exception {
        super.init();
        Intent intent = getIntent();
        mLastClassifyId = intent.getIntExtra("mClassifyId", -1);
        mSecondClassifyId = intent.getIntExtra("mSecondClassifyId", -1);
        is_hot = intent.getIntExtra("is_hot", -1);
        index = intent.getIntExtra("index", -1);
        mIs_purchase = intent.getStringExtra("is_purchase");
        mIsExpand = intent.getBooleanExtra("isExpand", false);

        page = 1;
        mClassifyId = -1;
        mSecondClassifyList = new ArrayList<>();
        isOutFor = false;

        initTab();
        mRefreshLayout = mContentView.findViewById(R.id.refreshLayout);
        mRecyclerView = mContentView.findViewById(R.id.recyclerView);
        shoppCart_iv = mContentView.findViewById(R.id.shoppCart_iv);
        mShoppCart_iv = mContentView.findViewById(R.id.shoppCart_iv);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mPositionIv.setImageDrawable(getDrawable(R.drawable.icon_adrr_orange));
        mPositionTv.setTextColor(getResources().getColor(R.color.home_iconList));
        mClassifyIndexBean = new ClassifyIndexBean();
        initRecyclerView();
        initSearchListener();
        // Asks for the classify tree; its result arrives in classifyList, which fills the classify
        // and level panels.
        presenter.getClassifyList(null);
        mBrandId = -1;
        mLevelId = -1;
        // Asked with mClassifyId still -1, because requestData applies the intent fallback only
        // further down.
        presenter.getBrandList(mClassifyId);

        // Must follow the lookup of shoppCart_iv, which is the badge target.
        setBadgeView();
        mShoppCart_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                jumPage(BuyCartActivity.class, null);
            }
        });

        requestData();
    }

    /**
     * Starts a fresh page-1 search. If no classify is chosen yet, the intent's mLastClassifyId
     * wins over mSecondClassifyId: extras of 12 and -1 give mClassifyId 12, while -1 and 7 give 7.
     * Once mClassifyId is set, later calls keep it.
     */
    private void requestData() {
        page = 1;
        if (mClassifyId == -1) {
            if (mLastClassifyId != -1) {
                mClassifyId = mLastClassifyId;
            } else if (mSecondClassifyId != -1) {
                mClassifyId = mSecondClassifyId;
            }
        }
        presenter.getSearch(page, mClassifyId, mBrandId, mLevelId, is_hot, mIs_purchase, mKeyword, mOrder);
    }

    //初始化角标
    private void setBadgeView() {
        // Starts the cart badge at 0, with text size and padding scaled by AutoSizeUtils;
        // shopCartList sets the real count later.
        mQBadgeView = new QBadgeView(mContext);
        mQBadgeView.bindTarget(shoppCart_iv)
                .setBadgeNumber(0)
                .setBadgeTextSize(AutoSizeUtils.mm2px(mContext, 23), false)
                .setBadgePadding(AutoSizeUtils.mm2px(mContext, 3), false)
                .setExactMode(false);

    }


    /**
     * Clears the keyword, then sets up the goods grid with two columns and the search adapter. The
     * adapter's child clicks reach onItemChildClick, and it is registered as a lifecycle observer
     * of this activity.
     */
    private void initRecyclerView() {
        mKeyword = "";
        mSearchRecyclerAdapter = new SearchRecyclerAdapter(R.layout.homerecycle_item_goodslist);
        GridLayoutManager manager = new GridLayoutManager(mRecyclerView.getContext(), 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mRecyclerView.setAdapter(mSearchRecyclerAdapter);
        mSearchRecyclerAdapter.setOnItemChildClickListener(this);
        mSearchRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
            }
        });
        getLifecycle().addObserver(mSearchRecyclerAdapter);
        mSearchRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected GoodsListPresenter createPresenter() {
        return new GoodsListPresenter();
    }

    /**
     * Keeps mKeyword in step with the input box, and lets the keyboard's search or Enter key start
     * a search.
     */
    private void initSearchListener() {
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Strips only plain spaces, so " tea cup " becomes "teacup"; tabs and other
                    // whitespace remain.
                    mKeyword = s.toString().replace(" ", "");
                    // The right-hand button doubles as cancel when the keyword is empty. onClick
                    // uses the same test to choose between closing the activity and searching.
                    if (StringUtil.isEmpty(mKeyword)) {
                        mSearchTv.setText(getString(R.string.cancel));
                        mSearchTv.setTextColor(getResources().getColor(R.color.home_gray));
                    } else {
                        mSearchTv.setText(getString(R.string.home_search));
                        mSearchTv.setTextColor(getResources().getColor(R.color.baseColor));
                    }
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                try {
                    // Accepts either the IME search action or a hardware Enter key. The event can
                    // be null for IME actions, hence the null check.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager.isActive()) {
                            // Hides the keyboard before searching so it does not cover the
                            // results.
                            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        requestData();
                        // Returning true consumes the action so the editor does not also handle
                        // it.
                        return true;
                    }
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
                return false;
            }
        });
    }

    /**
     * Ends any running refresh or load-more animation and rolls the page back, so a retried
     * load-more asks for the same page. For example, a failure on page 3 leaves page at 2, and the
     * next onLoadMore requests 3 again.
     */
    @Override
    public void showErrorMessage(String error, String tag) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        if (page != 1) {
            page -= 1;
        }
    }

    /**
     * Sets the badge to the total goods count across all cart groups; groups holding 2 and 3 goods
     * give 5. A null bean leaves the badge unchanged.
     */
    @Override
    public void shopCartList(ShopCartListBean shopCartListBean) {

        if (shopCartListBean == null) return;
        List<ShopCartListBean.ItemsBean> itemsBeans = shopCartListBean.getItems();

        shopCartNumber = 0;
        for (ShopCartListBean.ItemsBean itemsBean : itemsBeans) {
            shopCartNumber = shopCartNumber + itemsBean.getGoods().size();
        }
        if (mQBadgeView != null) {
            mQBadgeView.setBadgeNumber(shopCartNumber);
        }

    }

    /**
     * Handles the location row, back arrow and search button, ignoring a second tap that
     * NoDoubleClickUtils reports as a double click.
     */
    @OnClick({R.id.position_ll, R.id.back_img, R.id.search_tv})
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.position_ll:
                // The city label is re-read from preferences in onResume_BaseActivity, so a city
                // chosen there shows on return.
                startActivity(new Intent(mContext, PositionActivity.class));
                break;
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.search_tv:
                if (StringUtil.isEmpty(mKeyword)) {
                    finishActivity();
                } else {
                    requestData();
                }

                break;
        }
    }

    //上啦刷新
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; search or showErrorMessage lower it again if this
        // page yields nothing or fails.
        page++;
        presenter.getSearch(page, mClassifyId, mBrandId, mLevelId, is_hot, mIs_purchase, mKeyword, mOrder);
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down refresh reruns the search from page 1 with all current filters.
        resetListData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the refresh listeners so the layout no longer calls back into this destroyed
        // activity.
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(null);
            mRefreshLayout.setOnLoadMoreListener(null);
        }
    }

    /**
     * Receives each search result. Both refresh indicators are stopped and any open drop-down
     * panel is closed so the new list is visible. Page 1 replaces the adapter data, while a later
     * page appends to it.
     */
    @Override
    public void search(SearchBean searchBean) {

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }

        mList = searchBean.getItems();
        mRefreshLayout.setVisibility(View.VISIBLE);
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        }
        //重新获取数据
        if (page == 1) {
            // A null page-1 result clears the list and, like an empty one, goes on to the empty
            // view below.
            if (mList == null) {
                mSearchRecyclerAdapter.getData().clear();
                mSearchRecyclerAdapter.notifyDataSetChanged();
            } else {
                mSearchRecyclerAdapter.setNewData(mList);
            }
        } else {    //加载更多的数据
            // An empty later page means there is nothing more. The page is rolled back so the next
            // load-more asks for it again, and the empty-view step is skipped.
            if (mList == null || mList.size() == 0) {
                if (page != 1) {
                    page -= 1;
                }
                return;
            } else {
                mSearchRecyclerAdapter.getData().addAll(mList);
                mSearchRecyclerAdapter.notifyDataSetChanged();
            }

        }

        // Runs only when the list is empty after a page-1 result. The view is inflated just once
        // and kept in mNothingView, so later empty results skip this block.
        if (mSearchRecyclerAdapter.getData().size() == 0 && mNothingView == null) {
            mNothingView = LayoutInflater.from(mContext).inflate(R.layout.search_nothing, null);
            refresh_btn = mNothingView.findViewById(R.id.refresh_btn);
            nothing_tv = mNothingView.findViewById(R.id.nothing_tv);
            nothing_iv = mNothingView.findViewById(R.id.nothing_iv);
            nothing_tv.setText(getString(R.string.search_nothing0));
            mSearchRecyclerAdapter.setEmptyView(mNothingView);
        }
    }

    /**
     * Child clicks from three adapters arrive here and are told apart by the clicked view id;
     * every path returns false.
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.goodsShow_ll://对应的跳转商品详情
                // Opens the goods detail screen, passing the item's id under the extra "id".
                startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id", mSearchRecyclerAdapter.getData().get(position).getId()));
                break;
            case R.id.cart_img:
                // Requests details for the tapped goods item by its id.
                presenter.getGoodsDetails(mSearchRecyclerAdapter.getData().get(position).getId());
                break;
            // Checks the tapped left tag and unchecks the rest, then scrolls the right column to
            // the first row carrying that tag's index, which is its title row.
            case R.id.left_cb:
                for (int i = 0; i < mLeftAdapter.getData().size(); i++) {
                    ClassifyTopTagBean classifyTopTagBean = mLeftAdapter.getData().get(i);
                    if (i == position) {
                        classifyTopTagBean.setCheck(true);
                        // Removing and re-adding at the same index keeps the order unchanged; only
                        // the checked flag changes.
                        mLeftAdapter.getData().remove(i);
                        mLeftAdapter.getData().add(i, classifyTopTagBean);
                    } else {
                        classifyTopTagBean.setCheck(false);
                        mLeftAdapter.getData().remove(i);
                        mLeftAdapter.getData().add(i, classifyTopTagBean);
                    }
                }
                mLeftAdapter.notifyDataSetChanged();

                // A tag whose classify has no grandchildren owns no row, so no scroll happens. For
                // example, left tags A, B and C with 2, 0 and 1 grandchildren get title rows at
                // right positions 0 and 3 for A and C, and tapping B scrolls nothing.
                for (int i = 0; i < mClassifyMultipleRecycleAdapter.getData().size(); i++) {
                    ClassifyIndexBean.ItemInfoListBean itemInfoListBean = mClassifyMultipleRecycleAdapter.getData().get(i);
                    if (position == itemInfoListBean.position) {
                        Log.e("GoodsListActivity", "smoothScrollToPosition: " + position);
                        mRight_rv.smoothScrollToPosition(i);
                        // Stops at the first match, the group's title row, rather than going on to
                        // its content rows.
                        return false;
                    }
                }
                break;
            // The level filter is applied and a page-1 search started before the check marks are
            // redrawn.
            case R.id.level_cb:
                setSelectTag(mLevelAdapter.getData().get(position), view.getId());
                for (int i = 0; i < mLevelAdapter.getData().size(); i++) {
                    ClassifyTopTagBean classifyTopTagBean = mLevelAdapter.getData().get(i);
                    if (i == position) {
                        classifyTopTagBean.setCheck(true);
                        mLevelAdapter.getData().remove(i);
                        mLevelAdapter.getData().add(i, classifyTopTagBean);
                    } else {
                        classifyTopTagBean.setCheck(false);
                        mLevelAdapter.getData().remove(i);
                        mLevelAdapter.getData().add(i, classifyTopTagBean);
                    }
                }
                mLevelAdapter.notifyDataSetChanged();

                break;

            default:
                break;
        }


        return false;
    }

    /**
     * Stores the tapped tag's getTitle() value as the level or brand filter, depending on which
     * check box the click came from. It then shows getContent() as the tab text and restarts the
     * search from page 1.
     */
    private void setSelectTag(ClassifyTopTagBean classifyTopTagBean, int viewId) {
        if (viewId == R.id.level_cb) {
            mLevelId = classifyTopTagBean.getTitle();
        } else if (viewId == R.id.brand_cb) {
            mBrandId = classifyTopTagBean.getTitle();
        }
        mDropDownMenu.setTabText(classifyTopTagBean.getContent());
        resetListData();
    }

    //从二级分类进入
    private void setClassifySelectTag(ClassifyTopTagBean classifyTopTagBean, int viewId) {
        // initSecondClassify always passes brand_cb, so this sets the classify filter from the
        // tapped sibling and leaves the brand filter as it is.
        if (viewId == R.id.brand_cb) {
            mClassifyId = classifyTopTagBean.getTitle();
        }
        mDropDownMenu.setTabText(classifyTopTagBean.getContent());
        resetListData();
    }

    /**
     * Every filter change and pull-down refresh funnels here. Unlike requestData, it does not
     * apply the intent classify fallback.
     */
    private void resetListData() {
        page = 1;
        presenter.getSearch(page, mClassifyId, mBrandId, mLevelId, is_hot, mIs_purchase, mKeyword, mOrder);
    }

    /**
     * Turns the classify tree into the top tag list, then fills one of the two classify panels and
     * the level panel. An empty or missing tree leaves every panel as it is.
     */
    @Override
    public void classifyList(ClassifyBean classifyBean) {
        mClassifyList = classifyBean.getItems();
        if (mClassifyList == null || mClassifyList.size() == 0) {
            return;
        } else {

            if (mQuestionTagList == null) {
                mQuestionTagList = new ArrayList<>();
            } else {
                mQuestionTagList.clear();
            }
            for (int i = 0; i < mClassifyList.size(); i++) {
                // Only the first top-level classify starts checked, matching the
                // initLeftAndRightRv(0) call below.
                if (i == 0) {
                    mQuestionTagList.add(new ClassifyTopTagBean(mClassifyList.get(i).getId(), mClassifyList.get(i).getTitle(), true));
                } else {
                    mQuestionTagList.add(new ClassifyTopTagBean(mClassifyList.get(i).getId(), mClassifyList.get(i).getTitle(), false));
                }
            }

            // Entered with only mLastClassifyId: the code walks the tree to the grandchild level
            // looking for that id, then lists every grandchild under the same parent and checks
            // the match. Siblings 10, 12 and 15 with mLastClassifyId 12 give three tags with only
            // 12 checked. If no id matches, the list stays empty.
            if (mLastClassifyId != -1 && mSecondClassifyId == -1) {
                mSecondClassifyList.clear();
                for (int i = 0; i < mClassifyList.size(); i++) {
                    List<ClassifyBean.ItemsBean.ChildrenBeanX> children = mClassifyList.get(i).getChildren();
                    for (int j = 0; j < children.size(); j++) {
                        List<ClassifyBean.ItemsBean.ChildrenBeanX.ChildrenBean> children1 = children.get(j).getChildren();
                        for (int k = 0; k < children1.size(); k++) {
                            ClassifyBean.ItemsBean.ChildrenBeanX.ChildrenBean childrenBean = children1.get(k);
                            if (childrenBean.getId() == mLastClassifyId) {
                                for (int l = 0; l < children1.size(); l++) {
                                    ClassifyBean.ItemsBean.ChildrenBeanX.ChildrenBean childrenBean1 = children1.get(l);
                                    if (k == l) {
                                        mSecondClassifyList.add(new ClassifyTopTagBean(childrenBean1.getId(), childrenBean1.getTitle(), true));
                                    } else {
                                        mSecondClassifyList.add(new ClassifyTopTagBean(childrenBean1.getId(), childrenBean1.getTitle(), false));
                                    }
                                }
                                // isOutFor lets each outer loop break as well, since a plain break
                                // leaves only the innermost loop.
                                isOutFor = true;
                                break;
                            }
                        }
                        if (isOutFor) {
                            break;
                        }
                    }
                    if (isOutFor) {
                        break;
                    }
                }
                // Reset so the next call starts its search unflagged.
                isOutFor = false;
                if (mSecondClassifyAdapter != null) {
                    mSecondClassifyAdapter.setNewData(mSecondClassifyList);
                }
            } else {
                // Three-column mode shows all top tags and builds the left and right columns for
                // the first top classify.
                mTopAdapter.setNewData(mQuestionTagList);
                initLeftAndRightRv(0);
                mLeftAdapter.setNewData(mLeftTagList);
                mClassifyMultipleRecycleAdapter.setNewData(mClassifyIndexBean.itemInfoList);
            }
            if (mLevelTagList == null) {
                mLevelTagList = new ArrayList<>();
            } else {
                mLevelTagList.clear();
            }
            // Level tags in display order; the first, with value 0, starts checked. Each tag's
            // value becomes mLevelId when tapped.
            mLevelTagList.add(new ClassifyTopTagBean(0, getString(R.string.level_tag1), true));
            mLevelTagList.add(new ClassifyTopTagBean(3, getString(R.string.level_tag2), false));
            mLevelTagList.add(new ClassifyTopTagBean(2, getString(R.string.level_tag3), false));
            mLevelTagList.add(new ClassifyTopTagBean(1, getString(R.string.level_tag4), false));

            mLevelAdapter.setNewData(mLevelTagList);
            // For an expanded entry, opens the classify panel and replays a tap on the top tag at
            // the intent's index so its columns are built, then scrolls that tag into view.
            if (mIsExpand) {
                mDropDownMenu.setShowTag(0);
                mTopAdapter.getOnItemClickListener().onItemClick(mTopAdapter, null, index);
                mTop_rv.scrollToPosition(index);
            }

        }

    }

    /**
     * Rebuilds the brand panel from the brand list, headed by an "all" tag whose value -1 matches
     * the -1 that init gives mBrandId. No tag starts checked, and an empty or missing list leaves
     * the panel unchanged.
     */
    @Override
    public void brandList(BrandBean brandBean) {
        List<BrandBean.ItemsBean> items = brandBean.getItems();
        if (items == null || items.size() == 0) {
            return;
        } else {
            if (mBrandTagList == null) {
                mBrandTagList = new ArrayList<>();
            } else {
                mBrandTagList.clear();
            }
            mBrandTagList.add(new ClassifyTopTagBean(-1, getString(R.string.all), false));
            for (int i = 0; i < items.size(); i++) {
                if (i == 0) {
                    mBrandTagList.add(new ClassifyTopTagBean(items.get(i).getId(), items.get(i).getName(), false));
                } else {
                    mBrandTagList.add(new ClassifyTopTagBean(items.get(i).getId(), items.get(i).getName(), false));
                }
            }
            mBrandAdapter.setNewData(mBrandTagList);

        }

    }

    /**
     * Rebuilds the left column and the flat right-column rows for the top classify at position.
     * The left column gets one tag per child, the first checked. The right column gets, for each
     * child with grandchildren, a "title" row and then one "content" row per grandchild, every row
     * carrying the child's left index i. That index links the columns: scrolling the right column
     * selects a left tag, and tapping a left tag scrolls to its title row.
     */
    private void initLeftAndRightRv(int position) {
        mChildren = mClassifyList.get(position).getChildren();

        if (mLeftTagList == null) {
            mLeftTagList = new ArrayList<>();
        } else {
            mLeftTagList.clear();
            // Existing lists are cleared in place and reused rather than replaced; their adapters
            // are notified at once while the lists are empty.
            mLeftAdapter.notifyDataSetChanged();
        }
        if (mClassifyIndexBean.itemInfoList != null) {
            mClassifyIndexBean.itemInfoList.clear();
            mClassifyMultipleRecycleAdapter.notifyDataSetChanged();
        } else {
            mClassifyIndexBean.itemInfoList = new ArrayList<>();
        }
        for (int i = 0; i < mChildren.size(); i++) {
            ClassifyBean.ItemsBean.ChildrenBeanX childrenBeanX = mChildren.get(i);
            if (i == 0) {
                mLeftTagList.add(new ClassifyTopTagBean(childrenBeanX.getId(), childrenBeanX.getTitle(), true));
            } else {
                mLeftTagList.add(new ClassifyTopTagBean(childrenBeanX.getId(), childrenBeanX.getTitle(), false));
            }

            List<ClassifyBean.ItemsBean.ChildrenBeanX.ChildrenBean> children = childrenBeanX.getChildren();
            if (children != null && children.size() > 0) {
                mClassifyIndexBean.itemInfoList.add(new ClassifyIndexBean.ItemInfoListBean(i, "title", childrenBeanX.getTitle(), null, null));
            }
            // A null children list yields neither a title row nor content rows.
            for (int j = 0; children != null && j < children.size(); j++) {
                mClassifyIndexBean.itemInfoList.add(new ClassifyIndexBean.ItemInfoListBean(i, "content", null, null, children.get(j)));
            }
        }
    }

    /**
     * Drop-down panels, one per menu title. It is a field initializer, so the list exists before
     * init runs.
     */
    private List<View> popupViews = new ArrayList<>();

    /**
     * Inflates the content area, then adds panels in the same order as the titles: classify, two
     * empty TextViews for the sales and price tabs, brand and level. Those two tabs act through
     * onMenuTabClick.
     */
    private void initTab() {
        mContentView = getLayoutInflater().inflate(R.layout.classify_content, null);
        initClassify();
        popupViews.add(new TextView(mContext));
        popupViews.add(new TextView(mContext));
        initBrand();
        initLevel();
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tag_classify));
        titles.add(getString(R.string.sales));
        titles.add(getString(R.string.price));
        titles.add(getString(R.string.tag_brand));
        titles.add(getString(R.string.classify_shops_level));
        mDropDownMenu.setDropDownMenu(titles, popupViews, mContentView);
        // Tab clicks reach onMenuTabClick.
        mDropDownMenu.setOnMenuClick(this);
    }

    /**
     * Builds the classify panel from a horizontal top list, a vertical left list and a
     * three-column right grid. With only mLastClassifyId set, it builds the sibling list instead
     * and returns, leaving these three lists and their adapters null.
     */
    private void initClassify() {
        if (mLastClassifyId != -1 && mSecondClassifyId == -1) {
            initSecondClassify();
            return;
        }
        mClassify = getLayoutInflater().inflate(R.layout.goodslist_classify, null);
        mTop_rv = mClassify.findViewById(R.id.top_rv);
        mLeft_rv = mClassify.findViewById(R.id.left_rv);
        mRight_rv = mClassify.findViewById(R.id.right_rv);
        mTopAdapter = new ClassifyTopAdapter(R.layout.classify_top);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, 0, false);
        mTop_rv.setLayoutManager(manager);
        mTop_rv.setAdapter(mTopAdapter);
        mTopAdapter.setOnItemChildClickListener(this);
        // Checks the tapped top tag, unchecks the rest, and rebuilds both columns for that top
        // classify. classifyList also calls this listener directly, with a null view.
        mTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mTopAdapter.getData().size(); i++) {
                    ClassifyTopTagBean classifyTopTagBean = mTopAdapter.getData().get(i);
                    if (i == position) {
                        classifyTopTagBean.setCheck(true);
                        mTopAdapter.getData().remove(i);
                        mTopAdapter.getData().add(i, classifyTopTagBean);
                    } else {
                        classifyTopTagBean.setCheck(false);
                        mTopAdapter.getData().remove(i);
                        mTopAdapter.getData().add(i, classifyTopTagBean);
                    }
                }
                mTopAdapter.notifyDataSetChanged();
                initLeftAndRightRv(position);
                mLeftAdapter.notifyDataSetChanged();
                mClassifyMultipleRecycleAdapter.notifyDataSetChanged();
            }
        });
        mLeftAdapter = new ClassifyLeftAdapter(R.layout.classify_left);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mLeft_rv.setLayoutManager(manager1);
        mLeft_rv.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemChildClickListener(this);
        mGridLayoutManager = new MyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        mRight_rv.setLayoutManager(mGridLayoutManager);
        mClassifyMultipleRecycleAdapter = new ClassifyMultipleRecycleAdapter();
        mRight_rv.setHasFixedSize(true);
        mRight_rv.setNestedScrollingEnabled(false);
        mRight_rv.setItemViewCacheSize(15);
        mRight_rv.setAdapter(mClassifyMultipleRecycleAdapter);
        mClassifyMultipleRecycleAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(mClassifyMultipleRecycleAdapter);
        // Keeps the left column's selection following the right column's scroll.
        mRight_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                    ClassifyIndexBean.ItemInfoListBean itemInfoListBean = mClassifyMultipleRecycleAdapter.getData().get(firstVisibleItemPosition);
                    int position = itemInfoListBean.position;
                    // Posts message 1 only when the first visible row belongs to a different left
                    // tag than last time. Scrolling within tag 2's rows posts nothing, and
                    // crossing into tag 3's title row posts once.
                    if (scorllSelectPosition != position) {
                        scorllSelectPosition = position;
                        mHandler.sendEmptyMessage(1);
                    }
                }
            }
        });
        mClassifyMultipleRecycleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassifyIndexBean.ItemInfoListBean itemInfoListBean = mClassifyMultipleRecycleAdapter.getData().get(position);
                // Only "content" rows filter the list; tapping a title row does nothing.
                if ("content".equals(itemInfoListBean.itemType)) {
                    ClassifyBean.ItemsBean.ChildrenBeanX.ChildrenBean mBeanData = (ClassifyBean.ItemsBean.ChildrenBeanX.ChildrenBean) itemInfoListBean.mBeanData;
                    // Sets the classify filter, shows the tapped classify's title on the tab, and
                    // searches from page 1.
                    mClassifyId = mBeanData.getId();
                    mDropDownMenu.setTabText(mBeanData.getTitle());
                    resetListData();
                }
            }
        });

        popupViews.add(mClassify);
    }

    /**
     * Builds the brand panel, a three-column grid that brandList fills later.
     */
    private void initBrand() {

        //查询品牌分类列表
        View brand = getLayoutInflater().inflate(R.layout.goodslist_brand, null);
        RecyclerView brand_rv = brand.findViewById(R.id.brand_rv);
        mBrandAdapter = new BrandAdapter(R.layout.brand_item);
        GridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        brand_rv.setLayoutManager(gridLayoutManager);
        brand_rv.setHasFixedSize(true);
        brand_rv.setNestedScrollingEnabled(false);
        brand_rv.setItemViewCacheSize(15);
        brand_rv.setAdapter(mBrandAdapter);
        mBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The brand filter is set and a page-1 search started before the check marks are
                // redrawn.
                setSelectTag(mBrandAdapter.getData().get(position), R.id.brand_cb);

                for (int i = 0; i < mBrandAdapter.getData().size(); i++) {
                    ClassifyTopTagBean classifyTopTagBean = mBrandAdapter.getData().get(i);
                    if (i == position) {
                        classifyTopTagBean.setCheck(true);
                        mBrandAdapter.getData().remove(i);
                        mBrandAdapter.getData().add(i, classifyTopTagBean);
                    } else {
                        classifyTopTagBean.setCheck(false);
                        mBrandAdapter.getData().remove(i);
                        mBrandAdapter.getData().add(i, classifyTopTagBean);
                    }
                }
                mBrandAdapter.notifyDataSetChanged();
            }
        });

        popupViews.add(brand);
    }

    /**
     * Builds the flat sibling panel used when only mLastClassifyId is given, reusing the brand
     * layout. mSecondClassifyList is still empty here; classifyList fills it and hands it to the
     * adapter again.
     */
    private void initSecondClassify() {
        //二级分类列表
        View brand = getLayoutInflater().inflate(R.layout.goodslist_brand, null);
        RecyclerView brand_rv = brand.findViewById(R.id.brand_rv);
        mSecondClassifyAdapter = new BrandAdapter(R.layout.brand_item);
        GridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        brand_rv.setLayoutManager(gridLayoutManager);
        brand_rv.setHasFixedSize(true);
        brand_rv.setNestedScrollingEnabled(false);
        brand_rv.setItemViewCacheSize(15);
        brand_rv.setAdapter(mSecondClassifyAdapter);
        mSecondClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped sibling becomes the classify filter, and a page-1 search starts.
                setClassifySelectTag(mSecondClassifyAdapter.getData().get(position), R.id.brand_cb);

                for (int i = 0; i < mSecondClassifyAdapter.getData().size(); i++) {
                    ClassifyTopTagBean classifyTopTagBean = mSecondClassifyAdapter.getData().get(i);
                    if (i == position) {
                        classifyTopTagBean.setCheck(true);
                        mSecondClassifyAdapter.getData().remove(i);
                        mSecondClassifyAdapter.getData().add(i, classifyTopTagBean);
                    } else {
                        classifyTopTagBean.setCheck(false);
                        mSecondClassifyAdapter.getData().remove(i);
                        mSecondClassifyAdapter.getData().add(i, classifyTopTagBean);
                    }
                }
                mSecondClassifyAdapter.notifyDataSetChanged();
            }
        });
        mSecondClassifyAdapter.setNewData(mSecondClassifyList);
        popupViews.add(brand);
    }

    /**
     * Builds the level panel; taps on its check boxes arrive at onItemChildClick as level_cb.
     */
    private void initLevel() {

        //查询等级分类列表
        View level = getLayoutInflater().inflate(R.layout.goodslist_level, null);
        RecyclerView level_rv = level.findViewById(R.id.level_rv);
        mLevelAdapter = new LevelAdapter(R.layout.level_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        level_rv.setLayoutManager(linearLayoutManager);
        level_rv.setHasFixedSize(true);
        level_rv.setNestedScrollingEnabled(false);
        level_rv.setItemViewCacheSize(15);
        level_rv.setAdapter(mLevelAdapter);
        mLevelAdapter.setOnItemChildClickListener(this);

        popupViews.add(level);
    }

    /**
     * Back closes an open drop-down panel first, and finishes the activity only when no panel is
     * showing. An exception falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                } else {
                    finishActivity();
                }
                return true;
            } catch (Exception e) {

            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Message 1 moves the left column's scroll and check mark to scorllSelectPosition, and message
     * 2 reloads the cart list for the badge. Exceptions go to MyApplication.setError instead of
     * escaping.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        mLeft_rv.smoothScrollToPosition(scorllSelectPosition);
                        // Exactly one left tag ends up checked, the one at scorllSelectPosition.
                        for (int i = 0; i < mLeftTagList.size(); i++) {
                            if (i == scorllSelectPosition) {
                                mLeftAdapter.getData().get(i).setCheck(true);
                            } else {
                                mLeftAdapter.getData().get(i).setCheck(false);
                            }
                        }
                        mLeftAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        presenter.getShopCartList();
                        break;
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }

            return false;
        }
    });
    /**
     * Left-column index of the first visible right-column row as last seen by the scroll listener;
     * message 1 reads it.
     */
    private int scorllSelectPosition = 0;

    /**
     * Refreshes the location label from stored preferences, falling back to a default string, and
     * schedules a cart reload 300 ms later.
     */
    @Override
    protected void onResume_BaseActivity() throws Exception {
        super.onResume_BaseActivity();
        String city = PreferencesUtil.readPreferences(mContext, "user", "City");
        mPositionTv.setText(StringUtil.isEmpty(city) ? mContext.getString(R.string.positionList) : city);
        //获取购物车
        notifyAddCartNumber(300);
    }

    /**
     * Posts message 2 after delayTime milliseconds.
     */
    private void notifyAddCartNumber(long delayTime) {
        mHandler.sendEmptyMessageDelayed(2, delayTime);
    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Drops pending messages so a delayed cart reload or scroll sync does not run after
        // finishing.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void refreshAfterLogin() {

    }

    /**
     * After an add to cart, reloads the cart count 50 ms later.
     */
    @Override
    public void addCartSuccess(EmptyBean emptyBean) {
        super.addCartSuccess(emptyBean);
        notifyAddCartNumber(50);
    }

    /**
     * Sort tabs are recognised by the title's tag string, and each tap toggles that tab's order
     * and restarts from page 1. On the sales tab, a null or type1 mOrder becomes type2, and type2
     * becomes type1. The price tab toggles between type4 and type3 the same way, and other tabs
     * are ignored here.
     */
    @Override
    public void onMenuTabClick(TextView tab_title, ImageView tab_icon, int position) {
        String tag_classify = tab_title.getTag() == null ? null : String.valueOf(tab_title.getTag());
        if (mContext.getString(R.string.sales).equals(tag_classify)) {
            if (getString(R.string.classify_top_order_type2).equals(mOrder)) {
                mOrder = getString(R.string.classify_top_order_type1);
            } else {
                mOrder = getString(R.string.classify_top_order_type2);
            }
            resetListData();
        } else if (mContext.getString(R.string.price).equals(tag_classify)) {
            if (getString(R.string.classify_top_order_type4).equals(mOrder)) {
                mOrder = getString(R.string.classify_top_order_type3);
            } else {
                mOrder = getString(R.string.classify_top_order_type4);
            }
            resetListData();
        }
    }
}
