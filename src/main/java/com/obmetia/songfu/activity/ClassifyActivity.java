/*
 * Shows a three-panel category browser: a horizontal top row of first-level categories, a left
 * column of second-level categories, and a right three-column grid where each second-level
 * category is a title row followed by its third-level entries. init builds the panels and asks the
 * presenter for the category tree, and classifyList fills the top row and then, through
 * initLeftAndRightRv, rebuilds the left and right data for the chosen top entry. A left tap
 * scrolls the grid to that group. Scrolling the grid sets scorllSelectPosition and posts message 1
 * to mHandler, which re-checks the matching left entry. Message 2 reloads the cart so shopCartList
 * can update the badge, and tapping a third-level entry opens GoodsListActivity with its id.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.obmetia.songfu.ui.badgeview.QBadgeView;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.GoodsListView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 简单描述：所有分类界面
 */
/*主要是左侧联动实现 右侧是recycleView
        思路：
*
*       1.左侧为需要显示的二级分类 recycleView
*       2.右侧为所有的分类（标题+内容）竖直排列的 recycleView
*
*       点击左侧 recycleView的item  则滚动右侧的recycleView
*
*       滚动右侧的recycleView   则根据右侧第一个可见项选中左侧相对应的分类
*
* */
public class ClassifyActivity extends BaseActivity<GoodsListPresenter<GoodsListView>, GoodsListView> implements GoodsListView, OnRefreshLoadMoreListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.input_et)
    EditText mInputEt;
    @BindView(R.id.position_iv)
    ImageView mPositionIv;
    @BindView(R.id.position_ll)
    LinearLayout position_ll;
    LinearLayout mSearchLl;

    @BindView(R.id.content_ll)
    LinearLayout mContentLl;
    private List<HotGoodsBean> mList;

    /**
     * Page number sent to getSearch: resetListData sets it to 1, onLoadMore adds one, and
     * showErrorMessage takes one back when it is above 1.
     */
    private int page;
    private boolean mIsExpand;//是否默认展开
    private View mContentView;
    /**
     * Index of the top category to preselect, read from the "position" extra; -1 means the first
     * entry is selected.
     */
    private int mPosition;//第几个tag

    //TOP
    private List<ClassifyBean.ItemsBean> mClassifyList;
    /**
     * One tag per first-level category, in server order; the list object is kept and cleared on
     * each classifyList call rather than replaced.
     */
    private List<ClassifyTopTagBean> mQuestionTagList;
    private ClassifyTopAdapter mTopAdapter;

    //左侧
    private List<ClassifyBean.ItemsBean.ChildrenBeanX> mChildren;
    /**
     * One tag per second-level child of the selected top category; a tag's index equals the
     * position value stored in that child's rows of the right list, which is what links the two
     * panels.
     */
    private List<ClassifyTopTagBean> mLeftTagList;
    private ClassifyLeftAdapter mLeftAdapter;

    /**
     * Its itemInfoList is the flat title/content list shown by the right grid.
     */
    private ClassifyIndexBean mClassifyIndexBean;
    private MyGridLayoutManager mGridLayoutManager;

    private RecyclerView mRight_rv;
    private RecyclerView mLeft_rv;

    private ClassifyMultipleRecycleAdapter mClassifyMultipleRecycleAdapter;
    private View mClassify;

    private LevelAdapter mLevelAdapter;//筛选中的等级
    private BrandAdapter mBrandAdapter;//筛选中的品牌

    private String mKeyword;//搜索关键词
    private List<ClassifyTopTagBean> mLevelTagList;//等级列表
    private List<ClassifyTopTagBean> mBrandTagList;//品牌列表

    /**
     * These filters, with mKeyword and page, make up every getSearch request sent from this
     * screen.
     */
    private int mClassifyId;//分类
    private int mLevelId;//等级
    private int mBrandId;//品牌
    private int is_hot;//是否热销
    private String mIs_purchase;//是否商圈

    private StringBuffer mHistoryTag;//历史搜索

    /**
     * Only used by shopCartList, which updates it only when it is non-null.
     */
    private QBadgeView mQBadgeView;//角标

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify);
        // ButterKnife.bind has to follow setContentView, because it looks up the @BindView ids in
        // the layout just inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void init() throws Exception {
        // The panels and adapters are built before the category request, so classifyList finds
        // mTopAdapter, mLeftAdapter and the right adapter ready.
        super.init();
        this.page = 1;
        initClassify();

        //位置为空
        mPositionIv.setImageDrawable(getDrawable(R.drawable.icon_adrr_orange));
        mPositionTv.setTextColor(getResources().getColor(R.color.home_iconList));
        position_ll.setVisibility(View.GONE);

        // Non-focusable but clickable, so a tap reaches onClick and opens GoodsListActivity
        // instead of raising the keyboard here.
        mInputEt.setFocusable(false);
        mInputEt.setClickable(true);
        mClassifyIndexBean = new ClassifyIndexBean();
        initSearchListener();

        presenter.getClassifyList(null);

        mBrandId = -1;//品牌默认为 -1
        mLevelId = -1;//等级默认为 -1

        Intent intent = getIntent();
        // When extras are absent the ids and position fall back to -1, is_purchase to null and
        // isExpand to false.
        mClassifyId = intent.getIntExtra("mClassifyId", -1); //分类id
        is_hot = intent.getIntExtra("is_hot", -1);//是否热销
        mPosition = intent.getIntExtra("position",-1);//第几个tag
        mIs_purchase = intent.getStringExtra("is_purchase");//是否商圈
        mIsExpand = intent.getBooleanExtra("isExpand",false);

    }

    /**
     * Sends the current page with all filters and keyword; it does not reset page to 1.
     */
    private void requestData() {
        presenter.getSearch(page, mClassifyId, mBrandId, mLevelId, is_hot, mIs_purchase, mKeyword, null);
    }

    /* 加一个presenter */
    @Override
    protected GoodsListPresenter createPresenter() {
        return new GoodsListPresenter<GoodsListView>();
    }

    /*实时监听输入框的变化，可以调用 textChanged 方法保存输入框的内容*/
    private void initSearchListener() {
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    //输入框文本变化中
                    mKeyword = s.toString().replace(" ", "");
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                try {
                    // The search action or the Enter key hides the keyboard if an input method is
                    // active, sends the search and consumes the event; any other action returns
                    // false so default handling continues.
                    if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                            || (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        //软键盘搜索按钮点击事件
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        requestData();
                        return true;
                    }
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
                return false;
            }
        });
    }


    @Override
    public void showErrorMessage(String errorCode, String message) {
        // Undoes the increment made by onLoadMore, so the next load-more asks for the same page
        // again: a failure on page 3 sets page to 2 and the next load-more requests 3. Page 1 is
        // never lowered.
        if (this.page != 1) {
            //即当net交互失败或返回错误信息的情况下，如果page请求不为1就将page再减1，避免下次不必要的有数据页面不请求
            page--;
        }
    }

    @OnClick({R.id.back_img,R.id.input_et,R.id.position_ll})
    public void onClick(View view) {
        // Repeated taps that isDoubleClick reports are dropped, so one tap opens at most one
        // screen.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.position_ll:
                startActivity(new Intent(mContext,PositionActivity.class));
                break;
            case R.id.input_et:
                jumPage(GoodsListActivity.class,null);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before requesting it; a failed request is rolled back by
        // showErrorMessage.
        page += 1;
        presenter.getSearch(page, mClassifyId, mBrandId, mLevelId, is_hot, mIs_purchase, mKeyword, null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        resetListData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void search(SearchBean bean) {
    }


    @Override
    public void shopCartList(ShopCartListBean bean) {
        if (bean == null) {
            return;
        }
        List<ShopCartListBean.ItemsBean> list = bean.getItems();
        // The badge shows the total count of goods across all cart items, recounted from zero each
        // call; items holding 3 and 2 goods give 5.
        shopCartNumber = 0;
        for (ShopCartListBean.ItemsBean dailyListBean : list) {
            shopCartNumber += dailyListBean.getGoods().size();
        }
        if (mQBadgeView != null) {
            mQBadgeView.setBadgeNumber(shopCartNumber);
        }
    }

    private int shopCartNumber;

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.left_cb:
                for (int i = 0; i < mLeftAdapter.getData().size(); i++) {
                    ClassifyTopTagBean bean = (ClassifyTopTagBean) mLeftAdapter.getData().get(i);//获取当前分类数据
                    if (i == position) { //确定第几个分类
                        bean.setCheck(true);
                        // Removing and reinserting at the same index keeps the list's order and
                        // size; the bean object itself is unchanged.
                        mLeftAdapter.getData().remove(i);
                        mLeftAdapter.getData().add(i, bean);
                    } else {
                        bean.setCheck(false);
                        mLeftAdapter.getData().remove(i);
                        mLeftAdapter.getData().add(i, bean);
                    }
                }
                mLeftAdapter.notifyDataSetChanged();
                //右侧跳转选中
                for (int i = 0;i < mClassifyMultipleRecycleAdapter.getData().size() ; i++){
                    ClassifyIndexBean.ItemInfoListBean itemInfoListBean = (ClassifyIndexBean.ItemInfoListBean) mClassifyMultipleRecycleAdapter.getData().get(i);
                    if (position == itemInfoListBean.position){
                        Log.e("GoodsListActivity", "smoothScrollToPosition: " + position);

                        mRight_rv.smoothScrollToPosition(i);
                        return false;
                    }
                }
                break;
        }
        return false;
    }


    private void resetListData() {
        // Starts again from page 1 with the current filters and keyword.
        page = 1;
        presenter.getSearch(page, mClassifyId, mBrandId, mLevelId, is_hot, mIs_purchase, mKeyword, null);
    }

    @Override
    public void classifyList(ClassifyBean classifyBean) {
        mClassifyList = classifyBean.getItems();
        if (mClassifyList == null || mClassifyList.size() == 0) {
            return;
        }
        //一级标题
        if (mQuestionTagList == null) {
            mQuestionTagList = new ArrayList<>();
        } else {
            mQuestionTagList.clear();
        }

        for (int i = 0; i < mClassifyList.size(); i++) { // 确定第几个分类
            if ((i == 0 && mPosition == -1) || (mPosition != -1 && i == mPosition) ) {
                mQuestionTagList.add(new ClassifyTopTagBean(mClassifyList.get(i).getId(), mClassifyList.get(i).getTitle(), true));
            }else  {
                mQuestionTagList.add(new ClassifyTopTagBean(mClassifyList.get(i).getId(), mClassifyList.get(i).getTitle(), false));
            }

        }
        mTopAdapter.setNewData(mQuestionTagList);

        // The same index used to check the top tag picks whose children fill the left and right
        // panels.
        if (mPosition == -1){
            initLeftAndRightRv(0);
        }else {
            initLeftAndRightRv(mPosition);
        }
        // Both lists were just rebuilt by initLeftAndRightRv, so the adapters receive data that
        // matches the checked top tag.
        mLeftAdapter.setNewData(mLeftTagList);
        mClassifyMultipleRecycleAdapter.setNewData(mClassifyIndexBean.itemInfoList);
    }

    @Override
    public void brandList(BrandBean brandBean) {
        List<BrandBean.ItemsBean> brandList = brandBean.getItems();
        if (brandList == null || brandList.size() == 0) {
            return;
        }
        //品牌标题
        if (mBrandTagList == null) {
            mBrandTagList = new ArrayList<>();
        } else {
            mBrandTagList.clear();
        }
        mBrandTagList.add(new ClassifyTopTagBean(-1, getString(R.string.all), false));
        for (int i = 0; i < brandList.size(); i++) {
            if (i==0){
                mBrandTagList.add(new ClassifyTopTagBean( brandList.get(i).getId(),  brandList.get(i).getName(), false));
            }else
                mBrandTagList.add(new ClassifyTopTagBean( brandList.get(i).getId(),  brandList.get(i).getName(), false));
        }
        mBrandAdapter.setNewData(mBrandTagList);
    }

    /**
     * Rebuilds the left tags and the right rows for the top category at position, reusing the same
     * list objects so adapters already holding them only need a notify. For children A (two
     * entries), B (none) and C (one entry), the left list is A checked, B, C, and the right list
     * is title A(0), content(0), content(0), title C(2), content(2). scorllSelectPosition is reset
     * to 0 to match the checked first entry.
     */
    private void initLeftAndRightRv(int position) {

        mChildren = mClassifyList.get(position).getChildren();
        scorllSelectPosition = 0;
        /*判断左侧数据是否为空，true 清空数据 ，等待填充更新*/
        if (mLeftTagList == null) {
            mLeftTagList = new ArrayList<>();
        } else {
            mLeftTagList.clear();
            // The adapter is told about the emptied list at once, before it is refilled.
            mLeftAdapter.notifyDataSetChanged();
        }

        /*判断右侧数据是否为空，true 清空数据 ，等待填充更新*/
        if (mClassifyIndexBean.itemInfoList != null) {
            mClassifyIndexBean.itemInfoList.clear();
            mClassifyMultipleRecycleAdapter.notifyDataSetChanged();
        } else {
            mClassifyIndexBean.itemInfoList = new ArrayList<>();
        }

        for (int i = 0;i < mChildren.size(); i++) {
            ClassifyBean.ItemsBean.ChildrenBeanX bean = mChildren.get(i);
            if (i == 0) {
                mLeftTagList.add(new ClassifyTopTagBean(bean.getId(), bean.getTitle(), true));
            }else {
                mLeftTagList.add(new ClassifyTopTagBean(bean.getId(), bean.getTitle(), false));
            }

            List<ClassifyBean.ItemsBean.ChildrenBeanX.ChildrenBean> childList = bean.getChildren();
            // A title row is added only for children that have entries, so an empty child gets a
            // left tag but no rows on the right.
            if (childList!=null && childList.size() > 0){
                mClassifyIndexBean.itemInfoList.add(new ClassifyIndexBean.ItemInfoListBean(i,"title",bean.getTitle(), null, null));
            }
            for (int i1 = 0; childList != null && i1 < childList.size(); i1++) {
                // Each content row carries its third-level bean, which the grid's item click casts
                // back to read the id; its first value i is the left index used for syncing.
                mClassifyIndexBean.itemInfoList.add(new ClassifyIndexBean.ItemInfoListBean(i,"content",null, null, childList.get(i1)));
            }
        }
    }

    private void initClassify() {
        // Inflated without a parent and added to mContentLl once the top, left and right lists are
        // wired up.
        mClassify  = getLayoutInflater().inflate(R.layout.goodslist_classify, null);
        RecyclerView top_rv = mClassify.findViewById(R.id.top_rv);
        mLeft_rv = mClassify.findViewById(R.id.left_rv);
        mRight_rv = mClassify.findViewById(R.id.right_rv);

        mTopAdapter = new ClassifyTopAdapter(R.layout.classify_top);
        top_rv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        top_rv.setAdapter(mTopAdapter);
        mTopAdapter.setOnItemChildClickListener(this);//设置子控件点击事件
        // A top tap checks only the tapped tag, then rebuilds the left and right data for that
        // category.
        mTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mTopAdapter.getData().size(); i++) {
                    ClassifyTopTagBean bean = (ClassifyTopTagBean) mTopAdapter.getData().get(i);//获取当前分类数据
                    if (i == position) { //确定第几个分类
                        bean.setCheck(true);
                        mTopAdapter.getData().remove(i);
                        mTopAdapter.getData().add(i, bean);
                    } else {
                        bean.setCheck(false);
                        mTopAdapter.getData().remove(i);
                        mTopAdapter.getData().add(i, bean);
                    }
                }
                mTopAdapter.notifyDataSetChanged();

                //刷新左右数据
                initLeftAndRightRv(position);
                // initLeftAndRightRv refilled the lists the adapters already hold, so these
                // notifies make both panels redraw with the new data.
                mLeftAdapter.notifyDataSetChanged();
                mClassifyMultipleRecycleAdapter.notifyDataSetChanged();
            }
        });
        mLeftAdapter = new ClassifyLeftAdapter(R.layout.classify_left);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mLeft_rv.setLayoutManager(layoutManager);
        mLeft_rv.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemChildClickListener(this);

        // Three columns per row.
        mGridLayoutManager = new MyGridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        mRight_rv.setLayoutManager(mGridLayoutManager);
        mClassifyMultipleRecycleAdapter = new ClassifyMultipleRecycleAdapter();
        mRight_rv.setHasFixedSize(true);
        // With nested scrolling off, this list does not pass its scrolls to an enclosing scrolling
        // parent.
        mRight_rv.setNestedScrollingEnabled(false);
        mRight_rv.setItemViewCacheSize(15);
        mRight_rv.setAdapter(mClassifyMultipleRecycleAdapter);
        mClassifyMultipleRecycleAdapter.setOnItemChildClickListener(this);
        // Registered as a lifecycle observer, so the adapter receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(mClassifyMultipleRecycleAdapter);

        mRight_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                GridLayoutManager manager = (GridLayoutManager)recyclerView.getLayoutManager();
                // Returns -1 when no row is visible, as with an empty list, in which case nothing
                // changes.
                int firstItemPosition = manager.findFirstVisibleItemPosition();
                if(firstItemPosition == -1)
                    return;
                ClassifyIndexBean.ItemInfoListBean itemInfoListBean = (ClassifyIndexBean.ItemInfoListBean) mClassifyMultipleRecycleAdapter.getData().get(firstItemPosition);

                // Only a change of group posts message 1, so scrolling inside one group does not
                // redraw the left list; moving from A's rows to C's changes the value from 0 to 2.
                if (scorllSelectPosition != itemInfoListBean.position){
                    scorllSelectPosition = itemInfoListBean.position;
                    /*通过handler去刷新左侧 recycleview*/
                    mHandler.sendEmptyMessage(1);
                }

            }
        });

        mClassifyMultipleRecycleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassifyIndexBean.ItemInfoListBean objects = (ClassifyIndexBean.ItemInfoListBean) mClassifyMultipleRecycleAdapter.getData().get(position);
                // Only content rows respond; taps on title rows do nothing.
                if ("content".equals(objects.itemType)){
                    /*获取到二级分类id 跳转列表*/
                    ClassifyBean.ItemsBean.ChildrenBeanX.ChildrenBean childrenBean = ((ClassifyBean.ItemsBean.ChildrenBeanX.ChildrenBean)objects.mBeanData);
                    // The tapped entry's id is passed under "mClassifyId", the key init reads as
                    // the category filter.
                    mClassifyId = childrenBean.getId();
                    startActivity(new Intent(mContext,GoodsListActivity.class).putExtra("mClassifyId",mClassifyId));
                }
            }
        });

        mContentLl.addView(mClassify);
    }



    @Override
    protected void onResume_BaseActivity() throws Exception {
        super.onResume_BaseActivity();
        // Shows the city saved under "user"/"City", or the placeholder string when it is empty.
        String city = PreferencesUtil.readPreferences(mContext, "user", "City");
        mPositionTv.setText(StringUtil.isEmpty(city) ? mContext.getString(R.string.positionList) : city);
        notifyAddCartNumber(300);//页面初始化，延迟刷新
    }

    private void notifyAddCartNumber(long delay) {
        //延迟刷新购物车数量
        mHandler.sendEmptyMessageDelayed(2, delay);
    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Drops every pending message 1 and 2 so neither runs once the screen is finishing.
        mHandler.removeCallbacksAndMessages(null);

    }
    /**
     * Runs on the main thread's messages: 1 syncs the left list to scorllSelectPosition, 2 reloads
     * the cart. Exceptions go to MyApplication.setError, and false is always returned.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        /*左侧联动列表滚动并选中对应分类*/
                        mLeft_rv.smoothScrollToPosition(scorllSelectPosition);

                        for (int i = 0; i < mLeftTagList.size(); i++) {
                            if (i == scorllSelectPosition) { //确定第几个分类
                                ((ClassifyTopTagBean) mLeftAdapter.getData().get(i)).setCheck(true);
                            } else {
                                ((ClassifyTopTagBean) mLeftAdapter.getData().get(i)).setCheck(false);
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
     * Left index of the group shown by the right list's first visible row; set by onScrolled,
     * reset to 0 by initLeftAndRightRv and read by message 1.
     */
    private int scorllSelectPosition = 0;

    @Override
    public void addCartSuccess(EmptyBean emptyBean) {
        super.addCartSuccess(emptyBean);
        // After the base handling, the badge is refreshed after 50 ms, sooner than the 300 ms used
        // on resume.
        notifyAddCartNumber(50);
    }

    @Override
    protected void refreshAfterLogin() {

    }

}
