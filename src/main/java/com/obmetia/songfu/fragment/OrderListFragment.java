/*
 * Shows the signed-in user's orders for one status and an optional keyword in a two-column list
 * with pull-to-refresh and paging, and handles each row's buttons. The presenter calls back into
 * getOrderList, which turns each order into one row per product and merges the rows into
 * mShopCartList. When the list ends up empty, a prompt and a grid of recommended goods appear
 * instead. Paying, viewing details, cancelling, confirming receipt, deleting and after-sale all go
 * through setClickOperate, which first stores the order id and shop chat account in fields that
 * the dialogs read later.
 */
package com.obmetia.songfu.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.GoodsDetailActivity;
import com.obmetia.songfu.activity.OrderDetailActivity;
import com.obmetia.songfu.activity.PayOrderActivity;
import com.obmetia.songfu.activity.ShopHomeActivity;
import com.obmetia.songfu.adapter.OrderListAdapter;
import com.obmetia.songfu.adapter.SearchRecyclerAdapter;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.GoodsBean;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.bean.OrderListBean;
import com.obmetia.songfu.bean.OrderListShowBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.presenter.OrderListPresenter;
import com.obmetia.songfu.ui.MyDialogHint;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.OrderListView;
import com.netease.nim.uikit.api.NimUIKit;
import com.scrollablelayout.ScrollableLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderListFragment extends BaseFragment<OrderListPresenter<OrderListView>, OrderListView>
        implements OnRefreshLoadMoreListener, OrderListView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.cart_title_ll)
    LinearLayout mCartTitleLl;
    @BindView(R.id.scroll)
    ScrollableLayout mScroll;
    @BindView(R.id.nothing_iv)
    ImageView mNothingIv;
    @BindView(R.id.nothing_tv)
    TextView mNothingTv;
    @BindView(R.id.refresh_btn)
    Button mRefreshBtn;
    @BindView(R.id.nothing_original_rl)
    RelativeLayout mNothingOriginalRl;
    @BindView(R.id.nothing_top_view)
    View mNothingTopView;
    @BindView(R.id.shops_title_tv)
    TextView mShopsTitleTv;
    @BindView(R.id.top_ll)
    LinearLayout mTopLl;


    private String mKeywords;
    private GridLayoutManager mGridLayoutManager;
    private BaseActivity mActivity;
    private List<OrderListBean.ItemsBean> mList;
    private OrderListAdapter mOrderListAdapter;
    private SearchRecyclerAdapter mSearchRecyclerAdapter;
    private String status;
    private boolean isSearch;

    /**
     * Runs on the main thread; a message with what == 1 redraws the recommendation grid and its
     * scrolling container, and any exception is handed to MyApplication.setError so it does not
     * crash the UI.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    mSwipeTarget.invalidate();
                    mScroll.invalidate();
                }

            } catch (Exception e) {
                MyApplication.setError(e);

            }
            return false;
        }
    });
    /**
     * True while the empty-state prompt is meant to be shown, set only by getOrderList when the
     * adapter holds no rows.
     */
    private boolean isNothingListShow;
    private boolean isRequest;
    private SearchBean mSearchBean;
    private boolean isOnNext;
    private boolean isRefreshView;
    private TextView nothing_tv;
    /**
     * Backing list of mOrderListAdapter, with one entry per product rather than per order;
     * setPageData rebuilds it on page 1 and appends to it on later pages.
     */
    private ArrayList<Integer> mRemoveList;
    private StringBuffer mDeleteSb;
    private ArrayList<OrderListShowBean> mShopCartList;
    private MyDialogHint mApplyDialog;
    private boolean isOther;
    /**
     * Chat account of the shop whose row button was tapped last, set by setClickOperate and read
     * by the after-sale dialog.
     */
    private String mAccid;
    /**
     * Order of the row tapped last; the confirm, cancel and delete dialogs read this field when
     * their button is clicked, not when they open.
     */
    private int mOrderId;
    /**
     * Number of the page requested last, starting at 1; it moves back one step when a later page
     * fails or comes back empty, so the next load-more asks for the same page again.
     */
    private int page;


    @Override
    protected OrderListPresenter<OrderListView> createPresenter() {
        return new OrderListPresenter<OrderListView>();
    }


    @Override
    protected void init() {
        initView();
    }

    /**
     * Requests data only when setData passed isRequest, so the values from setData count only if
     * they are set before init runs.
     */
    private void initView() {
        page = 1;
        initRecyclerView();
        initNothingRecyclerView();
        isNothingListShow = false;
        if (isRequest) {
            getRequestData(mKeywords);
        }

    }

    /**
     * Builds the two-column grid of recommended goods shown when there are no orders, and makes it
     * the child that ScrollableLayout scrolls.
     */
    private void initNothingRecyclerView() {
        mSearchRecyclerAdapter = new SearchRecyclerAdapter(R.layout.homerecycle_item_goodslist);

        mSearchRecyclerAdapter.setOnItemChildClickListener(this);
        mGridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(mGridLayoutManager);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setNestedScrollingEnabled(false);
        mSwipeTarget.setItemViewCacheSize(15);
        mSwipeTarget.setAdapter(mSearchRecyclerAdapter);
        //给ScrollableLayout设置当前滚动的ScrollAbleContainer。
        mScroll.getHelper().setCurrentScrollableContainer(mSwipeTarget);


    }

    /**
     * Each new query starts over at page 1 and scrolls both lists to the top; the keywords are
     * stored so that load-more and refresh reuse them.
     */
    public void getRequestData(String mKeywords) {
        page = 1;
        isNothingListShow = false;
        mScroll.scrollTo(0, 0);
        mSwipeTarget.scrollToPosition(0);
        this.mKeywords = mKeywords;
        if (presenter != null) {
            presenter.getOrderList(page, status, this.mKeywords);
        }
    }


    /**
     * Stores the order status filter, keywords, search mode, initial-request flag and host
     * activity; the activity's shared dialog is used by the confirm, cancel and delete actions.
     * Returns this so it can be chained after the constructor.
     */
    public OrderListFragment setData(String s, String keywords, boolean isSearch, boolean isRequest, BaseActivity mActivity) {
        this.mKeywords = keywords;
        this.status = s;
        this.isSearch = isSearch;
        this.isRequest = isRequest;
        this.mActivity = mActivity;
        return this;
    }


    /**
     * The order list uses the SmartRefreshLayout gestures, with this fragment as both the refresh
     * and the load-more listener.
     */
    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mOrderListAdapter = new OrderListAdapter(R.layout.orderlist_item_layout);
        mOrderListAdapter.setOnItemChildClickListener(this);
        mGridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mOrderListAdapter.bindToRecyclerView(mRecyclerView);


    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.getOrderList(++page, status, mKeywords);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getRequestData(mKeywords);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_orderlist;
    }


    @Override
    protected void refreshAfterLogin() {
    }


    public void setChecked() {
        StatusBarUtil.setDarkMode(getActivity());
    }

    @Override
    public void getOrderList(OrderListBean orderListBean) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        mList = orderListBean.getItems();
        setPageData();
        if (mOrderListAdapter.getData().size() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            mScroll.setVisibility(View.VISIBLE);
            if (!isSearch) {
                SpannableString list = new SpannableString(getString(R.string.order_nothing0));
                mNothingTv.setText(list);

                isNothingListShow = true;

                setNothingList();
            } else {
                // In search mode the keyword is set into the prompt and coloured; with a prefix of
                // 5 characters and the keyword "tea", the span covers characters 5 to 8.
                SpannableString list =
                        new SpannableString(getString(R.string.search_nothing1) + mKeywords + getString(R.string.search_order_nothing2));
                list.setSpan(new ForegroundColorSpan(Color.parseColor("#F27626")), getString(R.string.search_nothing1).length(), getString(R.string.search_nothing1).length() + mKeywords.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mNothingTv.setText(list);

                isNothingListShow = true;
                setNothingList();
            }
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mScroll.setVisibility(View.GONE);

        }

    }

    /**
     * Each order yields one row per product, and every row carries the product count, order id,
     * status, trade number, time and amount; two orders with 2 and 1 products give 3 rows.
     */
    private void setPageData() {

        if (page == 1) {
            if (mShopCartList == null) {
                mShopCartList = new ArrayList<>();
            } else {
                mShopCartList.clear();
            }
            for (int i = 0; i < mList.size(); i++) {
                OrderListBean.ItemsBean orderListBean = mList.get(i);
                OrderListBean.ItemsBean.ShopBean shop = orderListBean.getShop();
                List<GoodsBean> goods = orderListBean.getGoods();
                for (GoodsBean goodsBean : goods) {
                    OrderListShowBean orderListShowBean = new OrderListShowBean(shop, goodsBean, goods.size(), orderListBean.getId(), orderListBean.getStatus(),
                            orderListBean.getTrade_no(), orderListBean.getCreated_at(), orderListBean.getAmount());
                    mShopCartList.add(orderListShowBean);
                }
            }
            mOrderListAdapter.setNewData(mShopCartList);
        } else {
            // An empty later page means there is no more data, so page steps back and the adapter
            // is left unchanged.
            if (mList == null || mList.size() == 0) {
                if (page != 1){
                    page -= 1;
                }
                return;
            }
            for (int i = 0; i < mList.size(); i++) {
                OrderListBean.ItemsBean orderListBean = mList.get(i);
                OrderListBean.ItemsBean.ShopBean shop = orderListBean.getShop();
                List<GoodsBean> goods = orderListBean.getGoods();
                for (GoodsBean goodsBean : goods) {
                    OrderListShowBean orderListShowBean = new OrderListShowBean(shop, goodsBean, goods.size(), orderListBean.getId(), orderListBean.getStatus(),
                            orderListBean.getTrade_no(), orderListBean.getCreated_at(), orderListBean.getAmount());
                    mShopCartList.add(orderListShowBean);
                }
            }
            mOrderListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Asks for the first page of recommended goods only until a response has set mSearchBean;
     * later empty states just scroll the grid back to the top.
     */
    private void setNothingList() {
        if (mSearchBean == null) {
            page = 1;
            presenter.getSearch(page, -1, "1", "");
        } else {
            mSwipeTarget.scrollToPosition(0);
            mScroll.scrollTo(0, 0);
        }
    }

    private void judgeNoting(SearchBean items) {
        if (isNothingListShow) {
            mTopLl.setVisibility(View.VISIBLE);
            mSearchBean = items;
        } else {
            if (mTopLl.getVisibility() == View.VISIBLE) {
                mTopLl.setVisibility(View.GONE);
                isRefreshView = true;
            }
        }
    }

    @Override
    public void search(SearchBean items) {
        mSearchBean = items;
        mSearchRecyclerAdapter.setNewData(items.getItems());
    }


    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.cart_img:

                presenter.getGoodsDetails(((HotGoodsBean) mSearchRecyclerAdapter.getData().get(position)).getId());
                break;
            case R.id.cart_shops_tv:

                startActivity(new Intent(mContext, ShopHomeActivity.class)
                        .putExtra("shopId", ((OrderListShowBean) mOrderListAdapter.getData().get(position)).getShop().getId()));
                break;

            case R.id.goodsShow_ll:

                startActivity(new Intent(mContext, GoodsDetailActivity.class)
                        .putExtra("id", ((HotGoodsBean) mSearchRecyclerAdapter.getData().get(position)).getId()));

                break;
            case R.id.cart_goods_rl:
            case R.id.orderTime_tv:
            case R.id.orderCode_tv:
                //订单详情
                mOrderId = ((OrderListShowBean) mOrderListAdapter.getData().get(position)).getOrderId();
                // Request code 4 matches the branch in onActivityResult that reloads the list when
                // the detail screen returns result 4.
                startActivityForResult(new Intent(mContext, OrderDetailActivity.class)
                        .putExtra("id", mOrderId), 4);

                break;
            case R.id.button1_tv:
                setClickOperate(1, position);

                break;
            case R.id.button2_tv:
                setClickOperate(2, position);

                break;


            default:
                break;
        }
        return false;
    }

    /**
     * Fills the host activity's shared dialog after judgeIfDialogNew(9); confirming closes it and
     * asks the presenter to confirm receipt of mOrderId.
     */
    private void setComfirmOrder() {
        mActivity.judgeIfDialogNew(9);
        ((BaseActivity) mActivity).mDialog.show();
        ((BaseActivity) mActivity).mDialog.setCanceledOnTouchOutside(true);//点击Diaolg区域外是否取消对话框

        ((BaseActivity) mActivity).mDialog.setTextStyle(26, R.color.login_dialog_title, 0,
                22, R.color.login_dialog_otherTitle, 0);
        ((BaseActivity) mActivity).mDialog.setTitle(getString(R.string.hint));//设置标题
        ((BaseActivity) mActivity).mDialog.sureGet().setText(getString(R.string.confirm));
        ((BaseActivity) mActivity).mDialog.setContent(getString(R.string.order_comfirm_hint));
        ((BaseActivity) mActivity).mDialog.cancelGet(). setText(getString(R.string.cancel));//设置取消
        ((BaseActivity) mActivity).mDialog.sureGet().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) mActivity).mDialog.dismiss();
                presenter.confirm(mOrderId);
            }
        });
    }

    /**
     * Creates the after-sale dialog once and reuses it; each call styles it again and sets a new
     * click listener.
     */
    private void setAfterSale() {

        if (mApplyDialog == null) {
            mApplyDialog = new MyDialogHint(mContext, R.style.MyDialog);

        }
        mApplyDialog.show();
        mApplyDialog.setCanceledOnTouchOutside(false);//点击Diaolg区域外是否取消对话框
        mApplyDialog.setTextStyle(32, R.color.home_iconList, 0,
                0, R.color.login_dialog_otherTitle, View.GONE);
        mApplyDialog.setTitle(getString(R.string.apply_aftersale_title));//设置标题
        mApplyDialog.titleGet().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mApplyDialog.sureGet().setText(getString(R.string.aftersale_line));


        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icoon_pop_kefu);

        // Sizes the customer-service icon to 34 by 32 mm in AutoSize units so it scales the same
        // way as the rest of the layout.
        Rect r = new Rect(0, 0, AutoSizeUtils.mm2px(mContext, 34),
                AutoSizeUtils.mm2px(mContext, 32));

        //设置图片的大小
        drawable.setBounds(r);

        mApplyDialog.sureGet().setCompoundDrawables(drawable, null, null, null);
        mApplyDialog.sureGet().setPadding(AutoSizeUtils.mm2px(mContext, 50),
                0, AutoSizeUtils.mm2px(mContext, 50), 0);
        mApplyDialog.sureGet().setTextColor(mContext.getResources().getColor(R.color.baseColor));

        mApplyDialog.cancelGet().setText(getString(R.string.setting_think));
        mApplyDialog.cancelGet().setTextColor(mContext.getResources().getColor(R.color.home_gray));


        mApplyDialog.sureGet().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mApplyDialog.dismiss();
                //联系客服
                if (StringUtil.isNotEmpty(mAccid)) {
                    setChatRoom(mAccid);
                }
            }
        });
    }


    /**
     * Uses the same shared dialog as the receipt confirmation, with delete text; confirming sends
     * mOrderId to presenter.deleteOrder.
     */
    private void setDeleteOrder() {

        mActivity.judgeIfDialogNew(9);
        ((BaseActivity) mActivity).mDialog.show();
        ((BaseActivity) mActivity).mDialog.setCanceledOnTouchOutside(true);//点击Diaolg区域外是否取消对话框

        ((BaseActivity) mActivity).mDialog.setTextStyle(26, R.color.login_dialog_title, 0,
                22, R.color.login_dialog_otherTitle, 0);
        ((BaseActivity) mActivity).mDialog.setTitle(getString(R.string.hint));//设置标题
        ((BaseActivity) mActivity).mDialog.sureGet().setText(getString(R.string.confirm));
        ((BaseActivity) mActivity).mDialog.setContent(getString(R.string.order_delete_hint));
        ((BaseActivity) mActivity).mDialog.cancelGet().setText(getString(R.string.cancel));//设置取消
        ((BaseActivity) mActivity).mDialog.sureGet().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) mActivity).mDialog.dismiss();
                presenter.deleteOrder(mOrderId);
            }
        });
    }

    /**
     * 进入聊天页面进行售后与咨询
     */
    public void setChatRoom(String yunxinAccid) {

        // Opens a one-to-one chat with the given account in the NIM UI kit.
        NimUIKit.startP2PSession(mContext, yunxinAccid, null);

    }

    /**
     * which is 1 for button1_tv and 2 for button2_tv. Cancelled (-1) and awaiting receipt (2) open
     * the same dialog for either button. Awaiting payment (0) pays with button 1 and cancels with
     * button 2. Awaiting review (3) opens details with button 1 and after-sale with button 2.
     * Status 4 reacts only to button 2, and in-progress (1) does nothing.
     */
    private void setClickOperate(int which, int position) {
        OrderListShowBean orderListShowBean = mOrderListAdapter.getData().get(position);
        int status = orderListShowBean.getStatus();
        mOrderId = orderListShowBean.getOrderId();
        mAccid = orderListShowBean.getShop().getAccid();
        if (status == -1) {//已取消
            setDeleteOrder();
        } else if (status == 0) {//待支付
            if (which == 1) {
                // Request code 3 reloads the list when PayOrderActivity returns result 3.
                startActivityForResult(new Intent(mContext, PayOrderActivity.class)
                        .putExtra("id", mOrderId), 3);
            } else if (which == 2) {
                setCancelOrder();
            }
        } else if (status == 1) {//进行中

        } else if (status == 2) {//待收货
            setComfirmOrder();
        } else if (status == 3) {//待追评
            if (which == 1) {
                startActivityForResult(new Intent(mContext, OrderDetailActivity.class)
                        .putExtra("id", mOrderId), 4);
            } else if (which == 2) {
                setAfterSale();
            }
        } else if (status == 4) {//待复购
            if (which == 2) {
                setAfterSale();
            }
        }
    }

    /**
     * Shared dialog with cancel text; confirming sends mOrderId to presenter.orderCancel, whose
     * success comes back through orderCancelSuccess.
     */
    private void setCancelOrder() {
        mActivity.judgeIfDialogNew(9);
        ((BaseActivity) mActivity).mDialog.show();
        ((BaseActivity) mActivity).mDialog.setCanceledOnTouchOutside(true);//点击Diaolg区域外是否取消对话框

        ((BaseActivity) mActivity).mDialog.setTextStyle(26, R.color.login_dialog_title, 0,
                22, R.color.login_dialog_otherTitle, 0);
        ((BaseActivity) mActivity).mDialog.setTitle(getString(R.string.hint));//设置标题
        ((BaseActivity) mActivity).mDialog.sureGet().setText(getString(R.string.confirm));
        ((BaseActivity) mActivity).mDialog.setContent(getString(R.string.order_cancel_hint));
        ((BaseActivity) mActivity).mDialog.cancelGet().setText(getString(R.string.cancel));//设置取消
        ((BaseActivity) mActivity).mDialog.sureGet().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) mActivity).mDialog.dismiss();
                presenter.orderCancel(mOrderId);
            }
        });
    }

    @Override
    public void addCartSuccess(EmptyBean addCartBean) {
        super.addCartSuccess(addCartBean);

    }

    @Override
    public void searchFail() {

    }


    /**
     * 接口请求出错的回调
     *
     * @param msg
     * @param code
     */
    @Override
    public void showErrorMessage(String msg, String code) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            if (resultCode == 3) {
                getRequestData("");
            }
        } else if (requestCode == 4) {
            if (resultCode == 4) {
                getRequestData("");
            }
        } else if (requestCode == 1) {
            if (resultCode == 1) {
                getRequestData("");
            }
        }
    }


    @Override
    public void orderCancelSuccess(EmptyBean orderCancelBean, int orderId) {
        toastCommon(getString(R.string.pay_detail_cancel_hint), 0, 0);
        List<OrderListShowBean> data = mOrderListAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            OrderListShowBean orderListShowBean = data.get(i);
            if (orderListShowBean.getOrderId() == orderId) {
                orderListShowBean.setStatus(-1);
            }
        }
        mOrderListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getOrderListFail() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        if (page != 1){
            page -= 1;
        }
    }


    @Override
    public void confirmSuccess(EmptyBean emptyBean) {
        toastCommon(getString(R.string.order_receive_comfirm_hint),0,0);
        getRequestData("");
    }

    @Override
    public void deleteOrderSuccess(EmptyBean emptyBean) {
        toastCommon(getString(R.string.delete_success),0,0);
        getRequestData("");
    }

    //初始化时判断是否从服务器请求数据
    public void isRequestData() {
        // mList is still null until the first order list response arrives, so this asks for data
        // only once per fragment unless no response has come in.
        if (mList == null) {
            getRequestData("");
        }
    }

}
