/*
 * Shows a shop's category tree as two linked lists: a left column of top-level category tags, and
 * a right grid where each top-level category adds a title row followed by one cell per
 * subcategory. setClassify stores the list and initLeftAndRightRv flattens it into mLeftTagList
 * and mClassifyIndexBean.itemInfoList, which are handed to the two adapters; a null or empty list
 * shows a "nothing" view instead. Tapping a left tag scrolls the grid to that category's rows.
 * Scrolling the grid posts message 1 to mHandler, which checks the matching left tag. Tapping a
 * subcategory cell opens GoodsListActivity with that subcategory's id.
 */
package com.obmetia.songfu.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.GoodsDetailActivity;
import com.obmetia.songfu.activity.GoodsListActivity;
import com.obmetia.songfu.adapter.BuyCartAdapter;
import com.obmetia.songfu.adapter.ClassifyLeftAdapter;
import com.obmetia.songfu.adapter.ClassifyMultipleRecycleAdapter;
import com.obmetia.songfu.adapter.SearchRecyclerAdapter;
import com.obmetia.songfu.bean.BrandBean;
import com.obmetia.songfu.bean.BuyCartShowBean;
import com.obmetia.songfu.bean.ClassifyBean;
import com.obmetia.songfu.bean.ClassifyIndexBean;
import com.obmetia.songfu.bean.ClassifyTopTagBean;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopCartListBean;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.presenter.GoodsListPresenter;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.obmetia.songfu.view.GoodsListView;
import com.scrollablelayout.ScrollableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for GoodsListPresenter and as the click listener for both adapters;
 * classifyList, brandList, shopCartList and refreshAfterLogin do nothing here.
 */
public class ShopClassifyFragment extends BaseFragment<GoodsListPresenter<GoodsListView>, GoodsListView>
        implements GoodsListView, BaseQuickAdapter.OnItemChildClickListener, ScrollableHelper.ScrollableContainer {
    @BindView(R.id.top_rv)
    RecyclerView mTopRv;
    @BindView(R.id.left_rv)
    RecyclerView mLeft_rv;
    @BindView(R.id.right_rv)
    RecyclerView mRight_rv;
    @BindView(R.id.one_layout)
    RelativeLayout mOneLayout;
    private GridLayoutManager mGridLayoutManager;
    private List<ClassifyBean.ItemsBean> mClassifyList;
    private ClassifyMultipleRecycleAdapter mClassifyMultipleRecycleAdapter;
    private ClassifyLeftAdapter mLeftAdapter;
    private ArrayList<Integer> mRemoveList;
    private StringBuffer mDeleteSb;
    private ArrayList<BuyCartShowBean> mShopCartList;
    private BuyCartAdapter adapter;
    private boolean isOnNext;
    private boolean isOther;
    private ClassifyIndexBean mClassifyIndexBean;
    private List<ClassifyBean.ItemsBean.ChildrenBeanX> mChildren;
    private ArrayList<ClassifyTopTagBean> mLeftTagList;
    /**
     * Index of the top-level category that owns the first visible grid item; onScrolled compares
     * against it so mHandler is only messaged when the category changes, and handler case 1 reads
     * it.
     */
    private int scorllSelectPosition = 0;
    private TextView nothing_tv;
    /**
     * Empty-state view currently attached to mOneLayout, or null; setClassify removes it before
     * each rebuild, so at most one is attached at a time.
     */
    private View mMNothingView;


    @Override
    protected GoodsListPresenter<GoodsListView> createPresenter() {
        return new GoodsListPresenter<>();
    }


    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        // Starting at 1 makes search treat the next response as a fresh list rather than an
        // appended page.
        page = 1;
        // All three lists start hidden; in this class only setClassify makes the left and right
        // lists visible again, and only when it gets non-empty data.
        mTopRv.setVisibility(View.GONE);
        mRight_rv.setVisibility(View.GONE);
        mLeft_rv.setVisibility(View.GONE);
        // Starts empty; initLeftAndRightRv allocates or clears its itemInfoList.
        mClassifyIndexBean = new ClassifyIndexBean();
        initRecyclerView();
    }

    private int shopId;

    /**
     * Stores the shop id and returns this, so the call can be chained right after constructing the
     * fragment.
     */
    public ShopClassifyFragment setData(int shopId) {
        this.shopId = shopId;
        return this;
    }

    @Override
    public void classifyList(ClassifyBean classifyBean) {
    }

    private void initRecyclerView() {
        mLeftAdapter = new ClassifyLeftAdapter(R.layout.classify_left);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mLeft_rv.setLayoutManager(linearLayoutManager);
        mLeft_rv.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemChildClickListener(this);

        // Span count 3 for the right-hand grid.
        mGridLayoutManager = new MyGridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        mRight_rv.setLayoutManager(mGridLayoutManager);
        mClassifyMultipleRecycleAdapter = new ClassifyMultipleRecycleAdapter();
        mRight_rv.setHasFixedSize(true);
        // Nested scrolling is off for the grid and 15 offscreen item views are kept cached.
        mRight_rv.setNestedScrollingEnabled(false);
        mRight_rv.setItemViewCacheSize(15);
        mRight_rv.setAdapter(mClassifyMultipleRecycleAdapter);
        mClassifyMultipleRecycleAdapter.setOnItemChildClickListener(this);
        // Registers the adapter as a lifecycle observer, so it receives this fragment's lifecycle
        // events.
        getLifecycle().addObserver(mClassifyMultipleRecycleAdapter);
        mRight_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                // Each grid item's position field holds the index of its top-level category, so if
                // the first visible cell belongs to the third category, position is 2.
                int i = layoutManager.findFirstVisibleItemPosition();
                ClassifyIndexBean.ItemInfoListBean o = (ClassifyIndexBean.ItemInfoListBean) mClassifyMultipleRecycleAdapter.getData().get(i);
                int position = o.position;
                if (scorllSelectPosition != position) {
                    scorllSelectPosition = position;
                    mHandler.sendEmptyMessage(1);
                }
            }
        });
        mClassifyMultipleRecycleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Title rows are ignored; only "content" items carry a ChildrenBean in mBeanData,
                // which is why the cast is done only after the type check.
                ClassifyIndexBean.ItemInfoListBean itemInfoListBean = (ClassifyIndexBean.ItemInfoListBean) mClassifyMultipleRecycleAdapter.getData().get(position);
                if ("content".equals(itemInfoListBean.itemType)) {
                    int categoryId = ((ClassifyBean.ItemsBean.ChildrenBeanX.ChildrenBean) itemInfoListBean.mBeanData).getId();
                    startActivity(new Intent(mContext, GoodsListActivity.class)
                            .putExtra("mClassifyId", categoryId));
                }
            }
        });
    }


    public void setChecked() {
        StatusBarUtil.setDarkMode(getActivity());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.goodslist_classify;
    }

    /**
     * Dropping pending messages stops a left-list update or cart request from running after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Message 1 scrolls the left list to scorllSelectPosition and checks only that tag; message 2
     * asks the presenter for the shop cart list. Any exception is passed to MyApplication.setError
     * instead of being thrown.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            try {
                switch (msg.what) {
                    //设置一级分类
                    case 1:
                        mLeft_rv.smoothScrollToPosition(scorllSelectPosition);
                        // Loops over mLeftTagList's size but reads mLeftAdapter's data, so both
                        // are expected to have the same length.
                        for (int i = 0; i < mLeftTagList.size(); i++) {
                            if (i == scorllSelectPosition) {
                                ClassifyTopTagBean o1 = (ClassifyTopTagBean) mLeftAdapter.getData().get(i);
                                o1.setCheck(true);
                            } else {
                                ClassifyTopTagBean o = (ClassifyTopTagBean) mLeftAdapter.getData().get(i);
                                o.setCheck(false);
                            }
                        }
                        mLeftAdapter.notifyDataSetChanged();
                        break;
                    //购物车列表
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
     * Rebuilds both lists from mChildren. Existing lists are cleared in place and their adapters
     * notified, because the adapters were given these same list objects by setClassify. Example: A
     * with 2 children, B with none, C with 1 gives tags A (checked), B, C and rows title A(0),
     * content(0), content(0), title C(2), content(2).
     */
    private void initLeftAndRightRv(int firstPosition) {
        if (mLeftTagList == null) {
            mLeftTagList = new ArrayList<>();
        } else {
            mLeftTagList.clear();
            mLeftAdapter.notifyDataSetChanged();
        }
        if (mClassifyIndexBean.itemInfoList != null) {
            mClassifyIndexBean.itemInfoList.clear();
            mClassifyMultipleRecycleAdapter.notifyDataSetChanged();
        } else {
            mClassifyIndexBean.itemInfoList = new ArrayList<>();
        }
        for (int i = 0; i < mChildren.size(); i++) {
            ClassifyBean.ItemsBean.ChildrenBeanX o = mChildren.get(i);
            if (i == 0) {
                mLeftTagList.add(new ClassifyTopTagBean(o.getId(), o.getTitle(), true));
            } else {
                mLeftTagList.add(new ClassifyTopTagBean(o.getId(), o.getTitle(), false));
            }
            List<ClassifyBean.ItemsBean.ChildrenBeanX.ChildrenBean> childList = o.getChildren();
            // A title row is added only when the category has children, so a category without
            // children has a left tag but no rows in the grid.
            if (childList != null && childList.size() > 0) {
                mClassifyIndexBean.itemInfoList.add(
                        new ClassifyIndexBean.ItemInfoListBean(i, "title", o.getTitle(), null, null));
            }
            for (int c = 0; childList != null && c < childList.size(); c++) {
                mClassifyIndexBean.itemInfoList.add(
                        new ClassifyIndexBean.ItemInfoListBean(i, "content", null, null, childList.get(c)));
            }
        }
    }

    @Override
    public void brandList(BrandBean listBean) {
    }

    private List<HotGoodsBean> mList;
    private SearchRecyclerAdapter mSearchRecyclerAdapter;
    private int page;

    /**
     * Page 1 replaces the list, or clears it when items is null; later pages append. An empty
     * later page steps page back, e.g. from 3 to 2, so the same page is asked for again.
     */
    @Override
    public void search(SearchBean searchBean) {
        isOnNext = false;
        mList = searchBean.getItems();
        if (page == 1) {
            if (mList == null) {
                mSearchRecyclerAdapter.getData().clear();
                mSearchRecyclerAdapter.notifyDataSetChanged();
                return;
            }
            mSearchRecyclerAdapter.setNewData(mList);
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
    public void shopCartList(ShopCartListBean bean) {
    }


    /**
     * For left_cb, checks the tapped tag, unchecks the others, then scrolls the grid to the first
     * row whose position equals the tapped index. In the example above, tapping C scrolls to row
     * 3, while tapping B finds no row and leaves the grid where it is.
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.left_cb://左边点击
                for (int i = 0; i < mLeftAdapter.getData().size(); i++) {
                    ClassifyTopTagBean item = (ClassifyTopTagBean) mLeftAdapter.getData().get(i);
                    if (i == position) {
                        item.setCheck(true);
                        // Removing and re-adding at the same index keeps the order of the list
                        // unchanged.
                        mLeftAdapter.getData().remove(i);
                        mLeftAdapter.getData().add(i, item);
                    } else {
                        item.setCheck(false);
                        mLeftAdapter.getData().remove(i);
                        mLeftAdapter.getData().add(i, item);
                    }
                }
                mLeftAdapter.notifyDataSetChanged();
                for (int i = 0; i < mClassifyMultipleRecycleAdapter.getData().size(); i++) {
                    ClassifyIndexBean.ItemInfoListBean beanData = (ClassifyIndexBean.ItemInfoListBean) mClassifyMultipleRecycleAdapter.getData().get(i);
                    if (position == beanData.position) {
                        Log.e("GoodsListActivity", "smoothScrollToPosition: " + position);
                        mRight_rv.smoothScrollToPosition(i);
                        break;
                    }
                }
                break;
            // Reads the tapped goods from the search adapter and asks the presenter for that
            // item's details.
            case R.id.cart_img://加号事件
                presenter.getGoodsDetails(
                        ((HotGoodsBean) mSearchRecyclerAdapter.getData().get(position)).getId());
                break;
            // Opens the goods detail screen, passing the tapped item's id under the key "id".
            case R.id.goodsShow_ll://点击Item
                startActivity(new Intent(mContext, GoodsDetailActivity.class)
                        .putExtra("id", ((HotGoodsBean) mSearchRecyclerAdapter.getData().get(position)).getId()));
                break;
        }
        return false;
    }

    @Override
    protected void refreshAfterLogin() {
    }

    @Override
    public View getScrollableView() {
        return mLeft_rv;
    }

    public void setClassify(List<ClassifyBean.ItemsBean.ChildrenBeanX> items) {
        // Passing the same list object again is a no-op, so changes made inside that list are not
        // shown until a different list is passed.
        if (items == mChildren) return;
        mChildren = items;
        if (mMNothingView != null) {
            mOneLayout.removeView(mMNothingView);
            mMNothingView = null;
        }
        if (mChildren == null || mChildren.size() == 0) {
            mRight_rv.setVisibility(View.GONE);
            mLeft_rv.setVisibility(View.GONE);
            // The view is inflated without a parent, so it is added with explicit MATCH_PARENT
            // params to fill mOneLayout.
            mMNothingView = LayoutInflater.from(mContext).inflate(R.layout.search_nothing, null);
            nothing_tv = mMNothingView.findViewById(R.id.nothing_tv);
            ImageView nothing_iv = mMNothingView.findViewById(R.id.nothing_iv);
            nothing_tv.setText(getString(R.string.classify_nothing));
            mOneLayout.addView(mMNothingView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            return;
        }
        mRight_rv.setVisibility(View.VISIBLE);
        mLeft_rv.setVisibility(View.VISIBLE);
        //子列表RV
        initLeftAndRightRv(0);
        // The adapters receive the fragment's own list objects, which a later initLeftAndRightRv
        // clears and refills in place.
        mLeftAdapter.setNewData(mLeftTagList);
        mClassifyMultipleRecycleAdapter.setNewData(mClassifyIndexBean.itemInfoList);
    }
}
