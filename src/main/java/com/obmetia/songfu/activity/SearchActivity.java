/*
 * Runs a product search screen. The user types a keyword or taps a saved one, and the keyword goes
 * to two fragments in a two-tab ViewPager, one for goods and one for shops. Until a search
 * completes, the screen shows the saved history labels and a two-column grid of items loaded
 * through the presenter. History is a list kept in memory and stored in preferences as one joined
 * string, newest first. acceptTime counts the totals reported back after a search, and only after
 * two arrive are the tabs shown with their counts.
 */
package com.obmetia.songfu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.SearchRecyclerAdapter;
import com.obmetia.songfu.adapter.TabViewPagerAdapter;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopListBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.fragment.ShopHotFragment;
import com.obmetia.songfu.fragment.ShopListFragment;
import com.obmetia.songfu.presenter.ShopSearchPresenter;
import com.obmetia.songfu.ui.ParaLabelLayoutView;
import com.obmetia.songfu.ui.SampleCoverVideo;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.ShopHotView;
import com.scrollablelayout.ScrollableLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Serves as the ShopHotView for its presenter and receives child clicks from the grid adapter.
 */
public class SearchActivity extends BaseActivity<ShopSearchPresenter<ShopHotView>, ShopHotView> implements ShopHotView, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.scroll)
    ScrollableLayout mScroll;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.input_et)
    EditText mInputEt;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @BindView(R.id.search_rl)
    RelativeLayout mSearchRl;
    @BindView(R.id.classify_tv)
    TextView mClassifyTv;
    @BindView(R.id.hot_tv)
    TextView mHotTv;
    @BindView(R.id.hot_v)
    View mHotV;
    @BindView(R.id.classify_v)
    View mClassifyV;
    @BindView(R.id.classify_ll)
    LinearLayout mClassifyLl;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.search_history_rl)
    RelativeLayout mSearchHistoryRl;
    @BindView(R.id.cart_title_ll)
    LinearLayout mCartTitleLl;
    @BindView(R.id.tab_viewpager)
    ViewPager mTabViewpager;
    @BindView(R.id.history_title_tv)
    TextView mHistoryTitleTv;
    @BindView(R.id.history_lable)
    ParaLabelLayoutView mHistoryLable;
    @BindView(R.id.clearHistory_ll)
    LinearLayout mClearHistoryLl;
    @BindView(R.id.nothing_rv)
    RecyclerView mNothingRv;
    @BindView(R.id.shops_title_tv)
    TextView mShopsTitleTv;
    /**
     * Search history, newest first; the labels are built from this list, and it is what gets
     * written back to preferences.
     */
    private List<String> mHistory;
    private GridLayoutManager mGridLayoutManager;
    private ArrayList<BaseFragment> mList;
    /**
     * Index of the selected tab: 0 for goods, 1 for shops.
     */
    private int mPoistion;
    private int mCurrentState;
    private Boolean mIs_follow;
    private SearchRecyclerAdapter mSearchRecyclerAdapter;
    /**
     * Last result from the presenter; null means the recommendation grid has not been loaded yet.
     */
    private SearchBean mSearchBean;
    private boolean mIsShowResult;
    /**
     * Totals shown in the tab titles; goods arrive as text, shops as a number.
     */
    private String mTotolGoods;
    private int mTotolShop;
    private String mKeyword;
    private SampleCoverVideo player;
    private int lastPosition;
    /**
     * The visibility last passed to showSearchHint, reapplied when the history is cleared.
     */
    private int isVisible;
    /**
     * Buffer reused on every save to build the stored history string.
     */
    private StringBuffer mHistoryTag;
    /**
     * Message 1 returns the screen to its pre-search state; exceptions go to
     * MyApplication.setError instead of propagating.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        setShowSearchResult(false);
                        break;
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }
            return false;
        }
    });
    private String mIs_purchase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopsearch);
        // 60 ms after creation, the handler hides the result tabs, shows the history and loads the
        // grid through setShowSearchResult(false).
        mHandler.sendEmptyMessageDelayed(1, 60);

    }

    @Override
    protected ShopSearchPresenter<ShopHotView> createPresenter() {
        return new ShopSearchPresenter<>();
    }


    @Override
    protected void init() throws Exception {
        super.init();
        lastPosition = 0;
        mList = new ArrayList<>();
        ArrayList<String> tabList = new ArrayList<>();
        mIs_purchase = getIntent().getStringExtra("is_purchase");
        // Order matters: setSearch casts index 0 to ShopHotFragment and index 1 to
        // ShopListFragment, and tabList below follows the same order.
        mList.add(new ShopHotFragment().setData(-1, "", "", this, true,mIs_purchase));
        mList.add(new ShopListFragment().setData(this, true));
        tabList.add(getString(R.string.shop_home_tab_hot));
        tabList.add(getString(R.string.shop_home_tab_classify));
        FragmentManager manager = getSupportFragmentManager();
        TabViewPagerAdapter mTabViewPagerAdapter = new TabViewPagerAdapter(mList, manager, tabList);
        mTabViewpager.setAdapter(mTabViewPagerAdapter);
        // Swiping the pager keeps the tab highlight in step through setPosition.
        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                setPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        mPoistion = 0;
        setPosition(mPoistion);
        initHistory();
        initSearchListener();
        initNothingRecyclerView();
    }

    /**
     * Requests the grid from the presenter (null keyword, page 1) only while nothing is cached;
     * after that it just scrolls the grid and the outer layout back to the top.
     */
    private void setNothingList() {
        if (mSearchBean == null) {
            presenter.getSearch(null,1,mIs_purchase);
        } else {
            mNothingRv.scrollToPosition(0);
            mScroll.scrollTo(0, 0);

        }
    }



    @Override
    public void search(SearchBean searchBean) {
        // Caching the bean keeps setNothingList from requesting the list again.
        this.mSearchBean = searchBean;
        mSearchRecyclerAdapter.setNewData(searchBean.getItems());
    }

    private void initNothingRecyclerView() {
        mSearchRecyclerAdapter = new SearchRecyclerAdapter(R.layout.homerecycle_item_goodslist);
        mGridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mNothingRv.setLayoutManager(mGridLayoutManager);
        // Fixed size and disabled nested scrolling let the outer ScrollableLayout drive scrolling;
        // below, it is told that this grid is its scrollable container.
        mNothingRv.setHasFixedSize(true);
        mNothingRv.setNestedScrollingEnabled(false);
        mNothingRv.setItemViewCacheSize(15);
        mNothingRv.setAdapter(mSearchRecyclerAdapter);
        mSearchRecyclerAdapter.setOnItemChildClickListener(this);
        mScroll.getHelper().setCurrentScrollableContainer(mNothingRv);
    }

    /**
     * Only positions 0 and 1 change the look; any other value just updates mPoistion.
     */
    private void setPosition(int position) {
        mPoistion = position;
        if (position == 0) {
            mHotTv.setTextColor(getResources().getColor(R.color.baseColor));
            mClassifyTv.setTextColor(getResources().getColor(R.color.home_iconList));
            mHotV.setVisibility(View.VISIBLE);
            mClassifyV.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            mHotTv.setTextColor(getResources().getColor(R.color.home_iconList));
            mClassifyTv.setTextColor(getResources().getColor(R.color.baseColor));
            mHotV.setVisibility(View.INVISIBLE);
            mClassifyV.setVisibility(View.VISIBLE);
        }
    }

    private void initHistory() {
        String history = PreferencesUtil.readPreferences(mContext, "user", "history");
        mHistory = new ArrayList<>();
        // The stored string is joined with the comma resource, so splitting by it restores the
        // list order, newest first.
        if (StringUtil.isNotEmpty(history)) {
            String[] split = history.split(getString(R.string.comma));
            mHistory.addAll(Arrays.asList(split));
        }
        showSearchHint(View.VISIBLE);
    }

    /**
     * Number of totals received since the last search; setSearch resets it and setClassifyData
     * checks it.
     */
    private int acceptTime;

    private void initSearchListener() {
        mInputEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Every space is stripped, so "red shoe" is searched and stored as "redshoe",
                    // and input of only spaces counts as empty.
                    mKeyword = s.toString().replace(" ", "");
                    if (StringUtil.isEmpty(mKeyword)) {
                        // With no keyword the search button reads as cancel, matching onClick,
                        // which then closes the screen.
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
            public void afterTextChanged(Editable s) {}
        });
        mInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        // Checks mKeyword, which has spaces removed. Returning true consumes the
                        // search action.
                        if (StringUtil.isEmpty(mKeyword)) {
                            toastCommon(getString(R.string.search_nothing), 0, 0);
                            return false;
                        } else {
                            // The keyboard is hidden before the search so the results are not
                            // covered.
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm.isActive()) {
                                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                            }
                            setSearch(null);
                            return true;
                        }
                    } catch (Exception e) {
                        MyApplication.setError(e);
                        return false;
                    }
                }
                return false;
            }
        });
    }

    /**
     * With a history item, setText fires the TextWatcher, which updates mKeyword before the
     * history and fragments use it; with null, mKeyword already holds the typed text.
     */
    private void setSearch(String historyItem) {
        if (!StringUtil.isEmpty(historyItem)) {
            mInputEt.setText(MyUtil.isNotEmptyString(historyItem));
            mInputEt.setSelection(mInputEt.getText().length());
            if (getCurrentFocus() != null) {
                ((InputMethodManager) mInputEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // Order: history is hidden, the keyword is moved to the front of the history, the totals
        // counter is reset, and only then are both fragments asked for data, so this search's
        // totals are counted from zero.
        showSearchHint(View.GONE);
        reSetHistoryTag();
        acceptTime = 0;
        ((ShopHotFragment) mList.get(0)).getRequestData(mKeyword);
        ((ShopListFragment) mList.get(1)).getRequestData(mKeyword);
    }

    /**
     * With no history, only the history row is hidden and mScroll is left as it is; otherwise both
     * take the given visibility. Becoming visible also rebuilds the labels.
     */
    private void showSearchHint(int visibility) {
        isVisible = visibility;
        if (mHistory == null || mHistory.size() == 0) {
            mSearchHistoryRl.setVisibility(View.GONE);
        } else {
            mScroll.setVisibility(visibility);
            mSearchHistoryRl.setVisibility(visibility);
        }
        if (visibility == View.VISIBLE) {
            initLabel(mHistory);
        }
    }

    private void initLabel(List<String> lable) {
        if (lable == null) return;
        if (mHistoryLable != null) {
            mHistoryLable.removeAllViews();
        }

        // Each label is 52 mm-units high with a top margin of 24 and a right margin of 16,
        // converted to pixels by AutoSizeUtils.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AutoSizeUtils.mm2px(mContext, 52));
        params.setMargins(0, AutoSizeUtils.mm2px(mContext, 24), AutoSizeUtils.mm2px(mContext, 16), 0);
        // Entries past index 10 are removed from the passed list itself, capping history at 11;
        // with 13 entries, index 11 is removed twice and the loop then ends at size 11.
        for (int i = 0; i < lable.size(); i++) {
            if (i > 10) {
                lable.remove(i);
                i--;
                continue;
            }
            TextView button = new TextView(this);
            button.setBackground(getDrawable(R.drawable.history_tag_bg));
            button.setGravity(Gravity.CENTER);
            button.setMaxWidth(AutoSizeUtils.mm2px(mContext, 320));
            button.setSingleLine();
            button.setEllipsize(TextUtils.TruncateAt.END);
            // The tag holds the index so the click handler can look the entry up in lable.
            button.setTag(i);
            button.setTextSize(TypedValue.COMPLEX_UNIT_MM, 24);
            button.setText(lable.get(i));
            button.setPadding(AutoSizeUtils.mm2px(mContext, 24), 0, AutoSizeUtils.mm2px(mContext, 24), 0);
            button.setTextColor(getResources().getColor(R.color.color_666666));
            mHistoryLable.addView(button, params);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        setSearch(lable.get((int) v.getTag()));
                    }
                }
            });
        }
    }

    /**
     * Moves the keyword to the front and removes any earlier copy, so each keyword appears once:
     * ["hat","shoe"] with keyword "shoe" becomes ["shoe","hat"]. The list is then joined with the
     * comma resource and written to preferences.
     */
    private void reSetHistoryTag() {
        if (mHistory == null) {
            mHistory = new ArrayList<>();
        }
        if (mHistory.contains(mKeyword)) {
            mHistory.remove(mKeyword);
        }
        mHistory.add(0, mKeyword);
        if (mHistoryTag == null) {
            mHistoryTag = new StringBuffer();
        } else {
            mHistoryTag.delete(0, mHistoryTag.length());
        }
        for (int i = 0; i < mHistory.size(); i++) {
            // The separator goes only between entries, never before the first.
            if (mHistoryTag.length() == 0) {
                mHistoryTag.append(mHistory.get(i));
            } else {
                mHistoryTag.append(getString(R.string.comma));
                mHistoryTag.append(mHistory.get(i));
            }
        }
        PreferencesUtil.writePreferences(mContext, "user", "history", mHistoryTag.toString());
    }

    @OnClick({R.id.back_img, R.id.classify_tv, R.id.search_tv, R.id.clearHistory_ll, R.id.hot_tv, R.id.input_et})
    public void onClick(View view) {
        // Repeated quick taps are dropped for every button below.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.classify_tv:
                mTabViewpager.setCurrentItem(1);
                break;
            case R.id.search_tv:
                if (StringUtil.isEmpty(mKeyword)) {
                    finishActivity();
                } else {
                    setSearch(null);
                }
                break;
            case R.id.clearHistory_ll:
                // Clears both memory and the stored string; showSearchHint then sees an empty list
                // and hides the history row.
                mHistory.clear();
                PreferencesUtil.writePreferences(mContext, "user", "history", "");
                showSearchHint(isVisible);
                break;
            case R.id.hot_tv:
                mTabViewpager.setCurrentItem(0);
                break;
            case R.id.input_et:
                // Tapping the input returns to the history view and the recommendation grid.
                setShowSearchResult(false);
                break;
        }
    }

    @Override
    public void searchFail() {

    }

    @Override
    public void getShopList(ShopListBean bean) {

    }

    @Override
    public void getShopListFail() {

    }

    /**
     * True shows the tab bar, divider and pager and hides the history; false hides them, shows the
     * history and loads or rescrolls the grid.
     */
    public void setShowSearchResult(boolean showSearchResult) {
        mIsShowResult = showSearchResult;
        if (showSearchResult) {
            mClassifyLl.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);
            mTabViewpager.setVisibility(View.VISIBLE);
            showSearchHint(View.GONE);
        } else {
            mClassifyLl.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
            mTabViewpager.setVisibility(View.GONE);
            showSearchHint(View.VISIBLE);
            setNothingList();
        }
    }

    @Override
    public void showErrorMessage(String ErrorCode, String result) {
    }

    @Override
    protected void refreshAfterLogin() {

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
     * Each of these setters counts one reported total toward acceptTime.
     */
    public void setTotolShop(int shop) {
        mTotolShop = shop;
        setClassifyData();
    }

    public void setTotolGoods(String totol) {
        mTotolGoods = totol;
        setClassifyData();
    }

    // Shows the result tabs once both shop and goods totals have arrived
    private void setClassifyData() {
        acceptTime++;
        // acceptTime starts at 0 after setSearch, so the first report makes it 1 and only the
        // second shows the tabs; later reports refresh the titles. With shops 3 and goods "12",
        // the titles are the shop label with 3 in brackets and the goods label with 12 in
        // brackets.
        if (acceptTime > 1) {
            setShowSearchResult(true);
            mClassifyTv.setText(getString(R.string.shop) + getString(R.string.brackets_left) + mTotolShop + getString(R.string.brackets_right));
            mHotTv.setText(getString(R.string.goodsDetail_top_tag1) + getString(R.string.brackets_left) + mTotolGoods + getString(R.string.brackets_right));
        }
    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Pending message 1 is dropped so setShowSearchResult cannot run after the screen
        // finishes.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cart image asks the presenter for goods details by id, and the rest of the item
        // opens GoodsDetailActivity with the same id under "id"; position indexes the adapter's
        // current data.
        switch (view.getId()) {
            case R.id.cart_img:
                presenter.getGoodsDetails(((HotGoodsBean) mSearchRecyclerAdapter.getData().get(position)).getId());
                break;
            case R.id.goodsShow_ll:
                startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id", ((HotGoodsBean) mSearchRecyclerAdapter.getData().get(position)).getId()));
                break;
        }
        return false;
    }

}
