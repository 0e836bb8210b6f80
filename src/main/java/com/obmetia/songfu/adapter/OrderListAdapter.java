/*
 * Binds an order list in which each row is one goods item, and consecutive rows with the same
 * trade number form one order. The first row of an order shows the shop name, order code and time.
 * The last row shows a footer with the goods count, a pay label, the amount and status-dependent
 * action buttons. The status also sets the status text and which pay label the footer uses. Any
 * exception while binding is caught and reported through MyApplication.setError, which can leave
 * that row partly bound.
 */
package com.obmetia.songfu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.GoodsBean;
import com.obmetia.songfu.bean.OrderListBean;
import com.obmetia.songfu.bean.OrderListShowBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.MyUtil;
import com.bumptech.glide.Glide;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 订单列表
 */

public class OrderListAdapter extends BaseQuickAdapter<OrderListShowBean, BaseViewHolder>
        implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    /**
     * Pay label for the footer. It is reset on every bind and changed by status, so its value only
     * matters within the bind that sets it.
     */
    private String payLeft;

    /**
     * Every row uses the one layout passed in; the adapter registers itself for span sizes.
     */
    public OrderListAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListShowBean integralGoodsShowBean, int position) {
        try {
            OrderListBean.ItemsBean.ShopBean shopBean = integralGoodsShowBean.getShop();
            GoodsBean goodsBean = integralGoodsShowBean.getGoodsBean();
            LinearLayout countLl = helper.getView(R.id.cart_count_ll);
            LinearLayout shopsLayout = helper.getView(R.id.cart_shop_ll);
            LinearLayout button_ll = helper.getView(R.id.button_ll);
            // buttonTv1 holds button2_tv and buttonTv2 holds button1_tv, so match the variables to
            // the registered click ids with care.
            TextView buttonTv1 = helper.getView(R.id.button2_tv);
            TextView buttonTv2 = helper.getView(R.id.button1_tv);
            // The header shows at position 0 or when the trade number differs from the previous
            // row's. For example, trade numbers [A, A, B] show headers at positions 0 and 2.
            if (position != 0) {
                if (MyUtil.isNotEmptyString(integralGoodsShowBean.getTrade_no()).equals(getData().get(position - 1).getTrade_no())) {
                    shopsLayout.setVisibility(View.GONE);
                } else {
                    shopsLayout.setVisibility(View.VISIBLE);
                }
            } else {
                shopsLayout.setVisibility(View.VISIBLE);
            }
            // The size check short-circuits before position + 1 is read, so the last row always
            // shows the footer. With [A, A, B] the footers show at positions 1 and 2.
            if (getData().size() - 1 > position &&
                    MyUtil.isNotEmptyString(integralGoodsShowBean.getTrade_no()).equals(getData().get(position + 1).getTrade_no())) {
                countLl.setVisibility(View.GONE);
            } else {
                countLl.setVisibility(View.VISIBLE);
            }
            if (shopsLayout.getVisibility() == View.VISIBLE) {
                ((TextView) helper.getView(R.id.cart_shops_tv)).setText(shopBean.getName());
                ((TextView) helper.getView(R.id.orderCode_tv)).setText(mContext.getString(R.string.order_code) + integralGoodsShowBean.getTrade_no());
                ((TextView) helper.getView(R.id.orderTime_tv)).setText(mContext.getString(R.string.order_time) + integralGoodsShowBean.getCreated_at());
                // The header views only get click listeners while the header is visible.
                helper.addOnClickListener(R.id.cart_shops_tv);
                helper.addOnClickListener(R.id.orderCode_tv);
                helper.addOnClickListener(R.id.orderTime_tv);
            }
            helper.addOnClickListener(R.id.cart_goods_rl);
            TextView status_tv = helper.getView(R.id.status_tv);
            int status = integralGoodsShowBean.getStatus();
            // The button row is shown first so that, on a recycled holder, only status 1 ends up
            // hiding it.
            button_ll.setVisibility(View.VISIBLE);
            // Statuses -1 and 0 keep the first pay label, and statuses 1 to 4 switch to the
            // second.
            payLeft = mContext.getString(R.string.orderlist_pay_left1);
            if (status == -1) {
                status_tv.setText(mContext.getString(R.string.order_status_cancel));
                buttonTv2.setVisibility(View.VISIBLE);
                buttonTv1.setVisibility(View.GONE);
                buttonTv2.setText(mContext.getString(R.string.delete));
            } else if (status == 0) {
                status_tv.setText(mContext.getString(R.string.mine_order_waitpay));
                buttonTv2.setVisibility(View.VISIBLE);
                buttonTv1.setVisibility(View.VISIBLE);
                buttonTv2.setText(mContext.getString(R.string.pay_detail_pay));
                buttonTv1.setText(mContext.getString(R.string.pay_detail_cancel));
            } else if (status == 1) {
                status_tv.setText(mContext.getString(R.string.mine_order_waitSend));
                button_ll.setVisibility(View.GONE);
                payLeft = mContext.getString(R.string.orderlist_pay_left2);
            } else if (status == 2) {
                status_tv.setText(mContext.getString(R.string.mine_order_waitReceive));
                payLeft = mContext.getString(R.string.orderlist_pay_left2);
                buttonTv2.setVisibility(View.VISIBLE);
                buttonTv1.setVisibility(View.GONE);
                buttonTv2.setText(mContext.getString(R.string.pay_detail_comfirm));
            } else if (status == 3) {
                status_tv.setText(mContext.getString(R.string.mine_order_waitEvaluate));
                buttonTv2.setVisibility(View.VISIBLE);
                buttonTv1.setVisibility(View.VISIBLE);
                buttonTv2.setText(mContext.getString(R.string.order_operate_evaluate));
                buttonTv1.setText(mContext.getString(R.string.order_operate_afterSale));
                payLeft = mContext.getString(R.string.orderlist_pay_left2);
            } else if (status == 4) {
                status_tv.setText(mContext.getString(R.string.mine_order_complete));
                buttonTv2.setVisibility(View.GONE);
                buttonTv1.setVisibility(View.VISIBLE);
                buttonTv1.setText(mContext.getString(R.string.order_operate_afterSale));
                payLeft = mContext.getString(R.string.orderlist_pay_left2);
            }
            // Footer text is the count label, the goods count, the right-hand label and payLeft,
            // followed by the rmb sign and the formatted order amount. The two button clicks are
            // registered only on footer rows.
            if (countLl.getVisibility() == View.VISIBLE) {
                ((TextView) helper.getView(R.id.cart_count_number_tv)).setText(
                        mContext.getString(R.string.cart_count_number_left) + integralGoodsShowBean.getGoodsCount() +
                                mContext.getString(R.string.orderlist_number_right) + payLeft
                );
                ((TextView) helper.getView(R.id.cart_count_price_tv)).setText(
                        mContext.getString(R.string.rmb) + MoneyUtil.formatMoney(integralGoodsShowBean.getAmount()));
                helper.addOnClickListener(R.id.button1_tv);
                helper.addOnClickListener(R.id.button2_tv);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) countLl.getLayoutParams();
                // Only the last row gets a bottom margin of mm2px(20). Other rows reset it to 0
                // because holders are recycled.
                if (position == getData().size() - 1) {
                    layoutParams.setMargins(0, 0, 0, AutoSizeUtils.mm2px(mContext, 20));
                } else {
                    layoutParams.setMargins(0, 0, 0, 0);
                }
                countLl.setLayoutParams(layoutParams);
            }

            GoodsBean.SkuBean sku = goodsBean.getSku();
            Glide.with(mContext).load(goodsBean.getImage()).into((ImageView) helper.getView(R.id.cart_goods_icon_iv));
            ((TextView) helper.getView(R.id.cart_goods_title_tv)).setText(goodsBean.getName());
            // Tags here are only the SKU key names joined by the semicolon_english string, without
            // the brand prefix that the detail screen adds.
            List<String> skuList = sku.getKey_name();
            StringBuffer tags = new StringBuffer();
            for (int i = 0; i < skuList.size(); i++) {
                if (i != 0) {
                    tags.append(mContext.getString(R.string.semicolon_english));
                }
                tags.append(skuList.get(i));
            }
            ((TextView) helper.getView(R.id.cart_goods_selectTag_tv)).setText(tags);
            ((TextView) helper.getView(R.id.cart_goods_price_tv)).setText(mContext.getString(R.string.rmb) + MoneyUtil.formatMoney(sku.getPrice()));
            ((TextView) helper.getView(R.id.add_goods_number_tv)).setText(mContext.getString(R.string.number_left) + sku.getNum());
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    /**
     * RecyclerView does not allow notifyDataSetChanged during layout, so in that case the call is
     * posted to run after the current pass. Otherwise it runs at once.
     */
    private void setNotifyRv() {
        if (getRecyclerView().isComputingLayout()) {
            getRecyclerView().post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Every row returns span 2, so all rows have the same width in the grid.
        return 2;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner lifecycleOwner) {
    }
}
