/*
 * Binds the rows of one order's detail screen in a RecyclerView: an address row, one row per
 * ordered goods item and an order-message row, with the layout and binder chosen by each item's
 * itemType. The list's last item must carry the OrderDetailBean, because the address row and the
 * goods footer both read it from there. Each goods row compares its shop id with the rows before
 * and after it, so a shop header shows on the first row of a shop run and a price footer on its
 * last. setStatus supplies the pay-label prefix and the status that goods rows read, so it must be
 * called before rows bind. Views registered with addOnClickListener deliver their clicks to the
 * adapter's item-child-click listener.
 */
package com.obmetia.songfu.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.CommonIndexBean;
import com.obmetia.songfu.bean.GoodsBean;
import com.obmetia.songfu.bean.LogisticsItemBean;
import com.obmetia.songfu.bean.OrderDetailBean;
import com.obmetia.songfu.bean.OrderDetailShowBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseMultiItemQuickAdapter;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.common.PositionChangedListener;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 订单详情
 */

public class OrderDetailAdapter extends BaseMultiItemQuickAdapter<CommonIndexBean.ItemInfoListBean, BaseViewHolder>
        implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    private BaseActivity mBaseActivity;
    private PositionChangedListener listener;
    /**
     * Order status set by setStatus; bindGoods uses it to pick which after-sale buttons to show.
     */
    private int mStatus;
    private CountDownTimer timer;
    /**
     * Label text that goes before the paid amount in the goods footer; its length marks where the
     * styled spans start.
     */
    private String payLeft;
    private int maxHasLoadPosition;
    private int lastPosition;

    /**
     * Registers itself as span-size lookup and maps the three item-type keys to their row layouts;
     * convert dispatches on the same three keys.
     */
    public OrderDetailAdapter(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
        setSpanSizeLookup(this);
        addItemType(65319, R.layout.orderdetail_address_layout);
        addItemType(65320, R.layout.orderdetail_item_layout);
        addItemType(65321, R.layout.orderdetail_msg_layout);
    }

    public void setListener(PositionChangedListener listener) {
        this.listener = listener;
    }

    public void resetMaxHasLoadPosition() {
        maxHasLoadPosition = 0;
    }

    /**
     * Reports each bound position to the listener before binding, then casts mBeanData by
     * itemType: the address type holds an AddressBean, the goods type an OrderDetailShowBean, the
     * message type an OrderDetailBean. A bean of the wrong class for its type throws
     * ClassCastException here.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommonIndexBean.ItemInfoListBean item, int positions) {
        if (listener != null) {
            listener.currentPosition(positions);
        }
        if (item.itemType == 65319) {
            bindAddress(helper, (OrderDetailBean.AddressBean) item.mBeanData, positions);
        } else if (item.itemType == 65320) {
            bindGoods(helper, (OrderDetailShowBean) item.mBeanData, positions);
        } else if (item.itemType == 65321) {
            bindDetailMsg(helper, (OrderDetailBean) item.mBeanData, positions);
        }
    }

    private void bindDetailMsg(BaseViewHolder helper, OrderDetailBean orderDetailBean, int positions) {
        TextView codeTv = helper.getView(R.id.code_tv);
        TextView timeTv = helper.getView(R.id.time_tv);
        TextView remarkTv = helper.getView(R.id.remark_tv);
        codeTv.setText(MyUtil.isNotEmptyString(orderDetailBean.getTrade_no()));
        timeTv.setText(MyUtil.isNotEmptyString(orderDetailBean.getCreated_at()));
        remarkTv.setText(MyUtil.isNotEmptyString(orderDetailBean.getRemark()));
        int status = orderDetailBean.getStatus();
        // Statuses -1 and 0 hide the payment-method row. Every other status shows it with the pay
        // type text.
        if (status == -1 || status == 0) {
            helper.<LinearLayout>getView(R.id.payway_ll).setVisibility(View.GONE);
        } else {
            helper.<LinearLayout>getView(R.id.payway_ll).setVisibility(View.VISIBLE);
            TextView tv = helper.getView(R.id.payway_tv);
            tv.setText(MyUtil.isNotEmptyString(orderDetailBean.getPay_type()));
        }
        // The copy button's click reaches the item-child-click listener, which decides what gets
        // copied.
        helper.addOnClickListener(R.id.copy_tv);
    }

    private void bindGoods(BaseViewHolder helper, OrderDetailShowBean item, int positions) {
        GoodsBean goodsBean = item.getGoodsBean();
        GoodsBean.SkuBean sku = goodsBean.getSku();
        LinearLayout shopsLayout = helper.getView(R.id.cart_shop_ll);
        TextView shopsTv = helper.getView(R.id.cart_shops_tv);
        final LinearLayout applayLl = helper.getView(R.id.apply_ll);
        RelativeLayout priceLayout = helper.getView(R.id.cart_count_rl);
        EditText remarkEt = helper.getView(R.id.order_remark_et);
        // The first goods row of each shop run shows the shop header; later rows of that shop hide it.
        Object prevData = positions > 0 ? getData().get(positions - 1).mBeanData : null;
        // The instanceof test also covers position 0 (prevData is null) and a preceding address
        // row, and both of these show the header.
        if (!(prevData instanceof OrderDetailShowBean)
                || ((OrderDetailShowBean) prevData).getShop().getId() != item.getShop().getId()) {
            shopsLayout.setVisibility(View.VISIBLE);
            shopsTv.setText(item.getShop().getName());
        } else {
            shopsLayout.setVisibility(View.GONE);
        }
        // The row after this one is read unconditionally, so a goods row must never be the last
        // item. The order-message row at the end meets this rule. The footer is hidden only when
        // the next row is a goods row from the same shop.
        if (getData().get(positions + 1).mBeanData instanceof OrderDetailShowBean) {
            OrderDetailShowBean nextItem = (OrderDetailShowBean) getData().get(positions + 1).mBeanData;
            if (getData().size() - 1 > positions &&
                    item.getShop().getId() == nextItem.getShop().getId()) {
                priceLayout.setVisibility(View.GONE);
            } else {
                priceLayout.setVisibility(View.VISIBLE);
            }
        } else {
            priceLayout.setVisibility(View.VISIBLE);
        }

        if (priceLayout.getVisibility() == View.VISIBLE) {
            // Totals come from the order bean in the last list item, not from this goods row.
            OrderDetailBean detailBean = (OrderDetailBean) getData().get(getData().size() - 1).mBeanData;
            String integral = MoneyUtil.formatMoney(detailBean.getAmount());
            String member = MoneyUtil.formatMoney(detailBean.getDiscount_amount());
            // The total line sums the discount amount, the score deduction and the paid amount.
            // For example, paid 90.00 with 5.00 discount and 5.00 deducted gives a total of
            // 100.00. The discount and deduction lines show each amount after the line and rmb
            // strings.
            String integralSub = MoneyUtil.formatMoney(detailBean.getScore_deduct());
            ((TextView) helper.getView(R.id.add_goods_totalShow_tv)).setText(
                    MoneyUtil.moneyAdd(
                            MoneyUtil.moneyAdd(member, integralSub), integral)
            );
            ((TextView) helper.getView(R.id.add_goods_menberShow_tv)).setText(mContext.getString(R.string.line) + mContext.getString(R.string.rmb) + member);
            ((TextView) helper.getView(R.id.add_goods_integralShow_tv)).setText(mContext.getString(R.string.line) + mContext.getString(R.string.rmb) + integralSub);

            // Colour, size and bold spans all start at payLeft.length(), so only the rmb sign and
            // amount are styled. If payLeft has 4 characters, styling covers index 4 to the end.
            // payLeft must be non-null, or length() throws.
            SpannableString ss = new SpannableString(payLeft + mContext.getString(R.string.rmb)
                    + detailBean.getAmount());
            //设置颜色
            ss.setSpan(new ForegroundColorSpan(Color.parseColor(mContext.getString(R.string.baseColor))),
                    payLeft.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置大小
            ss.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.mm2px(mContext, 36)),
                    payLeft.length(), ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //设置粗体
            ss.setSpan(new StyleSpan(Typeface.BOLD),
                    payLeft.length(), ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ((TextView) helper.getView(R.id.total_tv)).setText(ss);
        }

        // Clicking the goods block goes to the item-child-click listener.
        helper.addOnClickListener(R.id.cart_goods_rl);
        Glide.with(mContext).load(goodsBean.getImage()).into((ImageView) helper.getView(R.id.cart_goods_icon_iv));
        ((TextView) helper.getView(R.id.cart_goods_title_tv)).setText(goodsBean.getName());
        // Builds the tag line as the brand label, the brand and one semicolon_english string, then
        // the SKU key names joined by that same string. For example, key names [Red, L] produce
        // the brand part, then Red, the separator, then L.
        List<String> skuList = sku.getKey_name();
        StringBuffer tags = new StringBuffer();
        tags.append(mContext.getString(R.string.cart_goods_brand) + goodsBean.getBrand() + mContext.getString(R.string.semicolon_english));
        for (int i = 0; i < skuList.size(); i++) {
            if (i != 0) {
                tags.append(mContext.getString(R.string.semicolon_english));
            }
            tags.append(skuList.get(i));
        }
        ((TextView) helper.getView(R.id.cart_goods_selectTag_tv)).setText(tags);
        ((TextView) helper.getView(R.id.cart_goods_price_tv)).setText(
                mContext.getString(R.string.rmb) + MoneyUtil.formatMoney(sku.getPrice()));
        ((TextView) helper.getView(R.id.add_goods_number_tv)).setText(
                mContext.getString(R.string.number_left) + sku.getNum());
        // Status 3 shows both the apply and evaluate buttons, status 4 shows only apply, and any
        // other status hides the whole button row. Each branch sets visibility explicitly because
        // holders are recycled.
        if (mStatus == 3) {
            applayLl.setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.apply_tv)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.evaluate_tv)).setVisibility(View.VISIBLE);
        } else if (mStatus == 4) {
            applayLl.setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.apply_tv)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.evaluate_tv)).setVisibility(View.GONE);
        } else {
            applayLl.setVisibility(View.GONE);
        }
        // Clicks are registered even when the row is hidden; they can only fire while the row is
        // visible.
        helper.addOnClickListener(R.id.apply_tv);
        helper.addOnClickListener(R.id.evaluate_tv);
    }

    /**
     * Shows the add-address prompt instead of the address block when there is no address bean or
     * its address is null. Otherwise it fills in name, phone and address plus detail, then the
     * logistics summary.
     */
    private void bindAddress(BaseViewHolder helper, OrderDetailBean.AddressBean item, int positions) {
        if (item == null || item.getAddress() == null) {
            helper.<TextView>getView(R.id.add_address_tv).setVisibility(View.VISIBLE);
            helper.<RelativeLayout>getView(R.id.address_ll).setVisibility(View.GONE);
        } else {
            helper.<TextView>getView(R.id.add_address_tv).setVisibility(View.GONE);
            helper.<RelativeLayout>getView(R.id.address_ll).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.address_name_tv)).setText(MyUtil.isNotEmptyString(item.getName()));
            ((TextView) helper.getView(R.id.address_phone_tv)).setText(MyUtil.isNotEmptyString(item.getMobile()));
            ((TextView) helper.getView(R.id.address_text_tv)).setText(MyUtil.isNotEmptyString(item.getAddress() + MyUtil.isNotEmptyString(item.getDetail())));
            // Logistics data comes from the order bean in the last list item, which must be an
            // OrderDetailBean.
            OrderDetailBean bean = (OrderDetailBean) getData().get(getData().size() - 1).mBeanData;
            OrderDetailBean.LogisticsBean logistics = bean.getLogistics();
            // With no logistics bean or no list, the logistics row is hidden. A non-null but empty
            // list shows the row without touching its texts, so it keeps whatever the recycled
            // view held. Otherwise the first entry's date and remark are shown.
            if (logistics == null || logistics.getList() == null) {
                helper.<LinearLayout>getView(R.id.logistics_ll).setVisibility(View.GONE);
            } else {
                helper.<LinearLayout>getView(R.id.logistics_ll).setVisibility(View.VISIBLE);
                List<LogisticsItemBean> list = logistics.getList();
                if (list.size() > 0) {
                    LogisticsItemBean itemBean = list.get(0);
                    ((TextView) helper.getView(R.id.logistics_time_tv)).setText(MyUtil.isNotEmptyString(itemBean.getDate()));
                    ((TextView) helper.getView(R.id.logistics_text_tv)).setText(MyUtil.isNotEmptyString(itemBean.getRemark()));
                    helper.addOnClickListener(R.id.logistics_ll);
                }
                helper.addOnClickListener(R.id.logistics_ll);
            }
        }
        helper.<LinearLayout>getView(R.id.address_jump_ll).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!NoDoubleClickUtils.isDoubleClick()) {

                        }
                    }
                });
    }

    /**
     * Each row's span comes from the span size stored on its own item.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return mData.get(position).getSpanSize();
    }

    /**
     * When a message with what == 1 arrives, its obj is cast to a CheckBox and passed to the
     * item-child-click listener at mPosition. Any exception, including a wrong obj type or a
     * missing listener, goes to MyApplication.setError. It returns false, so the message is not
     * marked as handled.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    CheckBox checkBox = (CheckBox) msg.obj;
                    if (checkBox.isChecked()) {

                    }
                    getOnItemChildClickListener().onItemChildClick(OrderDetailAdapter.this, checkBox, mPosition);
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }
            return false;
        }
    });
    private int mPosition;
    private int mCurrentState;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner lifecycleOwner) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(LifecycleOwner lifecycleOwner) {

    }

    /**
     * Once registered as an observer, clears pending handler messages on destroy so none are
     * delivered after the owner is gone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner lifecycleOwner) {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Stores the footer prefix and status for later binds. Rows that are already on screen only
     * change after the adapter is notified.
     */
    public void setStatus(String payLeft, int status) {
        this.payLeft = payLeft;
        this.mStatus = status;
    }
}
