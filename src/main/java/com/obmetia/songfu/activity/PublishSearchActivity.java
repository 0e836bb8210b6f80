/*
 * Runs a search screen for published posts. The user types a keyword or taps a saved history
 * label, and the presenter returns paged results shown in a one-column list. Keyword history is
 * stored in preferences as one joined string. It is loaded in init, moved and saved by
 * reSetHistoryTag on each search, and drawn as clickable labels by initLabel. When a search has no
 * posts, an empty-state panel with a two-column goods grid replaces the list; that grid is fetched
 * through presenter.getSearch and kept in mSearchBean. The scroll listener and the presenter
 * callbacks share the page counter and the isOnNext flag, and the callbacks reset or roll them
 * back.
 */
package com.obmetia.songfu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.SearchRecyclerAdapter;
import com.obmetia.songfu.adapter.ShowNewsAdapter;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.bean.PublishDetailBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopListBean;
import com.obmetia.songfu.bean.ShowNewsBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.presenter.PublishSearchPresenter;
import com.obmetia.songfu.ui.ParaLabelLayoutView;
import com.obmetia.songfu.ui.ShareDialog;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.PublishSearchView;
import com.scrollablelayout.ScrollableLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Serves as the presenter's view, as the item-child click listener for both adapters (the post
 * list and the empty-state goods grid) and as the share dialog listener.
 */
public class PublishSearchActivity extends BaseActivity<PublishSearchPresenter<PublishSearchView>, PublishSearchView> implements PublishSearchView, BaseQuickAdapter.OnItemChildClickListener, ShareDialog.OnShareClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    @BindView(R.id.search_rl)
    RelativeLayout mSearchRl;
    @BindView(R.id.input_et)
    EditText mInputEt;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @BindView(R.id.search_history_rl)
    RelativeLayout mSearchHistoryRl;
    @BindView(R.id.cart_title_ll)
    LinearLayout mCartTitleLl;
    @BindView(R.id.history_title_tv)
    TextView mHistoryTitleTv;
    @BindView(R.id.clearHistory_ll)
    LinearLayout mClearHistoryLl;
    @BindView(R.id.history_lable)
    ParaLabelLayoutView mHistoryLable;

    @BindView(R.id.shops_title_tv)
    TextView mShopsTitleTv;

    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;

    @BindView(R.id.top_all_ll)
    LinearLayout mTopAllLl;

    private GridLayoutManager mGridLayoutManager;


    /**
     * Search history with the newest keyword first. initLabel is given this same list object, so
     * its trimming to eleven entries changes it in memory too.
     */
    private List<String> mHistory;
    //默认0
    private int isVisible;

    private StringBuffer mHistoryTag;
    private int mPoistion;
    private int lastPosition;
    private ShowNewsAdapter mShowNewsAdapter;
    private List<ShopListBean.ItemsBean> mList;
    private int mCurrentState;
    /**
     * Set when the scroll listener requests a further page and cleared by either presenter
     * callback, so only one next-page request is pending at a time.
     */
    private boolean isOnNext;
    /**
     * Current result page, starting at 1. It is raised before a next-page request and lowered
     * again when that page fails or comes back empty.
     */
    private int page;
    private MyGridLayoutManager mSearchGridLayoutManager;
    /**
     * Input text with every space removed, kept up to date by the TextWatcher. It is both the
     * query sent to the presenter and the entry saved to history.
     */
    private String mKeyword;
    /**
     * Search type passed to getShowNews; it is set to 1 in init and never changed here.
     */
    private int mType;
    private boolean mIsShowResult;
    /**
     * Message 1 switches the screen back to history mode. The callback returns false, and any
     * exception goes to MyApplication.setError instead of crashing the handler.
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
    /**
     * Result of the goods recommendation request, cached so that later empty states only scroll
     * the grid to the top and do not fetch again.
     */
    private SearchBean mSearchBean;
    private SearchRecyclerAdapter mSearchRecyclerAdapter;
    @BindView(R.id.nothing_tv)
    TextView mNothingTv;
    @BindView(R.id.nothing_iv)
    ImageView mNothingIv;
    @BindView(R.id.nothing_original_rl)
    RelativeLayout mNothingOriginalRl;
    @BindView(R.id.scroll)
    ScrollableLayout mScroll;
    @BindView(R.id.nothing_rv)
    RecyclerView mNothingRv;
    @BindView(R.id.refresh_btn)
    Button mRefreshBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publishsearch);
        // After 60 ms the handler calls setShowSearchResult(false). That shows the history panel
        // and starts the first goods request once the views from init exist.
        mHandler.sendEmptyMessageDelayed(1, 60);

    }


    @Override
    protected PublishSearchPresenter<PublishSearchView> createPresenter() {
        return new PublishSearchPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        // Resets paging and the keyword before the listeners are attached, so the first search
        // always requests page 1 with type 1.
        page = 1;
        mKeyword = "";
        mType = 1;
        initHistory();
        initSearchListener();
        initRecyclerView();
        initNothingRecyclerView();
    }

    private void initRecyclerView() {
        mShowNewsAdapter = new ShowNewsAdapter(R.layout.shownews_item_layout);
        mSearchGridLayoutManager = new MyGridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(mSearchGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mShowNewsAdapter.bindToRecyclerView(mRecyclerView);
        mShowNewsAdapter.setOnItemChildClickListener(this);
        // The adapter is registered as a lifecycle observer of this activity, so it receives the
        // activity's lifecycle events.
        getLifecycle().addObserver(mShowNewsAdapter);
        mShowNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpDetail(position);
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
                try {

                    //找出最后一个可视的条目
                    int lastVisibleItemPosition = mSearchGridLayoutManager.findLastVisibleItemPosition();
                    // Starts the next page when the third-to-last item becomes the last visible
                    // one. For example, with 10 items, reaching index 7 requests page 2. Lists of
                    // 9 or fewer items never page, because a short first page is taken to be
                    // complete.
                    if (lastVisibleItemPosition == mShowNewsAdapter.getData().size() - 3) {
                        if (mShowNewsAdapter.getData().size() > 9) {
                            // The scroll listener fires many times during one fling, and this
                            // guard stops the same page being requested twice.
                            if (isOnNext) return;
                            isOnNext = true;
                            page++;
                            presenter.getShowNews(page, mType, mKeyword);
                        }
                    }
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }
        });
    }

    private void jumpDetail(int position) {
        PublishDetailBean publishDetailBean = mShowNewsAdapter.getData().get(position);
        startActivity(new Intent(mContext, PublishDetailActivity.class).putExtra("id", publishDetailBean.getId()));
    }

    /**
     * With isFirst true, shows the empty-state panel in place of history. In every case it either
     * fetches the goods grid once or, if it is already cached, scrolls the grid and the outer
     * layout back to the top.
     */
    private void setNothingList(boolean isFirst) {
        if (isFirst) {
            mNothingOriginalRl.setVisibility(View.VISIBLE);
            mSearchHistoryRl.setVisibility(View.GONE);
        }
        if (mSearchBean == null) {
            presenter.getSearch(null, 1, null);
        } else {
            mNothingRv.scrollToPosition(0);
            mScroll.scrollTo(0, 0);
        }
    }

    @Override
    public void search(SearchBean searchBean) {
        // Caching the bean here is what lets setNothingList skip the network call on every later
        // empty state.
        this.mSearchBean = searchBean;
        mSearchRecyclerAdapter.setNewData(searchBean.getItems());
    }

    private void initNothingRecyclerView() {
        mSearchRecyclerAdapter = new SearchRecyclerAdapter(R.layout.homerecycle_item_goodslist);
        mGridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mNothingRv.setLayoutManager(mGridLayoutManager);
        mNothingRv.setHasFixedSize(true);
        mNothingRv.setNestedScrollingEnabled(false);
        mNothingRv.setItemViewCacheSize(15);
        mNothingRv.setAdapter(mSearchRecyclerAdapter);
        mSearchRecyclerAdapter.setOnItemChildClickListener(this);
        // Makes the ScrollableLayout treat the goods grid as its inner scroll target, so the
        // header and the grid scroll as one.
        mScroll.getHelper().setCurrentScrollableContainer(mNothingRv);
    }


    private void initHistory() {
        String readPreferences = PreferencesUtil.readPreferences(mContext, "user", "history");
        mHistory = new ArrayList<String>();
        if (StringUtil.isNotEmpty(readPreferences)) {
            // The saved string is split on the same comma resource that reSetHistoryTag uses to
            // join it, so entries come back in their saved order.
            String[] split = readPreferences.split(getString(R.string.comma));
            mHistory.addAll(Arrays.asList(split));
        }
        // Draws the labels right away. The panel stays hidden if the history is empty.
        showSearchHint(View.VISIBLE);
    }

    private void initSearchListener() {
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Removes all spaces, so input such as " a b " becomes "ab". Input made only
                    // of spaces therefore counts as empty, and the button turns back into cancel.
                    mKeyword = s.toString().replace(" ", "").toString();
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
                        // The IME search key with no keyword shows a hint instead of searching.
                        // Returning false lets the keyboard handle the key as usual.
                        if (StringUtil.isEmpty(mKeyword)) {
                            //提示用户输入信息
                            toastCommon(getString(R.string.search_nothing), 0, 0);
                            return false;
                        } else {
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                            if (imm.isActive()) {
                                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);//强制隐藏键盘
                            }
                            // Passing null makes setSearch use the typed mKeyword as it is and
                            // leave the text field alone.
                            setSearch(null);

                            return true;

                        }
                    } catch (Exception e) {
                        MyApplication.setError(e);
                    }
                }

                return false;
            }
        });

    }

    /**
     * Shared by keyboard search, the search button and label taps. A non-null keyword is written
     * into the input first; setText fires onTextChanged, which updates mKeyword before history is
     * saved and the request is sent. Every call restarts at page 1.
     */
    private void setSearch(String keyword) {
        if (!StringUtil.isEmpty(keyword)) {
            mInputEt.setText(MyUtil.isNotEmptyString(keyword));
            mInputEt.setSelection(mInputEt.getText().length());
            if (getCurrentFocus() != null) {
                InputMethodManager imm1 = (InputMethodManager) mInputEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);// 点击后隐藏键盘
            }
        }
        showSearchHint(View.GONE);
        // Saves history before the request, so a search is recorded even if the request later
        // fails.
        reSetHistoryTag();
        page = 1;
        presenter.getShowNews(page, mType, mKeyword);
    }


    @OnClick({R.id.clearHistory_ll, R.id.input_et, R.id.search_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clearHistory_ll:
                // Clears the history in memory and in preferences. Calling showSearchHint with the
                // last visibility then hides the now-empty panel, and if it was visible it also
                // removes the drawn labels.
                mHistory.clear();
                PreferencesUtil.writePreferences(mContext, "user", "history", "");
                showSearchHint(isVisible);
                break;
            case R.id.input_et:
                // Tapping the input goes back from results to the history and goods view.
                setShowSearchResult(false);
                break;
            case R.id.search_tv:
                // The same button means cancel when the keyword is empty and search otherwise,
                // matching the label the TextWatcher sets.
                if (StringUtil.isEmpty(mKeyword)) {
                    finishActivity();
                } else {
                    setSearch(null);
                }
                break;
        }
    }


    /**
     * Switches between the result list and history mode. History mode also hides the empty-state
     * panel and calls setNothingList(false), which loads or rewinds the goods grid.
     */
    public void setShowSearchResult(boolean mIsShowResult) {
        this.mIsShowResult = mIsShowResult;
        if (mIsShowResult) {
            mRecyclerView.setVisibility(View.VISIBLE);
            showSearchHint(View.GONE);
        } else {
            mNothingOriginalRl.setVisibility(View.GONE);
            mSearchHistoryRl.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            showSearchHint(View.VISIBLE);
            // Passing false keeps the empty-state panel hidden and only loads or rewinds the goods
            // grid.
            setNothingList(false);
        }
    }


    /**
     * Stores the requested visibility in isVisible so the clear-history click can apply it again.
     * With no history, the history panel is hidden whatever is requested, and mScroll is left as
     * it was.
     */
    private void showSearchHint(int visibility) {
        isVisible = visibility;
        if (mHistory == null || mHistory.size() == 0) {
            mSearchHistoryRl.setVisibility(View.GONE);
        } else {
            mScroll.setVisibility(isVisible);
            mSearchHistoryRl.setVisibility(isVisible);
        }
        //历史标签
        if (visibility == View.VISIBLE) {
            initLabel(mHistory);
        }
    }

    /**
     * Rebuilds the label views from scratch on each call, so repeated calls never leave duplicate
     * labels.
     */
    private void initLabel(final List<String> lable) {
        if (lable == null) return;
        //历史标签
        if (mHistoryLable != null) {
            //清除原有控件
            mHistoryLable.removeAllViews();
        }
        ViewGroup.MarginLayoutParams param = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AutoSizeUtils.mm2px(mContext, 52));
        param.setMargins(0, AutoSizeUtils.mm2px(mContext, 24), AutoSizeUtils.mm2px(mContext, 16), 0);
        for (int j = 0; j < lable.size(); j++) {
            // Only indices 0 to 10 get a label, so at most eleven are shown. Later entries are
            // removed from the list, and the index is lowered so the loop sees the entry that
            // moved into that slot.
            if (j > 10) {
                lable.remove(j);
                j--;
            } else {
                TextView textView = new TextView(this);
                Drawable drawable = getDrawable(R.drawable.history_tag_bg);
                textView.setBackground(drawable);
                textView.setGravity(Gravity.CENTER);
                textView.setMaxWidth(AutoSizeUtils.mm2px(mContext, 320));
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // The tag holds the entry's index, and the click handler uses it to read the
                // keyword back from the list.
                textView.setTag(j);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_MM, 24);
                textView.setText(lable.get(j));
                textView.setPadding(AutoSizeUtils.mm2px(mContext, 24), 0, AutoSizeUtils.mm2px(mContext, 24), 0);
                textView.setTextColor(getResources().getColor(R.color.color_666666));
                mHistoryLable.addView(textView, param);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the list when the label is tapped, so the entry at that index at
                        // tap time is the one searched.
                        setSearch(lable.get((int) view.getTag()));
                    }
                });
            }
        }
    }

    /**
     * 重新设置搜索标签因新增搜索历史
     */
    private void reSetHistoryTag() {
        if (mHistory == null) {
            mHistory = new ArrayList<>();
        }

        // Removing the old copy before inserting at index 0 moves a repeated keyword to the front
        // instead of storing it twice. For example, [a, b] with keyword b becomes [b, a].
        if (mHistory.contains(mKeyword)) {
            mHistory.remove(mKeyword);
        }
        mHistory.add(0, mKeyword);

        //新标签存入缓存
        if (mHistoryTag == null) {
            mHistoryTag = new StringBuffer();
        } else {
            // Reuses the buffer and empties it, so the whole list is joined again rather than
            // added to the old string.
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
        // Overwrites the stored string with the full joined list, which initHistory splits on the
        // next launch.
        PreferencesUtil.writePreferences(mContext, "user", "history", mHistoryTag.toString());
    }

    @Override
    public void wechat_friend(ShareDialog shareDialog) {

    }

    @Override
    public void wechat_circle(ShareDialog shareDialog) {

    }

    @Override
    public void cancel(ShareDialog shareDialog) {
        // Closes the dialog only when cancel is tapped; the two share callbacks do nothing.
        shareDialog.cancel();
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
    public void getShowNewsList(ShowNewsBean showNewsBean) {
        // Clearing the flag first lets the scroll listener request the following page once this
        // response has been handled.
        isOnNext = false;
        // Any response switches from the history or grid panel to the result list. The empty-state
        // block below may switch back.
        mScroll.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        List<PublishDetailBean> items = showNewsBean.getItems();

        // Page 1 replaces the list. A null item list clears it. A null or empty list falls
        // through to the empty-state block.
        if (page == 1) {
            if (items == null) {
                mShowNewsAdapter.getData().clear();
                mShowNewsAdapter.notifyDataSetChanged();
            } else {
                mShowNewsAdapter.setNewData(items);
            }
        } else {
            //不是最后一页，数据为0，返回前一页
            if (items == null || items.size() == 0) {
                if (page != 1) {
                    // Undoes the increment made by the scroll listener, so the next attempt asks
                    // for the same page again. Returning early leaves the shown list as it was.
                    page--;
                }
                return;
            }
            mShowNewsAdapter.getData().addAll(items);
            mShowNewsAdapter.notifyDataSetChanged();
        }

        // Reached only when page 1 came back null or empty, because later pages return early or
        // add items to a list that already holds more than nine.
        if (mShowNewsAdapter.getData().size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mScroll.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(getString(R.string.search_nothing1) + mKeyword + getString(R.string.search_nothing4));
            // Colours only the keyword between the two fixed strings. For example, a 4-character
            // prefix and keyword "tea" give a span from 4 to 7.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F27626")), getString(R.string.search_nothing1).length(), getString(R.string.search_nothing1).length() + mKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mNothingTv.setText(spannableString);
            setNothingList(true);
        }
    }

    @Override
    public void getShowNewsFail() {
        isOnNext = false;
        // A failed first page keeps page at 1; a failed later page rolls back so scrolling can try
        // that page again.
        if (page != 1) {
            page--;
        }
    }

    @Override
    public void searchFail() {

    }

    @Override
    public void showErrorMessage(String errorMessage, String code) {

    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Removes the pending message 1 so the delayed switch to history mode cannot touch views
        // after the activity is finishing.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both adapters send child clicks here. The goods grid uses cart_img and goodsShow_ll, so
        // those indices refer to mSearchRecyclerAdapter; the other ids come from post rows in
        // mShowNewsAdapter.
        switch (view.getId()) {
            case R.id.cart_img:
                HotGoodsBean goodsBean = mSearchRecyclerAdapter.getData().get(position);
                presenter.getGoodsDetails(goodsBean.getId());
                break;
            case R.id.goodsShow_ll:
                HotGoodsBean goodsBean1 = mSearchRecyclerAdapter.getData().get(position);
                startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id", goodsBean1.getId()));
                break;
            case R.id.praise_ll:
                PublishDetailBean publishDetailBean = mShowNewsAdapter.getData().get(position);
                // Sends the opposite of the current state, so one button both likes and unlikes.
                // The local item changes only when praiseSuccess runs.
                if (publishDetailBean.isIs_praise()) {
                    presenter.praise(publishDetailBean.getId(), false, position);
                } else {
                    presenter.praise(publishDetailBean.getId(), true, position);
                }
                break;
            case R.id.share_ll:
                jumpDetail(position);
                break;
            case R.id.comment_ll:
                jumpDetail(position);
                break;
        }
        return false;
    }

    @Override
    public void praiseSuccess(EmptyBean emptyBean, boolean isPraise, int position) {
        if (mShowNewsAdapter == null) return;
        mShowNewsAdapter.getData().get(position).setIs_praise(isPraise);
        if (isPraise) {
            mShowNewsAdapter.getData().get(position).setPraise(mShowNewsAdapter.getData().get(position).getPraise() + 1);
        } else {
            mShowNewsAdapter.getData().get(position).setPraise(mShowNewsAdapter.getData().get(position).getPraise() - 1);
        }
        mShowNewsAdapter.notifyItemChanged(position);
    }

    @Override
    public void praiseFail() {

    }


}
