/*
 * Shows the user's favourited goods in a two-column grid with pull-to-refresh, an edit mode with
 * per-item checkboxes for bulk removal, and a fallback panel with a goods grid when the list is
 * empty. init builds both grids and asks the presenter for the list; the presenter answers through
 * the CollectView callbacks getCollectList, getCollectFail, cancelSuccess and search. mList holds
 * the current page as CheckBean wrappers carrying the check flag and the show-checkbox flag. After
 * getCollectList or cancelSuccess, judgeNothing decides between the list and the empty panel, and
 * the empty panel fetches its goods only the first time.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.obmetia.songfu.adapter.CollectListAdapter;
import com.obmetia.songfu.adapter.SearchRecyclerAdapter;
import com.obmetia.songfu.bean.CheckBean;
import com.obmetia.songfu.bean.CollectBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.presenter.CollectPresenter;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.CollectView;
import com.scrollablelayout.ScrollableLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity<CollectPresenter<CollectView>, CollectView>
        implements  CollectView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener, OnLoadMoreListener {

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
    @BindView(R.id.nodeDesc)
    TextView mNodeDesc;
    TextView mCancelTv;
    @BindView(R.id.nothing_rv)
    RecyclerView mNothingRv;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.two_img)
    ImageView mTwoImg;
    @BindView(R.id.cart_selectAll_cb)
    CheckBox mCartSelectAllCb;
    @BindView(R.id.cart_delete_tv)
    TextView mCartDeleteTv;
    @BindView(R.id.edit_rl)
    RelativeLayout mEditRl;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.cart_title_ll)
    LinearLayout mCartTitleLl;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.top_all_ll)
    LinearLayout mTopAllLl;
    @BindView(R.id.scroll)
    ScrollableLayout mScroll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    @BindView(R.id.one_img)
    ImageView mOneImg;
    /**
     * Message 1 is the only case handled; any exception from the UI work is passed to
     * MyApplication.setError instead of propagating out of the handler.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        setShowSearchResult(true);
                        break;
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }
            // Returning false leaves the message unconsumed by this callback.
            return false;
        }
    });
    private boolean mIsShowResult;//是否显示搜索结果

    private boolean isOnNext;//是否正在请求
    private int isVisible;
    private int mCurrentState;
    /**
     * Wrappers for the last loaded page; stays null until the first getCollectList result, which
     * several handlers check before use.
     */
    private List<CheckBean<CollectBean.ItemsBean>> mList;
    private int mPoistion;
    /**
     * Reset to 1 on init and on refresh; setPageData and getCollectFail step it back by one when a
     * later page fails or comes back empty.
     */
    private int page;//当前的页数
    private int lastPosition;
    private String mKeyword;
    private List<String> mHistory;
    private StringBuffer mHistoryTag;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Remembered so items built in setPageData get the same checkbox visibility as the current
     * edit mode.
     */
    private boolean isShowCheck;
    private CollectListAdapter mCollectListAdapter;
    /**
     * Reused buffer for the comma-joined ids of checked items; it is emptied at the start of each
     * delete.
     */
    private StringBuffer mDeleteSb;
    /**
     * Positions in mList of the checked items, in ascending order, passed through the presenter
     * and back into cancelSuccess.
     */
    private ArrayList<Integer> mRemoveList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        // Posts message 1 after 40 ms, which calls setShowSearchResult(true) and shows the refresh
        // layout.
        mHandler.sendEmptyMessageDelayed(1, 40);
    }


    @Override
    protected CollectPresenter<CollectView> createPresenter() {
        return new CollectPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        page = 1;
        mKeyword = "";
        isShowCheck = false;
        mDeleteSb = new StringBuffer();
        mRemoveList = new ArrayList<>();
        mToolbarTitle.setText(getString(R.string.mine_about_collect));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setIsEdit(false);
        mOneImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_edit));
        mTwoImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_collect));
        mClickTv.setText(getString(R.string.cancel));
        initRecyclerView();
        initNothingRecyclerView();
        // Requested after both grids exist, because the callbacks write into their adapters.
        presenter.getCollectList();
        mCartSelectAllCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The select-all box can change before any list has arrived; without this guard
                // the loop would hit a null list.
                if (mList == null) {
                    return;
                }
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(isChecked);
                }
                mCollectListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Edit mode swaps the edit and search icons for the cancel text and reveals the select-all and
     * delete bar; leaving edit mode does the reverse.
     */
    private void setIsEdit(boolean isEdit) {
        if (isEdit) {
            mOneImg.setVisibility(View.GONE);
            mTwoImg.setVisibility(View.GONE);
            mClickTv.setVisibility(View.VISIBLE);
            mEditRl.setVisibility(View.VISIBLE);
        } else {
            mOneImg.setVisibility(View.VISIBLE);
            mTwoImg.setVisibility(View.VISIBLE);
            mClickTv.setVisibility(View.GONE);
            mEditRl.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Only pull-to-refresh is active, so onLoadMore is not triggered by the refresh layout.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mCollectListAdapter = new CollectListAdapter(R.layout.collect_list_item);
        mCollectListAdapter.setStatus(1);
        mGridLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mCollectListAdapter.bindToRecyclerView(mRecyclerView);
        mCollectListAdapter.setOnItemChildClickListener(this);
        // Taps on a whole item open its goods detail, passing the goods id from the wrapper at
        // that adapter position.
        mCollectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CheckBean<CollectBean.ItemsBean>> data = mCollectListAdapter.getData();
                startActivity(new Intent(mContext, GoodsDetailActivity.class)
                        .putExtra("id", data.get(position).getData().getGoods().getId()));

            }
        });
    }

    /**
     * The flag only decides whether the empty panel is made visible; the fetch or scroll below
     * runs in both cases.
     */
    private void setNothingList(boolean isScrollTop) {
        if(isScrollTop){
            mNothingOriginalRl.setVisibility(View.VISIBLE);
        }
        // mSearchBean is set only by search, so the goods request is sent once and later calls
        // just scroll both containers back to the top.
        if(mSearchBean==null){//第一次直接请求商品列表
            presenter.getSearch(null, 1);
        } else {
            mNothingRv.scrollToPosition(0);
            mScroll.scrollTo(0, 0);
        }
    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Removes the delayed message so setShowSearchResult cannot run after the activity is
        // finishing.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
    private SearchBean mSearchBean;
    private SearchRecyclerAdapter mSearchRecyclerAdapter;
    @Override
    protected void refreshAfterLogin() {
    }
    /**
     * Stores the result first, since setNothingList uses it to skip further requests, then fills
     * the empty panel's grid with its items.
     */
    @Override
    public void search(SearchBean searchBean) {
        mSearchBean = searchBean;
        //显示出商品
        mSearchRecyclerAdapter.setNewData(mSearchBean.getItems());
    }

    @Override
    public void searchFail() {
    }

    private void initNothingRecyclerView() {
        mSearchRecyclerAdapter = new SearchRecyclerAdapter(R.layout.homerecycle_item_goodslist);
        mGridLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        mNothingRv.setLayoutManager(mGridLayoutManager);
        mNothingRv.setHasFixedSize(true);
        mNothingRv.setNestedScrollingEnabled(false);
        mNothingRv.setItemViewCacheSize(15);
        mNothingRv.setAdapter(mSearchRecyclerAdapter);
        mSearchRecyclerAdapter.setOnItemChildClickListener(this);
        // Points the scrollable layout at this grid so its scrolling is coordinated with the empty
        // panel's header.
        mScroll.getHelper().setCurrentScrollableContainer(mNothingRv);
    }


    @Override
    public void showErrorMessage(String msg, String code) {
    }

    @OnClick({R.id.back_img, R.id.two_img, R.id.click_tv, R.id.one_img, R.id.cart_delete_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.two_img://搜索图标
                jumPage(SearchActivity.class, null);
                break;
            case R.id.click_tv:
                setIsEdit(false);
                resetData(false);
                break;
            case R.id.one_img:
                // Edit mode is refused when there is nothing to select, since the delete bar would
                // have no items to act on.
                if (mList == null || mList.size() == 0) {
                    return;
                }
                setIsEdit(true);
                resetData(true);
                break;

            case R.id.cart_delete_tv:
                //删除操作
                mDeleteSb.delete(0, mDeleteSb.length());
                // Both collections are cleared so a second delete does not reuse ids or positions
                // from the first.
                mRemoveList.clear();
                for (int i = 0; i < mList.size(); i++) {
                    CheckBean<CollectBean.ItemsBean> itemsBeanCheckBean = mList.get(i);
                    if (itemsBeanCheckBean.isCheck()) {
                        // A separator is added only before the second and later ids, for example
                        // ids 5 and 9 give "5,9" with the comma resource between them.
                        if (StringUtil.isNotEmpty(mDeleteSb.toString())) {
                            mDeleteSb.append(getString(R.string.comma_english));
                        }
                        mDeleteSb.append(itemsBeanCheckBean.getData().getGoods().getId());
                        mRemoveList.add(i);
                    }
                }
                // An empty id string means no item is checked, so no request is sent.
                if (StringUtil.isEmpty(mDeleteSb.toString())) {
                    return;
                }
                presenter.cancelCollect(mDeleteSb.toString(), mRemoveList);
                break;
        }
    }

    /**
     * Sets the show-checkbox flag on every wrapper and redraws the list; it reads mList without a
     * null check, so callers reach it only when mList exists.
     */
    private void resetData(boolean isShowCheck) {
        this.isShowCheck = isShowCheck;
        for (int i = 0; i < mList.size(); i++) {
            CheckBean<CollectBean.ItemsBean> ordersBeanCheckBean = mList.get(i);
            ordersBeanCheckBean.setShowCheck(isShowCheck);
        }
        mCollectListAdapter.notifyDataSetChanged();
    }

    /**
     * Showing results only reveals the refresh layout; hiding it also hides the empty panel and
     * runs setNothingList without making that panel visible.
     */
    public void setShowSearchResult(boolean isShowResult) {
        mIsShowResult = isShowResult;
        if (mIsShowResult) {
            mRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            mNothingOriginalRl.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.GONE);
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

    /**
     * The refresh and load indicators are stopped first so a finished request never leaves a
     * spinner running.
     */
    @Override
    public void getCollectList(CollectBean collectBean) {
        if(mRefreshLayout.isRefreshing()){
            mRefreshLayout.finishRefresh();
        }
        if(mRefreshLayout.isLoading()){
            mRefreshLayout.finishLoadMore();
        }
        // The list is shown by default and judgeNothing switches back to the empty panel when the
        // adapter ends up with no data.
        mScroll.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        setPageData(collectBean);
        judgeNothing();
    }

    /**
     * Rebuilds mList from the response; a null item list leaves mList empty and the adapter
     * untouched.
     */
    private void setPageData(CollectBean collectBean) {
        if(mList == null){
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        List<CollectBean.ItemsBean> items = collectBean.getItems();
        if (items == null) {
            return;
        }
        // Unchecking select-all before the new items arrive keeps it from showing checked for a
        // page whose items all start unchecked.
        mCartSelectAllCb.setChecked(false);
        for (int i = 0; i < items.size(); i++) {
            CollectBean.ItemsBean itemsBean = items.get(i);
            mList.add(new CheckBean(itemsBean, false, isShowCheck));
        }
        // On the first page the adapter's data is replaced, or cleared when the page is empty; on
        // later pages items are appended.
        if (page == 1) {
            if (mList == null || mList.size() == 0) {
                mCollectListAdapter.getData().clear();
                mCollectListAdapter.notifyDataSetChanged();
                return;
            }
            mCollectListAdapter.setNewData(mList);
        } else {
            // An empty later page means there was no more data, so the page counter is stepped
            // back to the last page that had items.
            if (mList == null || mList.size() == 0) {
                if (page != 1) {
                    page--;
                }
                return;
            }
            mCollectListAdapter.getData().addAll(mList);
            mCollectListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks the adapter's data, not mList, so the empty panel appears only when nothing is
     * displayed.
     */
    private void judgeNothing() {
        if(mCollectListAdapter.getData().size()==0){
            mRefreshLayout.setVisibility(View.GONE);
            mScroll.setVisibility(View.VISIBLE);
            SpannableString mNothingInfo = new SpannableString(getString(R.string.collect_nothing));
            mNothingTv.setText(mNothingInfo);
            setNothingList(true);
        }
    }

    @Override
    public void getCollectFail() {
        if(mRefreshLayout.isRefreshing()){
            mRefreshLayout.finishRefresh();
        }
        if(mRefreshLayout.isLoading()){
            mRefreshLayout.finishLoadMore();
        }
        isOnNext = false;
        // Rolls back the page counter so a retry asks for the same page again; page 1 is never
        // lowered.
        if (page != 1) {
            page--;
        }
    }

    @Override
    public void cancelSuccess(EmptyBean emptyBean, ArrayList<Integer> removeList) {
        // Removes from the highest position down so earlier removals don't shift later ones:
        // positions [1, 3] remove 3 then 1, while removing 1 first would move the old item 3 to
        // index 2.
        for (int i = removeList.size()-1; i >=0 ; i--) {
            int removePosition = removeList.get(i);
            // removePosition is an int, so this calls remove by index rather than remove by
            // object.
            mList.remove(removePosition);
        }
        mCollectListAdapter.notifyDataSetChanged();
        toastCommon(getString(R.string.delete_success), 0, 0);
        // Leaves edit mode once every item is gone, since the checkbox bar has nothing left to act
        // on.
        if (mList.size() == 0){
            setIsEdit(false);
        }
        judgeNothing();
    }

    /**
     * The cart icon asks the presenter for that goods' details, and the goods area opens its
     * detail page; both read the item at position from the empty panel's grid data.
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.cart_img://添加到购物车
                presenter.getGoodsDetails(mSearchRecyclerAdapter.getData().get(position).getId());
                break;
            case R.id.goodsShow_ll:
                startActivity(new Intent(mContext, GoodsDetailActivity.class)
                        .putExtra("id", mSearchRecyclerAdapter.getData().get(position).getId()));
                break;
        }
        return false;
    }

    /**
     * A refresh always restarts from the first page and reloads the whole list, which setPageData
     * then puts in place of the adapter's data.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.getCollectList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
