/*
 * Runs a shop search screen that switches between an idle view and a results view. The idle view
 * shows history labels and recommended goods, and the results view shows a paged two-column grid
 * of shops. The edit box, the search button, a history label or the keyboard's search action all
 * end in setSearch. setSearch records the keyword in the stored history, resets to page 1 and asks
 * the presenter for shops. The presenter answers through getShopList, getShopListFail and search,
 * which share page, isOnNext and mSearchBean with the scroll listener and setNothingList. A
 * message posted from onCreate switches the screen into the idle view shortly after the layout is
 * set.
 */
package com.obmetia.songfu.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopListBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.presenter.ShopSearchPresenter;
import com.obmetia.songfu.ui.ParaLabelLayoutView;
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
 * Serves as the ShopHotView the presenter reports back into, and as the child-click listener
 * registered on both grids.
 */
public class ShopSearchActivity extends BaseActivity<ShopSearchPresenter<ShopHotView>, ShopHotView> implements ShopHotView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.input_et)
    EditText mInputEt;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @BindView(R.id.search_rl)
    RelativeLayout mSearchRl;
    @BindView(R.id.search_history_rl)
    RelativeLayout mSearchHistoryRl;
    @BindView(R.id.history_lable)
    ParaLabelLayoutView mHistoryLable;
    @BindView(R.id.top_all_ll)
    LinearLayout mTopAllLl;
    @BindView(R.id.scroll)
    ScrollableLayout mScroll;
    @BindView(R.id.cart_title_ll)
    LinearLayout mCartTitleLl;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.nothing_rv)
    RecyclerView mNothingRv;
    @BindView(R.id.nothing_original_rl)
    RelativeLayout mNothingOriginalRl;
    @BindView(R.id.nothing_iv)
    ImageView mNothingIv;
    @BindView(R.id.nothing_tv)
    TextView mNothingTv;
    @BindView(R.id.refresh_btn)
    Button mRefreshBtn;

    @BindView(R.id.clearHistory_ll)
    LinearLayout mClearHistoryLl;
    @BindView(R.id.shops_title_tv)
    TextView mShopsTitleTv;
    @BindView(R.id.history_title_tv)
    TextView mHistoryTitleTv;

    /**
     * Newest-first keyword history, loaded from preferences and written back as one
     * separator-joined string whenever a search is recorded or the history is cleared.
     */
    private List<String> mHistory;
    /**
     * Buffer reused by reSetHistoryTag to build that joined string; emptied before each rebuild.
     */
    private StringBuffer mHistoryTag;
    /**
     * Current input with every space removed, kept up to date by the text watcher and sent as the
     * search keyword.
     */
    private String mKeyword;
    private boolean mIsShowResult;
    private SearchRecyclerAdapter mSearchRecyclerAdapter;
    private ShopListAdapter mShopListAdapter;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Cached recommendations; while null, setNothingList asks the presenter for them, otherwise it
     * only scrolls the list back to the top.
     */
    private SearchBean mSearchBean;
    /**
     * One-based page of the current search; raised before each next-page request and lowered again
     * when that page fails or comes back empty.
     */
    private int page;
    private List<ShopListBean.ItemsBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // The 60 ms delay defers switching into the idle view to a later message, after onCreate
        // returns; finish_BaseActivity drops the message if the screen closes first.
        mHandler.sendEmptyMessageDelayed(1, 60);
    }

    @Override
    protected ShopSearchPresenter<ShopHotView> createPresenter() {
        return new ShopSearchPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        // page and mKeyword are reset before any listener is attached, so the first search and the
        // empty-keyword checks start from a known state.
        page = 1;
        mKeyword = "";
        //初始化历史标签
        initHistory();
        //初始化搜索监听
        initSearchListener();
        //初始化推荐list
        initRecyclerView();
        initNothingRecyclerView();

    }

    private void initRecyclerView() {
        mShopListAdapter = new ShopListAdapter(R.layout.shop_list_item);
        mGridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so this grid does not scroll on its own inside the outer
        // layout; paging then depends only on the onScrolled checks below.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mRecyclerView.setAdapter(mShopListAdapter);
        mShopListAdapter.setOnItemChildClickListener(this);
        mShopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the shop at the tapped position, passing its id under the extra key
                // shopId.
                startActivity(new Intent(mContext, ShopHomeActivity.class).putExtra("shopId", mShopListAdapter.getData().get(position).getId()));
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

                    // Starts loading the next page when the item three from the end becomes
                    // visible. With 20 items, that happens once position 17 or later is the last
                    // visible one.
                    if (mGridLayoutManager.findLastVisibleItemPosition() >= (mShopListAdapter.getData().size() - 3)) {
                        //有数据&&没有在重新请求
                        if (mShopListAdapter.getData().size() > 9) {
                            //防止连续回调
                            if (!isOnNext) {
                                isOnNext = true;
                                // isOnNext stays true until getShopList or getShopListFail clears
                                // it, so only one next-page request is in flight at a time. The
                                // page is incremented before the call, for example from 2 to 3,
                                // and those callbacks step it back when the page fails or comes
                                // back empty.
                                presenter.getShopList(++page, "", 0, mKeyword);
                            }
                        }
                    }
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }
        });

    }

    /**
     * With b true it shows the no-result panel and hides the history; with false it leaves
     * visibility to the caller. In both cases it fetches recommendations once or resets their
     * scroll.
     */
    private void setNothingList(boolean b) {
        if (b) {
            mNothingOriginalRl.setVisibility(View.VISIBLE);
            mSearchHistoryRl.setVisibility(View.GONE);
        }
        // The reply arrives later through search(), which fills mSearchRecyclerAdapter; that
        // adapter must already exist, which init guarantees by calling initNothingRecyclerView.
        if (mSearchBean == null) {
            presenter.getSearch(null, 1, null);
        } else {
            mNothingRv.scrollToPosition(0);
            mScroll.scrollTo(0, 0);
        }
    }

    @Override
    public void search(SearchBean recommendBean) {
        // Caching the bean here stops later setNothingList calls from requesting recommendations
        // again.
        mSearchBean = recommendBean;
        //设置推荐搜索
        mSearchRecyclerAdapter.setNewData(recommendBean.getItems());
    }

    private void initNothingRecyclerView() {
        mSearchRecyclerAdapter = new SearchRecyclerAdapter(R.layout.homerecycle_item_goodslist);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mNothingRv.setLayoutManager(gridLayoutManager);
        mNothingRv.setHasFixedSize(true);
        mNothingRv.setNestedScrollingEnabled(false);
        mNothingRv.setItemViewCacheSize(15);
        mNothingRv.setAdapter(mSearchRecyclerAdapter);
        // This grid and the shop grid both report child clicks to onItemChildClick.
        mSearchRecyclerAdapter.setOnItemChildClickListener(this);

        // Registers the recommendation grid as the scrollable container of the ScrollableLayout's
        // helper, so that layout coordinates its scrolling with this list.
        mScroll.getHelper().setCurrentScrollableContainer(mNothingRv);
    }

    @Override
    protected void refreshAfterLogin() {

    }

    /**
     * Last visibility passed to showSearchHint, reused when the history is cleared so the label
     * area is redrawn in the same state.
     */
    private int isVisible;

    /**
     * 初始化历史标签
     */
    private void initHistory() {
        // An absent or empty stored value leaves mHistory as an empty list rather than null.
        String histories = PreferencesUtil.readPreferences(mContext, "user", "history");
        mHistory = new ArrayList<>();
        if (StringUtil.isNotEmpty(histories)) {
            // Splits on the same comma string resource that reSetHistoryTag joins with, so a
            // stored list of three keywords reloads as three entries.
            String[] s = histories.split(getString(R.string.comma));
            mHistory.addAll(Arrays.asList(s));
        }
        showSearchHint(View.VISIBLE);
    }

    /**
     * True while a next-page request is pending; guards the scroll listener against repeated
     * onScrolled callbacks.
     */
    private boolean isOnNext;

    /**
     * @param visible 展示或消失
     */
    private void showSearchHint(int visible) {
        isVisible = visible;
        // With no history the history block is hidden whatever visible says, and mScroll is left
        // as it was.
        if (mHistory == null || mHistory.size() == 0) {
            mSearchHistoryRl.setVisibility(View.GONE);

        } else {
            mScroll.setVisibility(visible);
            mSearchHistoryRl.setVisibility(visible);
        }
        // Labels are rebuilt only when showing, so hiding never touches the label views.
        if (visible == View.VISIBLE) {
            initLabel(mHistory);
        }
    }

    /**
     * 根据数据生成标签
     */
    @SuppressLint("ResourceAsColor")
    private void initLabel(List<String> lable) {
        if (lable == null) {
            return;
        }
        if (mHistoryLable != null) {
            mHistoryLable.removeAllViews();
        }
        // One params object is shared by every label: a fixed height, a top margin and a right
        // margin, all converted from mm units to pixels.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, AutoSizeUtils.mm2px(mContext, 52));
        layoutParams.setMargins(0, AutoSizeUtils.mm2px(mContext, 24), AutoSizeUtils.mm2px(mContext, 16), 0);
        for (int i = 0; i < lable.size(); i++) {
            // Keeps at most 11 labels, indexes 0 to 10. Removing index i and stepping i back
            // re-examines the same index until the list has 11 entries, and this trims the passed
            // list itself, which is mHistory.
            if (i > 10) {
                lable.remove(i);
                i--;
            } else {
                TextView lableItem = new TextView(this);
                lableItem.setBackground(getDrawable(R.drawable.history_tag_bg));
                lableItem.setGravity(Gravity.CENTER);
                lableItem.setMaxWidth(AutoSizeUtils.mm2px(mContext, 320));
                lableItem.setSingleLine();
                lableItem.setEllipsize(TextUtils.TruncateAt.END);
                // The tag stores the index, so a click looks the keyword up in the list at click
                // time rather than keeping a copy.
                lableItem.setTag(i);
                lableItem.setTextSize(TypedValue.COMPLEX_UNIT_MM, 24);
                lableItem.setText(lable.get(i));
                lableItem.setPadding(AutoSizeUtils.mm2px(mContext, 24), 0, AutoSizeUtils.mm2px(mContext, 24), 0);
                lableItem.setTextColor(getResources().getColor(R.color.color_666666));
                mHistoryLable.addView(lableItem, layoutParams);
                lableItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps arriving too quickly after the previous one are dropped, so one tap
                        // does not start two searches.
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        // setSearch fills the input with this keyword before searching, which also
                        // updates mKeyword through the text watcher.
                        setSearch(lable.get((Integer) v.getTag()));
                    }
                });
            }
        }
    }

    /**
     * 添加最新的关键字
     */
    private void reSetHistoryTag() {
        if (mHistory == null) {
            mHistory = new ArrayList<>();
        }
        // Removing an existing copy first keeps each keyword once; for example [a, b, c] with
        // keyword b becomes [b, a, c].
        if (mHistory.contains(mKeyword)) {
            mHistory.remove(mKeyword);
        }
        mHistory.add(0, mKeyword);
        if (mHistoryTag == null) {
            mHistoryTag = new StringBuffer();
        } else {
            mHistoryTag.delete(0, mHistoryTag.length());
        }
        // Joins entries with the comma resource and no separator before the first, so [b, a, c] is
        // stored as b, separator, a, separator, c.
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

    private int mCurrentState;
    private int lastPosition;
    private int mPoistion;

    /**
     * 初始化搜索框监听
     */
    private void initSearchListener() {
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Spaces are stripped anywhere in the text, so "red tea" becomes "redtea" and
                    // input of only spaces counts as empty.
                    mKeyword = s.toString().replace(" ", "");
                    // An empty keyword turns the search button into a grey cancel, and onClick
                    // then treats a tap on it as closing the screen.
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
            public void afterTextChanged(Editable s) {

            }
        });

        mInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        // Empty input shows a toast and returns false, leaving the key event
                        // unconsumed.
                        if (StringUtil.isEmpty(mKeyword)) {
                            toastCommon(getString(R.string.search_nothing), 0, 0);
                            return false;
                        }
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                        // The keyboard is hidden before the search starts, and only if the input
                        // method manager reports itself active.
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        setSearch(null);
                        // Returning true consumes the search action; an exception falls through to
                        // return false.
                        return true;
                    } catch (Exception e) {
                        MyApplication.setError(e);
                    }
                }
                return false;
            }
        });


    }

    private void setSearch(String s) {
        if (!StringUtil.isEmpty(s)) {
            // setText fires the text watcher synchronously, so mKeyword holds the new keyword,
            // spaces removed, before reSetHistoryTag and the request below read it.
            mInputEt.setText(MyUtil.isNotEmptyString(s));
            mInputEt.setSelection(mInputEt.getText().length());
            if (getCurrentFocus() != null) {
                InputMethodManager imm1 =
                        (InputMethodManager) mInputEt.getContext().getSystemService(INPUT_METHOD_SERVICE);
                // Flag value 2 is HIDE_NOT_ALWAYS, which hides the keyboard unless it was shown
                // explicitly.
                imm1.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
            }
        }
        // Hides the history and recommendations, then records the keyword. For every caller in
        // this class mKeyword is non-empty here, so an empty entry is never stored.
        showSearchHint(View.GONE);
        reSetHistoryTag();
        //新的搜索从第一页开始
        page = 1;
        // A new search always restarts at page 1, so getShopList replaces the grid contents
        // instead of appending.
        presenter.getShopList(page, null, 0, mKeyword);
    }

    @OnClick({R.id.back_img, R.id.search_tv, R.id.input_et, R.id.clearHistory_ll})
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.input_et:
                // Tapping the input returns to the idle view with history and recommendations.
                setShowSearchResult(false);
                break;
            case R.id.search_tv:
                // The same button searches or closes, depending on whether the stripped keyword is
                // empty.
                if (StringUtil.isEmpty(mKeyword)) {
                    finishActivity();
                } else {
                    setSearch(null);

                }
                break;
            case R.id.clearHistory_ll:
                // Clears the in-memory and stored history together; showSearchHint then hides the
                // now-empty history block and, if it was showing, empties the labels.
                mHistory.clear();
                PreferencesUtil.writePreferences(mContext, "user", "history", "");
                showSearchHint(isVisible);
                break;
            default:
        }
    }


    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.goodsShow_ll:
                // Looks the item up in the recommendation adapter and casts it to HotGoodsBean,
                // whichever grid reported the click.
                startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id", ((HotGoodsBean) mSearchRecyclerAdapter.getData().get(position)).getId()));
                break;
            case R.id.cart_img:
                // The presenter fetches the goods details for the tapped item's id.
                presenter.getGoodsDetails(((HotGoodsBean) mSearchRecyclerAdapter.getData().get(position)).getId());
                break;
            default:
        }
        return false;
    }

    @Override
    public void searchFail() {

    }

    /**
     * Handles only message 1, which switches into the idle view; exceptions are reported instead
     * of being thrown out of the handler.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        //初始化搜索界面
                        setShowSearchResult(false);
                        break;
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }
            return false;
        }
    });

    /**
     * true 显示结果 false隐藏结果
     */
    public void setShowSearchResult(boolean p) {
        // true shows the result grid and hides the hints; false hides the results and the
        // no-result panel, shows the history and loads or resets the recommendations.
        mIsShowResult = p;
        if (p) {//如果显示结果
            mRecyclerView.setVisibility(View.VISIBLE);
            showSearchHint(View.GONE);
        } else {
            mNothingOriginalRl.setVisibility(View.GONE);
            mSearchHistoryRl.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            // Called after the history block was made visible, so an empty history hides it again.
            showSearchHint(View.VISIBLE);
            setNothingList(false);
        }
    }

    @Override
    public void showErrorMessage(String code, String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onResume_BaseActivity() throws Exception {

        super.onResume_BaseActivity();
    }


    @Override
    protected void onPause_BaseActivity() throws Exception {

        super.onPause_BaseActivity();
    }

    @Override
    protected void onDestroy_BaseActivity() throws Exception {

        super.onDestroy_BaseActivity();
    }

    @Override
    public void getShopList(ShopListBean listBean) {
        // Clears the paging guard first, so the scroll listener can request another page even when
        // this reply is empty.
        isOnNext = false;
        mScroll.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mList = listBean.getItems();
        // Page 1 replaces the grid: a null list empties it, and any other list, including an empty
        // one, becomes the new data.
        if (page == 1) {
            //第一页重置列表
            if (mList == null) {
                //当为空清除
                mShopListAdapter.getData().clear();
                mShopListAdapter.notifyDataSetChanged();
            } else {
                mShopListAdapter.setNewData(mList);
            }
        } else {
            //后续页没有数据时回退页码
            if (mList == null || mList.size() == 0) {
                // A later page that is null or empty undoes the page increment and returns early,
                // leaving the grid and the no-result panel unchanged.
                if (page != 1) {
                    --page;
                }
                return;
            }
            mShopListAdapter.getData().addAll(mList);
            mShopListAdapter.notifyDataSetChanged();
        }
        // An empty grid after page 1 swaps in the no-result panel with a message built from two
        // string resources around the keyword.
        if (mShopListAdapter.getData().size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mScroll.setVisibility(View.VISIBLE);
            //关键字高亮
            SpannableString spannableString = new SpannableString(getString(R.string.search_nothing1) + mKeyword + getString(R.string.search_nothing3));
            ForegroundColorSpan highLight = new ForegroundColorSpan(Color.parseColor("#F27626"));
            // The highlight covers only the keyword: it starts after the first string, so with a
            // five-character prefix and keyword "tea" it spans characters 5 to 8.
            spannableString.setSpan(highLight, getString(R.string.search_nothing1).length(), getString(R.string.search_nothing1).length() + mKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mNothingTv.setText(spannableString);
            //热销商品
            setNothingList(true);
        }
    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Removes pending handler messages, including the delayed idle-view message, once the
        // activity is finishing.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void getShopListFail() {
        isOnNext = false;
        // A failed next page steps the page back so the next scroll retries the same page; a
        // failed first search leaves page at 1.
        if (page != 1) {
            --page;
        }
    }
}
