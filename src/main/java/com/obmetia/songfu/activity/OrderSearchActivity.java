/*
 * Runs the order search screen, which switches between two modes: a hint mode with search-history
 * labels and a recommended-goods grid, and a result mode that shows an OrderListFragment in the
 * replace_fl container. init() attaches the fragment, loads history from preferences, wires the
 * input field and builds the grid, then posts a delayed message that opens hint mode. Submitting a
 * keyword, either from the keyboard or by tapping a history label, goes through setSearch.
 * setSearch saves the keyword at the front of the history and asks the fragment for matching
 * orders. The presenter reports recommendations back through search(), and the grid's item clicks
 * open goods details or request them from the presenter.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.SearchRecyclerAdapter;
import com.obmetia.songfu.adapter.ShopListAdapter;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopListBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.fragment.OrderListFragment;
import com.obmetia.songfu.presenter.OrderSearchPresenter;
import com.obmetia.songfu.ui.ParaLabelLayoutView;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.OrderSearchView;
import com.scrollablelayout.ScrollableLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Acts as the view for OrderSearchPresenter and as the child-click listener for the recommendation
 * grid's adapter.
 */
public class OrderSearchActivity extends BaseActivity<OrderSearchPresenter<OrderSearchView>, OrderSearchView> implements OrderSearchView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.input_et)
    EditText mInputEt;
    @BindView(R.id.top_ll)
    LinearLayout mTopLl;
    @BindView(R.id.replace_fl)
    FrameLayout mReplaceFl;
    /**
     * Reused buffer that joins mHistory into the single string written to preferences.
     */
    private StringBuffer mHistoryTag;
    @BindView(R.id.history_title_tv)
    TextView mHistoryTitleTv;
    /**
     * Search history, most recent first, shared by the label builder and the persistence code;
     * initLabel trims it in place.
     */
    private List<String> mHistory;
    @BindView(R.id.clearHistory_ll)
    LinearLayout mClearHistoryLl;
    @BindView(R.id.history_lable)
    ParaLabelLayoutView mHistoryLable;
    @BindView(R.id.search_history_rl)
    RelativeLayout mSearchHistoryRl;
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
    private int page;
    /**
     * Records which mode setShowSearchResult last selected.
     */
    private boolean mIsShowResult;

    @Override
    protected OrderSearchPresenter<OrderSearchView> createPresenter() {
        return new OrderSearchPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordersearch);
    }

    private OrderListFragment mOrderListFragment;
    private FragmentManager mFragmentManager;
    private String mKeyword;
    /**
     * Last visibility passed to showSearchHint, reapplied when history is cleared.
     */
    private int isVisible;
    /**
     * Stays null until the presenter's first search callback; once set, setNothingList scrolls
     * instead of requesting again.
     */
    private SearchBean mSearchBean;
    private List<ShopListBean.ItemsBean> mList;

    @Override
    protected void init() throws Exception {
        super.init();
        page = 1;
        mKeyword = "";
        initFragment();

        initHistory();
        initSearchListener();

        initNothingRecyclerView();
        // Message 1 calls setShowSearchResult(false) about 60 ms later, after the grid adapter
        // exists, because that path triggers the recommendation request whose callback fills the
        // adapter.
        mHandler.sendEmptyMessageDelayed(1, 60);
    }

    private void initFragment() {
        mFragmentManager = getSupportFragmentManager();
        // Reuses a fragment already attached to the container, so a recreated activity does not
        // stack a second one; both paths configure it with the same setData arguments.
        if (mFragmentManager.findFragmentById(R.id.replace_fl) instanceof OrderListFragment) {
            mOrderListFragment = (OrderListFragment) mFragmentManager.findFragmentById(R.id.replace_fl);
            mOrderListFragment.setData(null, "", true, false, this);
            return;
        }
        mOrderListFragment = new OrderListFragment();
        mOrderListFragment.setData(null, "", true, false, this);
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        mTransaction.add(R.id.replace_fl, mOrderListFragment);
        mTransaction.show(mOrderListFragment);
        mTransaction.commit();
    }

    private int lastPosition,  mPoistion;
    private int mCurrentState;
    private boolean isOnNext;

    /**
     * 没有进行搜索前，进行默认搜索
     */
    private void setNothingList(boolean isSearch) {
        // True shows the empty placeholder and hides history; the code here calls this only with
        // false.
        if (isSearch) {
            mNothingOriginalRl.setVisibility(View.VISIBLE);
            mSearchHistoryRl.setVisibility(View.GONE);
        }

        // The first call asks for page 1 of recommendations with a null keyword; later calls reuse
        // the loaded items and return both the grid and the outer scroll to the top.
        if (mSearchBean == null) {
            presenter.getSearch(null, 1);
        } else {
            mNothingRv.scrollToPosition(0);
            mScroll.scrollTo(0, 0);
        }
    }

    @Override
    public void search(SearchBean mSearchBean) {
        // Caching the bean makes later hint-mode entries skip the request; the grid's data is
        // replaced, not appended.
        this.mSearchBean = mSearchBean;
        mSearchRecyclerAdapter.setNewData(mSearchBean.getItems());
    }

    @Override
    public void searchFail() {

    }

    private SearchRecyclerAdapter mSearchRecyclerAdapter;
    private ShopListAdapter mShopListAdapter;
    private GridLayoutManager mGridLayoutManager;

    private void initNothingRecyclerView() {
        /*recycleAdapter*/
        mSearchRecyclerAdapter = new SearchRecyclerAdapter(R.layout.homerecycle_item_goodslist);
        // Two-column vertical grid for recommended goods.
        mGridLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        mNothingRv.setLayoutManager(mGridLayoutManager);
        //使用这个属性去保持Item的高度大小，从而让RecyclerView不在重新测量它的大小
        mNothingRv.setHasFixedSize(true);
        //可通过使用setNestedScrollingEnabled(false)设置布局不可滚动 回弹效果
        mNothingRv.setNestedScrollingEnabled(false);
        mNothingRv.setItemViewCacheSize(15);
        mNothingRv.setAdapter(mSearchRecyclerAdapter);
        mSearchRecyclerAdapter.setOnItemChildClickListener(this);
        // Lets ScrollableLayout treat the grid as its scrolling child, since nested scrolling on
        // the grid itself is turned off above.
        mScroll.getHelper().setCurrentScrollableContainer(mNothingRv);


    }

    private void initHistory() {
        // History is one string stored under "user"/"history", split on the comma string resource;
        // a missing or empty value leaves the list empty.
        String history = PreferencesUtil.readPreferences(mContext, "user", "history");
        mHistory = new ArrayList<>();
        if (StringUtil.isNotEmpty(history)) {
            String[] split = history.split(getString(R.string.comma));
            List<String> list = Arrays.asList(split);
            mHistory.addAll(list);
        }
        // Shows the hint area now; labels are built only when there is history.
        showSearchHint(View.VISIBLE);
    }

    /**
     * 输入框 监听
     */
    private void initSearchListener() {
        mInputEt.addTextChangedListener(new TextWatcher() {
            /**
             * 输入框文本改变的时候调用该方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Every space is removed, so " red shoe " becomes "redshoe"; setSearch sends
                    // this field, not the raw text.
                    mKeyword = s.toString().replace(" ", "");
                    StringUtil.isEmpty(mKeyword);
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }

            /**
             * 这个暂时不用
             */
            @Override
            public void afterTextChanged(Editable s) {
            }

            /**
             * 这个暂时不用
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        mInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; an empty keyword shows a toast and
                // returns false, leaving the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        if (TextUtils.isEmpty(mKeyword)) {
                            toastCommon(getString(R.string.search_nothing), 0, 0);
                            return false;
                        }
                        //隐藏键盘
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        // Null keeps the field's text unchanged, because mKeyword already holds
                        // the typed keyword.
                        setSearch(null);
                        return true;
                    } catch (Exception e) {
                        MyApplication.setError(e);
                    }
                }
                return false;
            }
        });
    }

    private void setSearch(String searchKey) {
        // A label tap passes its text: setText fires the TextWatcher, which updates mKeyword
        // before the fragment request below reads it. The cursor then moves to the end and the
        // keyboard is hidden.
        if (!StringUtil.isEmpty(searchKey)) {
            mInputEt.setText(MyUtil.isNotEmptyString(searchKey));
            mInputEt.setSelection(mInputEt.getText().length());
            if (getCurrentFocus() != null) {
                InputMethodManager mInputMethodManager = (InputMethodManager) mInputEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        showSearchHint(View.GONE);
        //记录搜索内容
        reSetHistoryTag();
        setShowSearchResult(true);
        mOrderListFragment.getRequestData(mKeyword);
    }

    /**
     * Sets the scroll area to the given visibility; the history panel stays hidden whenever the
     * list is empty, and labels are rebuilt only when showing.
     */
    private void showSearchHint(int visibility) {
        isVisible = visibility;
        mScroll.setVisibility(visibility);
        if (mHistory == null || mHistory.size() == 0) {
            mSearchHistoryRl.setVisibility(View.GONE);
        } else {
            mSearchHistoryRl.setVisibility(visibility);
        }
        if (visibility == View.VISIBLE) {
            initLabel(mHistory);
        }
    }

    /**
     * Builds one styled, single-line, ellipsized TextView per entry for indices 0 to 10, so at
     * most 11 labels appear. Entries past index 10 are deleted from the passed list, which is
     * mHistory, so the next save persists the shorter list. For example, 13 entries leave 11.
     */
    private void initLabel(final List<String> lable) {
        if (lable == null) {
            return;
        }
        if (mHistoryLable != null) {
            mHistoryLable.removeAllViews();
        }
        ViewGroup.MarginLayoutParams mLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AutoSizeUtils.mm2px(mContext, 52));
        mLayoutParams.setMargins(0, AutoSizeUtils.mm2px(mContext, 24), AutoSizeUtils.mm2px(mContext, 16), 0);
        for (int i = 0; i < lable.size(); i++) {
            // Removing at i and stepping i back keeps the index on the element that slid into
            // place until the list shrinks to 11.
            if (i > 10) {
                lable.remove(i);
                i--;
                continue;
            }
            TextView mTextView = new TextView(OrderSearchActivity.this);
            mTextView.setBackground(getDrawable(R.drawable.history_tag_bg));
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setMaxWidth(AutoSizeUtils.mm2px(mContext, 320));
            mTextView.setSingleLine();
            mTextView.setEllipsize(TextUtils.TruncateAt.END);
            // The tag holds the entry's index so the shared click handler can look up its text in
            // the captured list.
            mTextView.setTag(i);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_MM, 24);
            mTextView.setText(lable.get(i));
            mTextView.setPadding(AutoSizeUtils.mm2px(mContext, 24), 0, AutoSizeUtils.mm2px(mContext, 24), 0);
            mTextView.setTextColor(getResources().getColor(R.color.color_666666));
            mHistoryLable.addView(mTextView, mLayoutParams);
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    setSearch(lable.get(index));
                }
            });
        }
    }

    /**
     * Moves the keyword to the front without duplicates and persists the whole list. Example: [a,
     * b, c] with keyword b becomes [b, a, c], stored as b, separator, a, separator, c.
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
            // Clears the buffer for reuse instead of allocating a new one.
            mHistoryTag.delete(0, mHistoryTag.length());
        }
        for (int i = 0; i < mHistory.size(); i++) {
            if (mHistoryTag.length() == 0) {
                mHistoryTag.append(mHistory.get(i));
            } else {
                mHistoryTag.append(getString(R.string.comma));
                mHistoryTag.append(mHistory.get(i));
            }
        }
        PreferencesUtil.writePreferences(mContext, "user", "history", mHistoryTag.toString());
    }

    @OnClick({R.id.back_img, R.id.input_et, R.id.clearHistory_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                //头部返回按钮
                finishActivity();
                break;

            case R.id.input_et:
                // Tapping the input field returns to hint mode.
                setShowSearchResult(false);
                break;
            case R.id.clearHistory_ll:
                //清楚历史标签
                mHistory.clear();
                // Clears both the in-memory list and the stored value; reapplying the current
                // visibility then hides the history panel, because the list is empty.
                PreferencesUtil.writePreferences(mContext, "user", "history", "");
                showSearchHint(isVisible);
                break;
        }
    }

    /**
     * True shows the fragment container and hides the hints. False hides the placeholder and the
     * container, shows the history and recommendations, and loads or rescrolls the grid. When
     * history is empty, showSearchHint hides the history panel again right after it is shown.
     */
    public void setShowSearchResult(boolean isShowResult) {
        mIsShowResult = isShowResult;
        if (isShowResult) {
            mReplaceFl.setVisibility(View.VISIBLE);
            showSearchHint(View.GONE);
        } else {
            mNothingOriginalRl.setVisibility(View.GONE);
            mSearchHistoryRl.setVisibility(View.VISIBLE);
            mReplaceFl.setVisibility(View.GONE);
            showSearchHint(View.VISIBLE);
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
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Drops the pending delayed message 1 so it cannot switch modes after finishing starts.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void refreshAfterLogin() {

    }

    /**
     * Handles only what == 1; errors are reported through MyApplication.setError instead of being
     * thrown.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    setShowSearchResult(false);
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }
            return false;
        }
    });

    @Override
    public void showErrorMessage(String msg, String flag) {

    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            //跳转详情
            case R.id.goodsShow_ll:
                startActivity(new Intent(mContext, GoodsDetailActivity.class)
                        .putExtra("id", ((HotGoodsBean) mSearchRecyclerAdapter.getData().get(position)).getId()));
                break;
            //添加进购物车
            case R.id.cart_img:
                presenter.getGoodsDetails(((HotGoodsBean) mSearchRecyclerAdapter.getData().get(position)).getId());
                break;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the order list fragment as well.
        if (mOrderListFragment != null) {
            mOrderListFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
