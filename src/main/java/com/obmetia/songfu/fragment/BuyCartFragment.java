/*
 * Shows the shopping cart as a flat list of goods rows grouped by shop, with an empty-cart header
 * and a footer grid of recommended goods that comes from a search request. setData must be called
 * before init, because init reads its flags to show the back arrow and to decide whether to load
 * at once. getRequestData asks the presenter for recommendations and, when an authorization
 * exists, for the cart. The presenter answers through the BuyCartView callbacks, which flatten the
 * cart, toggle the header and stop the refresh indicator. Quantity changes and deletions go to the
 * presenter with row positions, and the adapter rows change only in the success callbacks.
 */
package com.obmetia.songfu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.GoodsDetailActivity;
import com.obmetia.songfu.activity.GoodsListActivity;
import com.obmetia.songfu.activity.MainActivity;
import com.obmetia.songfu.activity.OrderComfirmActivity;
import com.obmetia.songfu.activity.SearchActivity;
import com.obmetia.songfu.activity.ShopHomeActivity;
import com.obmetia.songfu.adapter.BuyCartAdapter;
import com.obmetia.songfu.adapter.SearchRecyclerAdapter;
import com.obmetia.songfu.bean.BuyCartShowBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopCartListBean;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.BuyCartPresenter;
import com.obmetia.songfu.ui.MyDialogHint;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.BuyCartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 购物车
 */

public class BuyCartFragment extends BaseFragment<BuyCartPresenter<BuyCartView>,BuyCartView> implements OnRefreshLoadMoreListener
        ,BuyCartView, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Set by setData; when true, initBase shows the back arrow, and clicking it finishes the host
     * activity.
     */
    private boolean isOther;
    private boolean isLeftOn;
    /**
     * Set by setData; when true, initView loads data as soon as the views are built.
     */
    private boolean mIsRefresh;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.msg_iv)
    ImageView mMsgIv;
    @BindView(R.id.msg_fl)
    FrameLayout mMsgFl;
    @BindView(R.id.redPoint_v)
    View mRedPointV;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @BindView(R.id.search_ll)
    LinearLayout mSearchLl;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cart_delete_tv)
    TextView mCartDeleteTv;
    @BindView(R.id.cart_selectAll_cb)
    CheckBox mCartSelectAllCb;
    @BindView(R.id.edit_rl)
    RelativeLayout mEditRl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.operate_tv)
    TextView mOperateTv;

    /**
     * This instance is handed to the adapter in initRecyclerView, so shopCartList refills it in
     * place and then only needs notifyDataSetChanged.
     */
    private ArrayList<BuyCartShowBean> mShopCartList;
    private BuyCartAdapter adapter;
    /**
     * Created on first use in comfirmDialog and reused for every later deletion;
     * removeGoodsSuccess cancels it.
     */
    private MyDialogHint mDialog;
    private boolean bottomShow;// 底布局是否显示(默认不显示)
    private boolean mIsAdd;// 是否已添加头布局(标记)

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_buycart;
    }

    @Override
    protected BuyCartPresenter<BuyCartView> createPresenter() {
        return new BuyCartPresenter<>();
    }


    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        // The list must exist before initBase runs, because initRecyclerView passes this same
        // instance to the adapter.
        mShopCartList = new ArrayList<>();
        initBase();
        if(mIsRefresh){
            getRequestData();
        }
    }

    /**
     * Recommendations are requested whether or not the user is logged in. Without an authorization
     * the cart request is skipped, and the search callback ends the refresh and shows the empty
     * layout instead.
     */
    public void getRequestData() {
        presenter.getSearch(1);
        if(StringUtil.isEmpty(MyApplication.getAuthorization())){
            return;
        }
        if (presenter != null){
            presenter.getShopCartList();
        }
    }


    /**
     * Must run before init, since initView and initBase read both flags only once.
     */
    public void setData(boolean isOther, boolean isRefresh) {
        this.isOther=isOther;
        this.mIsRefresh=isRefresh;
    }

    private View mHeader;// 空数据头布局
    private View mBottom;// 脚布局
    /**
     * Order matters here: initRecyclerView creates the adapter and inflates mHeader and mBottom
     * with their empty-state views. The select-all listener and initNothingRecyclerView then use
     * those objects.
     */
    private void initBase() {
        if(isOther){
            mBackImg.setVisibility(View.VISIBLE);
        }
        // 字符串
        mDeleteSb = new StringBuffer();
        // Adapter positions of the rows picked for deletion, in ascending order. They are sent
        // with the ids to the presenter and come back to removeGoodsSuccess.
        mRemoveList = new ArrayList<>();

        mMsgFl.setVisibility(View.VISIBLE);
        mOperateTv.setTextColor(getResources().getColor(R.color.home_iconList));
        mOperateTv.setText(getString(R.string.edit));
        mSearchLl.setBackgroundColor(getResources().getColor(R.color.white));
        // 初始化RecyclerView
        initRecyclerView();

        // Checking or unchecking sets both flags on every row. CompoundButton calls this only when
        // the state really changes, so the setChecked(false) in shopCartList clears the rows only
        // if select-all was on.
        mCartSelectAllCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<BuyCartShowBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setCheck(isChecked);
                    data.get(i).setShopCheck(isChecked);
                }
                adapter.notifyDataSetChanged();
            }
        });
        initNothingRecyclerView();
    }

    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load more stays off because the whole cart arrives in one response; onLoadMore is left
        // empty.
        mRefreshLayout.setEnableLoadMore(false);
        // 数据适配器
        adapter = new BuyCartAdapter(R.layout.buycart_item_layout);
        // 布局管理
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        // 适配器和RecyclerView关联
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setNewData(mShopCartList);
        getLifecycle().addObserver(adapter);

        // Both views are inflated once, and these same instances are added to and removed from the
        // adapter as the cart empties and refills.
        mHeader = View.inflate(mContext, R.layout.buycart_top_nothing_layout, null);
        mBottom = View.inflate(mContext, R.layout.buycart_bottom_layout, null);

        // 头
        mNothingOriginalRl = mHeader.findViewById(R.id.nothing_original_rl);
        // The recommendation grid lives in the footer, not the header, so it stays below the cart
        // rows once the footer has been added.
        mNothingRv = mBottom.findViewById(R.id.nothing_rv);
        mNothingTv = mHeader.findViewById(R.id.nothing_tv);
        mNothingIv = mHeader.findViewById(R.id.nothing_iv);
        mRefreshBtn = mHeader.findViewById(R.id.refresh_btn);
        // Both the empty-state button and the footer link open the goods list with no extras.
        mRefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumPage(GoodsListActivity.class,null);
            }
        });
        // 脚
        mBottom.findViewById(R.id.goodsMore_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumPage(GoodsListActivity.class,null);
            }
        });
    }


    //----------------------------------- 商品前后头脚布局 -----------------------------------

    private void addRvBottom(boolean bottomShow) {
        // Remembered so that notifyData adds the footer only once; in this file the method is only
        // called with true, so the footer stays after the first load.
        this.bottomShow = bottomShow;
        if (bottomShow) {
            adapter.addFooterView(mBottom);
        } else {
            adapter.removeFooterView(mBottom);
        }
    }

    private void addRvTop(boolean on) {
        if (on) {
            adapter.addHeaderView(mHeader);
        } else {
            adapter.removeHeaderView(mHeader);
        }
    }

    /**
     * Prevents adding the header twice or removing one that is absent. For example, two empty
     * loads in a row both call this with true, and the second call returns at once. Only the
     * header is changed here.
     */
    private void addTopAndBottom(boolean on) {
        if (mIsAdd == on) {
            return;
        }
        mIsAdd = on;
        addRvTop(mIsAdd);
    }

    //----------------------------------- 商品前后头脚布局 -----------------------------------


    // 搜索相关数据
    RecyclerView mNothingRv;// 无数据时列表,底部的列表
    private SearchRecyclerAdapter mSearchRecyclerAdapter;
    private GridLayoutManager mGridLayoutManager;
    TextView mNothingTv;
    private ImageView mNothingIv;
    RelativeLayout mNothingOriginalRl;
    private Button mRefreshBtn;
    private SearchBean mSearchBean;
    /**
     * Sizes are AutoSize mm values converted to pixels: the empty container is fixed at 660, the
     * image is 250 by 238 with a 108 top margin, and the button is 330 by 88. This must run after
     * initRecyclerView has looked up these views.
     */
    private void initNothingRecyclerView() {
        // 无数据时的推荐列表配置
        mSearchRecyclerAdapter = new SearchRecyclerAdapter(R.layout.homerecycle_item_goodslist);
        mGridLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        mNothingRv.setLayoutManager(mGridLayoutManager);
        mNothingRv.setHasFixedSize(true);
        mNothingRv.setNestedScrollingEnabled(false);
        mNothingRv.setItemViewCacheSize(15);
        mNothingRv.setAdapter(mSearchRecyclerAdapter);
        // This fragment also listens to the recommendation grid, so onItemChildClick tells the two
        // adapters apart by view id.
        mSearchRecyclerAdapter.setOnItemChildClickListener(this);
        // nothing提示文字配置
        mNothingTv.setText(getString(R.string.cart_nothing));
        RelativeLayout.LayoutParams nothingParams = (RelativeLayout.LayoutParams) mNothingTv.getLayoutParams();
        nothingParams.setMargins(0, AutoSizeUtils.mm2px(mContext, 56), 0, 0);
        mNothingTv.setLayoutParams(nothingParams);
        mNothingTv.setTextColor(getResources().getColor(R.color.color_B2B2B2));
        // nothing和搜索框 展示 的 容器
        LinearLayout.LayoutParams homeRecyclerNoDataParams = (LinearLayout.LayoutParams) mNothingOriginalRl.getLayoutParams();
        homeRecyclerNoDataParams.height = AutoSizeUtils.mm2px(mContext, 660);
        mNothingOriginalRl.setLayoutParams(homeRecyclerNoDataParams);
        // nothing提示图片的 位置
        RelativeLayout.LayoutParams nothingImgParams = (RelativeLayout.LayoutParams) mNothingIv.getLayoutParams();
        nothingImgParams.height = AutoSizeUtils.mm2px(mContext, 238);
        nothingImgParams.width = AutoSizeUtils.mm2px(mContext, 250);
        nothingImgParams.setMargins(0, AutoSizeUtils.mm2px(mContext, 108), 0, 0);
        mNothingIv.setLayoutParams(nothingImgParams);
        mNothingIv.setImageDrawable(getResources().getDrawable(R.drawable.img_gw_data_null));
        // 刷新按钮位置
        RelativeLayout.LayoutParams nothingRefreshParams = (RelativeLayout.LayoutParams) mRefreshBtn.getLayoutParams();
        nothingRefreshParams.height = AutoSizeUtils.mm2px(mContext, 88);
        nothingRefreshParams.width = AutoSizeUtils.mm2px(mContext, 330);
        nothingRefreshParams.setMargins(0, AutoSizeUtils.mm2px(mContext, 42), 0, 0);
        mRefreshBtn.setLayoutParams(nothingRefreshParams);
        mRefreshBtn.setVisibility(View.VISIBLE);
        mRefreshBtn.setText(getString(R.string.cart_toGoodsList));
    }

    //----------------------------------- 网络数据回调 -----------------------------------


    @Override
    public void shopCartList(ShopCartListBean shopCartListBean) {
        // The indicators are stopped before the null check, so a null response still ends the
        // refresh animation.
        if(mRefreshLayout.isRefreshing()){
            mRefreshLayout.finishRefresh();
        }
        if(mRefreshLayout.isLoading()){
            mRefreshLayout.finishLoadMore();
        }
        if(shopCartListBean==null){
            return;
        }
        // Clears select-all before the rows are replaced, so the checkbox matches the new rows,
        // which all start unchecked.
        mCartSelectAllCb.setChecked(false);
        List<ShopCartListBean.ItemsBean> items = shopCartListBean.getItems();// 购物车集合

        mShopCartList.clear();
        // 整合的Item
        for (int i = 0; i < items.size(); i++) {
            ShopCartListBean.ItemsBean itemsBean = items.get(i);
            ShopCartListBean.ItemsBean.ShopBean shop = itemsBean.getShop();
            List<ShopCartListBean.ItemsBean.GoodsBean> goods = itemsBean.getGoods();
            // A shop with an empty goods list contributes no rows.
            for (ShopCartListBean.ItemsBean.GoodsBean goodsBean:goods){
                BuyCartShowBean buyCartShowBean = new BuyCartShowBean(shop, goodsBean, false, false,goods.size());
                mShopCartList.add(buyCartShowBean);
            }
        }

        notifyData();
    }

    // 更新适配器数据
    private void notifyData() {
        adapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(0);// 新数据滚动到顶部

        // 无数据情况显示 mHeader & 搜索数据更换显示
        setNothingIsShow(true);
        // bottomShow is false only before the first call, so the footer is added once.
        if(!bottomShow){
            addRvBottom(true);
        }
    }

    //----------------------------------- 网络数据回调 -----------------------------------


    //----------------------------- 刷新加载-----------------------------
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reruns the full request, recommendations included.
        getRequestData();
    }
    public void setChecked() {
        // Only switches the host activity's status bar to dark mode.
        StatusBarUtil.setDarkMode(getActivity());
    }
    //----------------------------- 刷新加载-----------------------------

    // 点击事件

    @OnClick({R.id.search_tv, R.id.msg_iv, R.id.cart_delete_tv,R.id.operate_tv,R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                getActivity().finish();
                break;
            case R.id.search_tv:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;

            // The button text serves as the edit state. "Edit" shows the bottom bar with
            // select-all and delete, and "cancel" hides it again. Any other text makes the click
            // do nothing.
            case R.id.operate_tv:// 编辑/取消编辑
                if (getString(R.string.edit).equals(mOperateTv.getText().toString())) {
                    mOperateTv.setText(getString(R.string.cancel));
                    mEditRl.setVisibility(View.VISIBLE);
                } else if (getString(R.string.cancel).equals(mOperateTv.getText().toString())) {
                    mOperateTv.setText(getString(R.string.edit));
                    mEditRl.setVisibility(View.GONE);
                }
                break;
            // 消息
            case R.id.msg_iv:
                // Switches to tab index 2 only when the host is MainActivity; in any other host
                // the click does nothing.
                FragmentActivity activity = getActivity();
                if(activity instanceof MainActivity){
                    ((MainActivity)activity).setRadiubgCheck(2);
                }
                break;
            case R.id.cart_delete_tv:// 删除
                // 删除前提
                mDeleteSb.delete(0, mDeleteSb.length());// 避免重复点击时累加增重(不可见的错误)
                mRemoveList.clear();
                List<BuyCartShowBean> data = adapter.getData();
                // Checked rows are collected in list order, so mRemoveList ends up ascending. For
                // example, checked rows 1 and 3 give their two sku ids joined by the comma string,
                // plus positions [1, 3].
                for (int i = 0; i < data.size(); i++) {
                    BuyCartShowBean buyCartShowBean = data.get(i);
                    if (buyCartShowBean.isCheck()) {
                        // The separator is added only once the buffer already holds an id, so ids
                        // are only joined between entries.
                        if (StringUtil.isNotEmpty(mDeleteSb.toString())) {
                            mDeleteSb.append(getString(R.string.comma_english));
                        }
                        mDeleteSb.append(buyCartShowBean.getGoodsBean().getSku().getId());
                        mRemoveList.add(i);// 记录位置
                    }
                }
                // When nothing is checked, no dialog appears and nothing is sent.
                if (!StringUtil.isEmpty(mDeleteSb.toString())) {
                    comfirmDialog();
                }
                break;
            default:
                break;
        }
    }

    // 弹出编辑提示框 删除购物车
    private void comfirmDialog() {
        if (mDialog == null) {
            mDialog = new MyDialogHint(mContext, R.style.MyDialog);
        }
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(false);
        // 标题提示样式
        mDialog.setTextStyle(26, R.color.login_dialog_title, 0, 22, R.color.login_dialog_otherTitle, 0);
        mDialog.setTitle(getString(R.string.hint));
        // The message puts the number of rows to delete between two string resources.
        mDialog.setContent(getString(R.string.buycart_delete_hint_left) + mRemoveList.size() + getString(R.string.buycart_delete_hint_right));
        mDialog.sureGet().setText(getString(R.string.confirm));
        mDialog.cancelGet().setText(getString(R.string.cancel));
        // The listener is replaced on every show and reads mDeleteSb and mRemoveList only on
        // confirm. Whichever delete path filled them last decides what is removed.
        mDialog.sureGet().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Rows stay in the adapter until the presenter reports success through
                // removeGoodsSuccess.
                presenter.removeGoods(mDeleteSb.toString(), mRemoveList);
            }
        });
    }


    //----------------------------- 商品相关 -----------------------------
    @Override
    public void setGoodsNumSuccess(EmptyBean emptyBean, int pos, int num) {
        adapter.getData().get(pos).getGoodsBean().setNum(num);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeGoodsSuccess(EmptyBean emptyBean, ArrayList<Integer> removeList) {
        adapter.closeMenu();
        mDialog.cancel();// 取消对话框
        // For example, removeList [1, 3] removes index 3 first and then index 1. In ascending
        // order, removing 1 would shift the old row 3 to index 2, and index 3 would then hit
        // another row or fall out of range.
        List<BuyCartShowBean> data = adapter.getData();
        for (int i = removeList.size() - 1; i >= 0; i--) {// 必须倒序删除，避免由于集合动态收缩导致错位
            // The shop's remaining rows carry one goods fewer, so its total walks only over them.
            for (BuyCartShowBean b : data) {
                // Every row whose shop id matches the removed row's shop is decremented, the
                // removed row included, before that row is dropped. For example, deleting one of
                // shop A's three rows leaves two rows with count 2.
                if (b.getShop().getId() == data.get(removeList.get(i)).getShop().getId()) {
                    b.setGoodsCount(b.getGoodsCount() - 1);
                }
            }
            data.remove((int) removeList.get(i));
        }
        adapter.notifyDataSetChanged();
        toastCommon(getString(R.string.delete_success), 0, 0);
        // Passing false leaves the header alone for a non-empty list, but a cart emptied by this
        // deletion still gets the header and hides the edit controls.
        setNothingIsShow(false);
    }
    // 显示空布局
    private void setNothingIsShow(boolean isRefresh) {
        if (adapter.getData().size() == 0) {
            mCartSelectAllCb.setChecked(false);
            mEditRl.setVisibility(View.GONE);
            mOperateTv.setVisibility(View.GONE);
            // 增加头布局
            addTopAndBottom(true);
            // 搜索数据显示
            setNothingList();
        } else {
            if(isRefresh){
                addTopAndBottom(false);
                if (mOperateTv.getVisibility() == View.GONE) {
                    mOperateTv.setText(getString(R.string.edit));
                }
                mOperateTv.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setNothingList() {
    }

    @Override
    public void search(SearchBean searchBean) {
        mSearchBean=searchBean;
        mSearchRecyclerAdapter.setNewData(searchBean.getItems());
        if(StringUtil.isEmpty(MyApplication.getAuthorization())){
            if(mRefreshLayout.isRefreshing()){
                mRefreshLayout.finishRefresh();
            }
            if(mRefreshLayout.isLoading()){
                mRefreshLayout.finishLoadMore();
            }
            notifyData();
        }
    }
    @Override
    public void shopCartFail(String code, String msg) {
        if(mRefreshLayout.isRefreshing()){
            mRefreshLayout.finishRefresh();
        }
        if(mRefreshLayout.isLoading()){
            mRefreshLayout.finishLoadMore();
        }
    }
    //----------------------------- 商品相关 -----------------------------

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        int id = view.getId();
        int goodsNum;
        switch (id) {
            case R.id.cart_goods_selectTag_tv:
            case R.id.cart_goods_title_tv:
            case R.id.cart_goods_icon_iv:
            case R.id.layout_content:
                // 去商品详情页面
                startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id", adapter.getData().get(position).getGoodsBean().getInfo().getId()));
                break;
            case R.id.add_goods_numberReduce_iv:// 商品数量减少
                BuyCartShowBean shopCartListBeanItem = adapter.getData().get(position);
                goodsNum = shopCartListBeanItem.getGoodsBean().getNum();
                // The decrease button stops at 1, because a quantity of 1 sends no request; the
                // increase path has no upper bound here.
                if (goodsNum <= 1) {
                    return false;
                }
                // The adapter is not touched until setGoodsNumSuccess writes the new number for
                // this position.
                presenter.setGoodsNum(position, shopCartListBeanItem.getGoodsBean().getSku().getId(), goodsNum - 1);
                break;
            case R.id.add_goods_numberAdd_iv:// 商品数量增加
                BuyCartShowBean shopCartListBeanItem2 = adapter.getData().get(position);
                goodsNum = shopCartListBeanItem2.getGoodsBean().getNum();
                presenter.setGoodsNum(position, shopCartListBeanItem2.getGoodsBean().getSku().getId(), goodsNum + 1);
                break;
            case R.id.tv_delete:// 删除
                // Swipe-delete of a single row reuses the buffer and position list of the
                // multi-select delete and overwrites whatever they held.
                isLeftOn = true;
                int id2 = adapter.getData().get(position).getGoodsBean().getSku().getId();

                // 删除前提
                mDeleteSb.delete(0, mDeleteSb.length());// 避免重复点击时累加增重(不可见的错误)
                mRemoveList.clear();
                mDeleteSb.append(id2);
                mRemoveList.add(position);// 记录位置
                comfirmDialog();
                break;
            case R.id.cart_count_buy_tv:// 立即购买

                List<BuyCartShowBean> data = adapter.getData();
                StringBuffer mGoodsStr = new StringBuffer();
                MoneyUtil.formatMoney(new String());
                // Walks upward from the clicked row for as many rows as its shop has goods. Each
                // checked row is collected as info id, sku id and quantity joined by the colon
                // string, with entries separated by the comma string. For example, shop rows 2, 3
                // and 4 with count 3 and a click on row 4 visit 4, 3 and 2.
                for (int i = 0; i < data.get(position).getGoodsCount(); i++) {
                    int index=(position-i);
                    // Keeps the index from going below 0 near the top of the list.
                    if(index<0){
                        index=0;
                    }
                    BuyCartShowBean buyCartShowBean = data.get(index);
                    if (buyCartShowBean.isCheck()) {
                        if (StringUtil.isNotEmpty(mGoodsStr.toString())) {
                            mGoodsStr.append(getString(R.string.comma_english));
                        }
                        mGoodsStr.append(buyCartShowBean.getGoodsBean().getInfo().getId()).append(getString(R.string.colon_english)).append(buyCartShowBean.getGoodsBean().getSku().getId()).append(getString(R.string.colon_english)).append(buyCartShowBean.getGoodsBean().getNum());
                    }
                }
                // Opens order confirmation only when checked rows were written into the string.
                if (mGoodsStr.length() >= 2) {
                    startActivity(new Intent(mContext, OrderComfirmActivity.class).putExtra("goodsStr", mGoodsStr.toString()));
                }
                break;
            case R.id.cart_shops_tv:
                startActivity(new Intent(mContext, ShopHomeActivity.class).putExtra("shopId",adapter.getData().get(position).getShop().getId()));
                break;
            case R.id.goodsShow_ll:
            case R.id.cart_img:
                // 去商品详情页面
                if(id==R.id.cart_img){
                    // cart_img asks the presenter for goods details by the recommended item's id,
                    // while goodsShow_ll opens the detail page directly. Both cast the
                    // recommendation row to HotGoodsBean.
                    presenter.getGoodsDetails(((HotGoodsBean)mSearchRecyclerAdapter.getData().get(position)).getId());
                }else {
                    startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id",((HotGoodsBean)mSearchRecyclerAdapter.getData().get(position)).getId()));
                }
                break;
        }
        return false;
    }

    /**
     * Created in initBase and shared by both delete paths and the confirmation dialog; it holds
     * the comma-joined sku ids to delete.
     */
    private StringBuffer mDeleteSb;
    /**
     * Positions of the rows whose ids are in mDeleteSb, in the same order.
     */
    private ArrayList<Integer> mRemoveList;

    //----------------------------------- 父类回调 -----------------------------------

    // 加车成功后购物车为空时刷新购物车
    @Override
    public void addCartSuccess(EmptyBean emptyBean) {
        super.addCartSuccess(emptyBean);
        if(adapter!=null&&adapter.getData().size()==0){
            getRequestData();
        }
    }

    /**
     * Reloads only when no rows are loaded, so a filled cart keeps its rows and scroll position;
     * the message badge is refreshed on every call.
     */
    public void onResume_BaseActivity() throws Exception {
        if (mShopCartList == null || mShopCartList.size() == 0) {
            getRequestData();
        }
        setNoRead(mRedPointV);// 设置通知角标
    }

    // 设置消息角标
    @Override
    public void setNoRead(View view) {
        // A null view falls back to this fragment's own badge.
        super.setNoRead(view==null?mRedPointV:view);
    }

    // 重置购物车列表位置
    @Override
    public void resetListStatus() {
        super.resetListStatus();
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    protected void refreshAfterLogin() {
    }

    // 未登录时结束刷新状态
    @Override
    public void showErrorMessage(String code, String msg) {
        // When logged in, the cart callbacks stop the indicator; only when logged out is the
        // refresh stopped here.
        if (StringUtil.isEmpty(MyApplication.getAuthorization()) && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

}
