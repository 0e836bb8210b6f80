/*
 * Shows one order's details, loading it by the "id" intent extra and letting the user cancel, pay,
 * confirm receipt, comment on goods, view logistics, copy the trade number or start an after-sale
 * chat. init sets up the grid list and asks the presenter for the order. The presenter answers
 * through getOrderDetail, which stores the bean and status and sets the header and bottom bar, and
 * through orderDetail, which fills the list. Each action that changes the order goes through
 * refreshAndSetBackRefresh, so the screen reloads and the caller gets result 4.
 */
package com.obmetia.songfu.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.OrderDetailAdapter;
import com.obmetia.songfu.bean.CommonIndexBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.GoodsBean;
import com.obmetia.songfu.bean.OrderDetailBean;
import com.obmetia.songfu.bean.OrderDetailShowBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.OrderDetailPresenter;
import com.obmetia.songfu.ui.MyDialogHint;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.obmetia.songfu.view.OrderDetailView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Acts as its own OrderDetailView, so presenter callbacks land in the methods below, and as the
 * adapter's child-click listener.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter<OrderDetailView>,
        OrderDetailView> implements OrderDetailView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.title_ll)
    RelativeLayout title_ll;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.nodeDesc)
    TextView mNodeDesc;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cancelOrder_tv)
    TextView cancelOrder_tv;
    @BindView(R.id.pay_tv)
    TextView mPayTv;
    @BindView(R.id.orderDetail_title_tv)
    TextView orderDetail_title_tv;
    @BindView(R.id.cart_count_ll)
    LinearLayout mCartCountLl;
    private OrderDetailAdapter mOrderDetailAdapter;
    /**
     * Defaults to -1 when the starting intent carries no "id" extra.
     */
    private int mOrderId;
    /**
     * Order status from the last loaded bean; onClick reads it to choose what the pay button does.
     */
    private int mStatus;
    /**
     * Total label handed to the adapter; it stays unchanged when the status is none of -1 to 4.
     */
    private String payLeft;
    private boolean mChecked;
    /**
     * Null until the first getOrderDetail callback, so the click handlers that read it return
     * early while it is null.
     */
    private OrderDetailBean mOrderDetailBean;
    private String mAmount;

    /**
     * Created once on first use and kept, so later after-sale taps reuse the same dialog.
     */
    private MyDialogHint mApplyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetail);
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mChecked = true;
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title_ll.setBackgroundColor(getResources().getColor(R.color.baseColor));
        mBackImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_white));
        StatusBarUtil.setDarkMode(this);
        mOrderDetailAdapter = new OrderDetailAdapter(this);
        // Four-column grid; the adapter items decide how wide each row is.
        MyGridLayoutManager linearLayoutManager = new MyGridLayoutManager(mContext, 4, OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Turns off nested scrolling so the list scrolls together with its parent layout rather
        // than on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        // The adapter binds to the list and then observes this activity's lifecycle, so it gets
        // lifecycle events as well.
        mOrderDetailAdapter.bindToRecyclerView(mRecyclerView);
        mOrderDetailAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(mOrderDetailAdapter);

        mOrderId = getIntent().getIntExtra("id", -1);
        // The request goes out even when the id fell back to -1.
        presenter.getOrderDetail(mOrderId);
    }

    @Override
    protected OrderDetailPresenter<OrderDetailView> createPresenter() {
        return new OrderDetailPresenter<>();
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.cart_goods_rl:
                OrderDetailShowBean mBeanData = (OrderDetailShowBean)
                        ((CommonIndexBean.ItemInfoListBean) mOrderDetailAdapter.getData().get(position)).
                                mBeanData;
                startActivity(new Intent(mContext, GoodsDetailActivity.class).
                        putExtra("id", mBeanData.getGoodsBean().getId())
                );
                break;
            case R.id.logistics_ll:
                if (mOrderDetailBean == null) {
                    return false;
                }
                // Uses the image of the first goods entry as the logistics picture, so the goods
                // list must not be empty.
                startActivity(new Intent(mContext, LogisticsActivity.class).
                        putExtra("url", ((GoodsBean) mOrderDetailBean.getGoods().get(0)).getImage()).
                        putExtra("number", mOrderDetailBean.getLogistics().getNo()).
                        putExtra("name", mOrderDetailBean.getLogistics().getCompany()).
                        putParcelableArrayListExtra("list", mOrderDetailBean.getLogistics().getList())
                );
                break;
            case R.id.evaluate_tv:
                if (mOrderDetailBean == null) {
                    return false;
                }
                OrderDetailShowBean mBeanData2 = (OrderDetailShowBean)
                        ((CommonIndexBean.ItemInfoListBean) mOrderDetailAdapter.getData().get(position)).
                                mBeanData;
                // Request code 1; onActivityResult reloads only if CommentActivity returns result
                // code 1.
                startActivityForResult(
                        new Intent(mContext, CommentActivity.class).
                                putExtra("data", mBeanData2.getGoodsBean())
                                .putExtra("id", mOrderDetailBean.getId())

                        , 1);
                break;
            case R.id.copy_tv:
                if (mOrderDetailBean == null) {
                    return false;
                }
                ClipboardManager clipboardManager = (ClipboardManager) mContext.
                        getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(mOrderDetailBean.getTrade_no());
                toastCommon(getString(R.string.pay_detail_copy_hint), 0, 0);
                break;
            case R.id.apply_tv:
                setAfterSale();
            default:
                break;
        }
        return false;
    }

    @OnClick({R.id.back_img, R.id.cancelOrder_tv, R.id.pay_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.cancelOrder_tv:
                setCancelOrder();
                break;
            // Status 0 opens payment with request code 3, status 2 asks to confirm receipt, and
            // any other status ignores the tap.
            case R.id.pay_tv:
                if (mStatus == 0) {
                    startActivityForResult(new Intent(mContext, PayOrderActivity.class).
                            putExtra("id", mOrderId), 3);
                } else if (mStatus == 2) {
                    setComfirmOrder();
                }
                break;
            default:
                break;
        }
    }

    /**
     * judgeIfDialogNew(9) is called before mDialog is used; the presenter is only called once the
     * user taps confirm.
     */
    private void setCancelOrder() {
        judgeIfDialogNew(9);
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setTextStyle(26, R.color.login_dialog_title, 0, 22,
                R.color.login_dialog_otherTitle, 0);
        mDialog.setTitle(getString(R.string.hint));
        mDialog.sureGet().setText(getString(R.string.confirm));
        mDialog.setContent(getString(R.string.order_cancel_hint));
        mDialog.cancelGet().setText(getString(R.string.cancel));
        mDialog.sureGet().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                presenter.orderCancel(mOrderId);
            }
        });
    }

    /**
     * Works like setCancelOrder, but confirming calls presenter.confirm instead of orderCancel.
     */
    private void setComfirmOrder() {
        judgeIfDialogNew(9);
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setTextStyle(26, R.color.login_dialog_title, 0, 22,
                R.color.login_dialog_otherTitle, 0);
        mDialog.setTitle(getString(R.string.hint));
        mDialog.sureGet().setText(getString(R.string.confirm));
        mDialog.setContent(getString(R.string.order_comfirm_hint));
        mDialog.cancelGet().setText(getString(R.string.cancel));
        mDialog.sureGet().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                presenter.confirm(mOrderId);
            }
        });
    }

    private void setAfterSale() {
        if (mApplyDialog == null) {
            mApplyDialog = new MyDialogHint(this, R.style.MyDialog);
        }
        mApplyDialog.show();
        // The dialog can't be dismissed by touching outside it, unlike the cancel and confirm
        // dialogs.
        mApplyDialog.setCanceledOnTouchOutside(false);
        mApplyDialog.setTextStyle(32, R.color.home_iconList, 0, 0,
                R.color.login_dialog_otherTitle, 8);
        mApplyDialog.setTitle(getString(R.string.apply_aftersale_title));
        mApplyDialog.titleGet().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mApplyDialog.sureGet().setText(getString(R.string.aftersale_line));
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icoon_pop_kefu);
        // Sizes the icon to 34 by 32 mm units turned into pixels by AutoSize, because
        // setCompoundDrawables uses the bounds as given.
        drawable.setBounds(new Rect(0, 0, AutoSizeUtils.mm2px(mContext, 34), AutoSizeUtils.mm2px(mContext, 32)));
        mApplyDialog.sureGet().setCompoundDrawables(drawable, null, null, null);
        mApplyDialog.sureGet().setPadding(AutoSizeUtils.mm2px(mContext, 50), 0,
                AutoSizeUtils.mm2px(mContext, 50), 0);
        mApplyDialog.sureGet().setTextColor(mContext.getResources().getColor(R.color.baseColor));
        mApplyDialog.cancelGet().setText(getString(R.string.setting_think));
        mApplyDialog.cancelGet().setTextColor(mContext.getResources().getColor(R.color.home_gray));
        mApplyDialog.sureGet().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mApplyDialog.dismiss();
                // The dialog can be shown before the order loads, so the chat opens only once the
                // shop's accid can be read.
                if (mOrderDetailBean == null) {
                    return;
                }
                setChatRoom(mOrderDetailBean.getShop().getAccid());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload needs both codes to match: 1/1 after commenting, 3/3 after paying. The pair 2/2
        // is accepted but does nothing.
        if (requestCode == 1 && resultCode == 1) {
            refreshAndSetBackRefresh();
        } else if (requestCode == 2 && resultCode == 2) {
        } else if (requestCode == 3 && resultCode == 3) {
            refreshAndSetBackRefresh();
        }
    }

    private void refreshAndSetBackRefresh() {
        // Result 4 tells the screen that opened this one that the order changed; the order is then
        // fetched again.
        setResult(4);
        presenter.getOrderDetail(mOrderId);
    }

    @Override
    public void showErrorMessage(String code, String message) {

    }

    @Override
    protected void refreshAfterLogin() {
    }

    @Override
    public void getOrderDetail(OrderDetailBean bean) {
        mOrderDetailBean = bean;
        mStatus = bean.getStatus();
        if (mStatus == -1) {//取消
            orderDetail_title_tv.setText(getString(R.string.pay_detail_cancel_hint));
            mCartCountLl.setVisibility(View.GONE);
            payLeft = getString(R.string.pay_detail_total_left);
        } else if (mStatus == 0) {//待付款
            orderDetail_title_tv.setText(getString(R.string.pay_detail_title));
            mCartCountLl.setVisibility(View.VISIBLE);
            payLeft = getString(R.string.pay_detail_total_left);
        } else if (mStatus == 1) {//待发货
            orderDetail_title_tv.setText(getString(R.string.pay_detail_shipments));
            mCartCountLl.setVisibility(View.GONE);
            payLeft = getString(R.string.pay_detail_total_left2);
        } else if (mStatus == 2) {//待收货
            orderDetail_title_tv.setText(getString(R.string.pay_detail_receiving));
            mCartCountLl.setVisibility(View.VISIBLE);
            cancelOrder_tv.setVisibility(View.GONE);
            mPayTv.setVisibility(View.VISIBLE);
            mPayTv.setText(getString(R.string.pay_detail_comfirm));
            payLeft = getString(R.string.pay_detail_total_left2);
        } else if (mStatus == 3) {//待评价
            orderDetail_title_tv.setText(getString(R.string.pay_detail_evaluate));
            mCartCountLl.setVisibility(View.GONE);
            payLeft = getString(R.string.pay_detail_total_left2);
        } else if (mStatus == 4) {//已完成
            orderDetail_title_tv.setText(getString(R.string.pay_detail_over));
            mCartCountLl.setVisibility(View.GONE);
            payLeft = getString(R.string.pay_detail_total_left2);
        }
        mOrderDetailAdapter.setStatus(payLeft, mStatus);
    }

    @Override
    public void orderDetail(List<CommonIndexBean.ItemInfoListBean> list) {
        // Replaces the whole list with the rows the presenter built.
        mOrderDetailAdapter.setNewData(list);
    }

    @Override
    public void orderCancelSuccess(EmptyBean bean) {
        // After the cancel succeeds, the order is reloaded so the status -1 layout is applied.
        toastCommon(getString(R.string.pay_detail_cancel_hint), 0, 0);
        refreshAndSetBackRefresh();
    }

    @Override
    public void confirmSuccess(EmptyBean bean) {
        toastCommon(getString(R.string.order_receive_comfirm_hint), 0, 0);
        refreshAndSetBackRefresh();
    }
}
