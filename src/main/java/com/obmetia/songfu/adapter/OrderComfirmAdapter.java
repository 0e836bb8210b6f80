/*
 * Binds the order confirmation list: a delivery address row, one row per purchased goods item
 * grouped by shop, and a price summary row with a points-deduction checkbox. convert sends each
 * item to a bind method chosen by its numeric type and casts the item's data to the bean that type
 * carries, so every item must pair its type with the matching bean. All goods rows share one
 * remark string, which their text watchers update and getRemark returns. The summary checkbox
 * changes the shown payable price and reports the toggle through the item child click listener,
 * using the position kept in mPosition.
 */
package com.obmetia.songfu.adapter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.obmetia.songfu.activity.AddAddressActivity;
import com.obmetia.songfu.activity.AddressActivity;
import com.obmetia.songfu.activity.OrderComfirmActivity;
import com.obmetia.songfu.bean.CommonIndexBean;
import com.obmetia.songfu.bean.OrderComfirmBean;
import com.obmetia.songfu.bean.OrderShowBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseMultiItemQuickAdapter;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.common.PositionChangedListener;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.StringUtil;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Explain:
 * 订单确认页面
 */
public class OrderComfirmAdapter extends BaseMultiItemQuickAdapter<CommonIndexBean.ItemInfoListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    private BaseActivity mBaseActivity;
    private int lastPosition;
    private int mCurrentState;
    private CountDownTimer timer;
    /**
     * Holds one remark shared by every goods row. It starts as an empty string, so getRemark never
     * returns null.
     */
    private String mRemark;
    private int maxHasLoadPosition;
    private PositionChangedListener listener;
    /**
     * Position of the discount row whose checkbox was last toggled. The click handler sets it, and
     * both the click handler and mHandler send it to the item child click listener.
     */
    private int mPosition;


    /**
     * Registers one layout per item type and makes this adapter its own span size lookup, so
     * getSpanSize decides grid widths.
     */
    public OrderComfirmAdapter(BaseActivity baseActivity) {
        this.mBaseActivity = baseActivity;
        mRemark = new String();
        setSpanSizeLookup(this);
        addItemType(65319, R.layout.ordercomfirm_address_layout);//收货地址布局
        addItemType(65320, R.layout.ordercomfirm_item_layout);//商品列表布局
        addItemType(65321, R.layout.ordercomfirm_discount_layout);//优惠布局
    }

    public void setListener(PositionChangedListener listener) {
        this.listener = listener;
    }

    public void resetMaxHasLoadPosition() {
        maxHasLoadPosition = 0;
    }


    @Override
    protected void convert(BaseViewHolder helper, CommonIndexBean.ItemInfoListBean mBean, int position) {
        // The listener hears about every position as it is bound, before the row's contents are
        // set.
        if (listener != null) {
            listener.currentPosition(position);
        }
        // The casts below are unchecked. An item whose type does not match its bean throws
        // ClassCastException here.
        if (mBean.itemType == 65319) {
            bindAddress(helper, (OrderComfirmBean.AddressBean) mBean.mBeanData, position);
        } else if (mBean.itemType == 65320) {
            bindGoods(helper, (OrderShowBean) mBean.mBeanData, position);
        } else if (mBean.itemType == 65321) {
            bindDiscount(helper, (OrderComfirmBean) mBean.mBeanData, position);
        }
    }


    /**
     * 优惠绑定
     *
     * @param holder
     * @param mBean
     * @param position
     */
    private void bindDiscount(BaseViewHolder holder, OrderComfirmBean mBean, final int position) {

        // A points deduction of zero hides the whole discount row.
        if (Double.valueOf(mBean.getScore_deduct()) == 0) {
            holder.<LinearLayout>getView(R.id.order_discout_ll).setVisibility(View.GONE);

        } else {
            holder.<LinearLayout>getView(R.id.order_discout_ll).setVisibility(View.VISIBLE);

        }
        final CheckBox check_cb = (CheckBox) holder.getView(R.id.check_cb);

        final String amount = MoneyUtil.formatMoney(mBean.getAmount());
        String menberPrice = MoneyUtil.formatMoney(mBean.getVip_deduct());
        final String score = MoneyUtil.formatMoney(mBean.getScore_deduct());


        // Total before deductions is the member deduction plus the points deduction plus the
        // payable amount. For example, amount 90.00 with member 5.00 and points 5.00 shows 105.00.
        holder.<TextView>getView(R.id.add_goods_totalShow_tv).setText(MoneyUtil.moneyAdd(MoneyUtil.moneyAdd(menberPrice, score), amount));//总价

        final TextView finallyShow = holder.getView(R.id.add_goods_finallyShow_tv);
        finallyShow.setText(amount);

        holder.<TextView>getView(R.id.add_goods_menberShow_tv).setText(mContext.getString(R.string.line) + mContext.getString(R.string.rmb) + menberPrice);//绑定会员价
        holder.<TextView>getView(R.id.add_goods_integral_tv).setVisibility(View.VISIBLE);
        holder.<TextView>getView(R.id.add_goods_integralShow_tv).setVisibility(View.VISIBLE);
        holder.<TextView>getView(R.id.add_goods_integralShow_tv).setText(mContext.getString(R.string.line) + mContext.getString(R.string.rmb) + score); //绑定积分价格
        holder.<TextView>getView(R.id.order_discout_tv).setText(MyUtil.isNotEmptyString(mBean.getScore_rate_str()));//绑定字符串
        // Every bind resets the checkbox to checked and the payable price to amount. A toggle is
        // not kept across rebinds.
        check_cb.setChecked(true);
        check_cb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A fast second tap is ignored. The checkbox has already flipped its own state,
                // but the price and the listener are not updated.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPosition = position;
                // Checked means the points deduction applies, so amount is shown. Unchecked adds
                // the deduction back: amount 90.00 plus points 5.00 gives 95.00.
                if (check_cb.isChecked()) {
                    finallyShow.setText(amount);
                } else {
                    finallyShow.setText(MoneyUtil.moneyAdd(amount, score));
                }
                getOnItemChildClickListener().onItemChildClick(OrderComfirmAdapter.this, check_cb, mPosition);


            }
        });


    }

    /**
     * Handles message code 1, whose obj must be a CheckBox, and forwards it as an item child click
     * at mPosition. Any exception, such as a wrong obj type, is passed to MyApplication.setError
     * instead of being thrown.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try{
                if (msg.what == 1) {
                    CheckBox checkBox = (CheckBox) msg.obj;
                    checkBox.isChecked();
                    getOnItemChildClickListener().onItemChildClick(OrderComfirmAdapter.this, checkBox, mPosition);

                }
            }catch (Exception e){
                MyApplication.setError(e);
            }

            // Returning false leaves the message unconsumed by this callback.
            return false;
        }
    });


    /**
     * 绑定商品列表
     *
     * @param holder
     * @param mBeanData
     * @param position
     */
    private void bindGoods(BaseViewHolder holder, OrderShowBean mBeanData, final int position) {
        //获取商品信息
        OrderComfirmBean.ItemsBean.ListBean mGoodsInfo = mBeanData.getGoodsBean();

        // The goods info and its SKU are dereferenced without null checks, so both must be
        // present.
        OrderComfirmBean.ItemsBean.ListBean.GoodsBean goodsinfo = mGoodsInfo.getGoods();
        OrderComfirmBean.ItemsBean.ListBean.SkuBean listSkuBean = mGoodsInfo.getSku();

        LinearLayout linearLayout = holder.getView(R.id.cart_shop_ll);
        LinearLayout cartCountLinearLayout = holder.getView(R.id.cart_count_ll);
        EditText remarkEditText = holder.getView(R.id.order_remark_et);

        // The first goods item of each shop shows the shop name header.
        if (position <= 1 || !(getData().get(position - 1).mBeanData instanceof OrderShowBean)
                || mBeanData.getShop().getId() != ((OrderShowBean) getData().get(position - 1).mBeanData).getShop().getId()) {
            linearLayout.setVisibility(View.VISIBLE);
            holder.<TextView>getView(R.id.cart_shops_tv).setText(mBeanData.getShop().getName());


        } else {
            linearLayout.setVisibility(View.GONE);

        }
        //判断下面是否有其他的店铺的商品
        if (position + 1 < getData().size() && getData().get(position + 1).mBeanData instanceof OrderShowBean) {//表示下面的还是商品信息信息的布局
            OrderShowBean showBean = (OrderShowBean) getData().get(position + 1).mBeanData;
            if (getData().size() - 1 > position && mBeanData.getShop().getId() == showBean.getShop().getId()) {//表示下一个的如果是同一个店铺就隐藏
                cartCountLinearLayout.setVisibility(View.GONE);
            } else {
                cartCountLinearLayout.setVisibility(View.VISIBLE);
            }
        } else {//下面的都不是商品
            cartCountLinearLayout.setVisibility(View.VISIBLE);
        }

        // Restores the shared remark into each recycled row, with the cursor at the end. An empty
        // remark leaves the field as it is.
        if (StringUtil.isNotEmpty(mRemark)) {
            remarkEditText.setText(mRemark);//恢复已输入的备注
            remarkEditText.setSelection(mRemark.length());
        }
        // The listener is added on every bind and is never removed.
        remarkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try{
                    // Spaces are stripped as the remark is stored. Typing "leave at door" stores
                    // "leaveatdoor", and that form is what later binds restore.
                    mRemark = s.toString().replace(" ", "");
                }catch (Exception e){
                    MyApplication.setError(e);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        Glide.with(mContext).load(goodsinfo.getImage()).into((ImageView) holder.getView(R.id.cart_goods_icon_iv));
        holder.<TextView>getView(R.id.cart_goods_title_tv).setText(goodsinfo.getName());


        // Builds the tag line as the brand label, the brand, a separator, and then the SKU key
        // names joined by that same separator. For key names [Red, XL] it gives label, brand,
        // separator, Red, separator, XL.
        List<String> keyNameData = listSkuBean.getKey_name();
        StringBuffer keyBuffer = new StringBuffer();
        keyBuffer.append(mContext.getString(R.string.cart_goods_brand));
        keyBuffer.append(goodsinfo.getBrand());
        keyBuffer.append(mContext.getString(R.string.semicolon_english));
        for (int i = 0; i < keyNameData.size(); i++) {
            if (i != 0) {
                keyBuffer.append(mContext.getString(R.string.semicolon_english));
            }
            keyBuffer.append(keyNameData.get(i));
        }

        holder.<TextView>getView(R.id.cart_goods_selectTag_tv).setText(keyBuffer);//标签
        // The price shown is the SKU unit price, not multiplied by the quantity.
        holder.<TextView>getView(R.id.cart_goods_price_tv).setText(mContext.getString(R.string.rmb) + (MoneyUtil.formatMoney(listSkuBean.getPrice())));//显示价格
        holder.<TextView>getView(R.id.add_goods_number_tv).setText(mContext.getString(R.string.number_left) + mGoodsInfo.getNum());//显示购买数量


    }


    /**
     * 绑定地址数据
     *
     * @param holder
     * @param mBeanData
     * @param position
     */
    private void bindAddress(BaseViewHolder holder, final OrderComfirmBean.AddressBean mBeanData, int position) {

        // The address block needs both the bean and its address. Otherwise the "add address"
        // prompt is shown in its place.
        if (mBeanData!=null && mBeanData.getAddress() != null) {
            holder.<TextView>getView(R.id.add_address_tv).setVisibility(View.GONE);
            holder.<RelativeLayout>getView(R.id.address_ll).setVisibility(View.VISIBLE);
            holder.<TextView>getView(R.id.address_name_tv).setText(MyUtil.isNotEmptyString(mBeanData.getName()));//姓名
            holder.<TextView>getView(R.id.address_phone_tv).setText(MyUtil.isNotEmptyString(mBeanData.getMobile()));//手机号
            // The region text and the detail are concatenated before the outer empty-string check
            // is applied.
            holder.<TextView>getView(R.id.address_text_tv).setText(MyUtil.isNotEmptyString(mBeanData.getAddress() + MyUtil.isNotEmptyString(mBeanData.getDetail())));//地址
        } else {
            holder.<TextView>getView(R.id.add_address_tv).setVisibility(View.VISIBLE);
            holder.<RelativeLayout>getView(R.id.address_ll).setVisibility(View.GONE);
        }

        holder.<LinearLayout>getView(R.id.address_jump_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // The context must be an OrderComfirmActivity, because results come back there.
                // With an address, the address list opens with type 2 and request code 2. Without
                // one, the add-address screen opens with request code 1.
                if (mBeanData != null && mBeanData.getAddress() != null) {
                    ((OrderComfirmActivity) mContext).startActivityForResult(new Intent(mContext, AddressActivity.class).putExtra("type", 2), 2);
                } else {
                    ((OrderComfirmActivity) mContext).startActivityForResult(new Intent(mContext, AddAddressActivity.class), 1);
                }

            }
        });
    }

    //设置网格占的格子数
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Each item carries its own grid span, so item widths come from the data, not from the
        // item type.
        return mData.get(position).getSpanSize();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner owner) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {

        // Drops any queued handler messages when the observed owner is destroyed, so no queued
        // toggle reaches the listener afterwards.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(LifecycleOwner owner) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner) {

    }

    /**
     * Returns the last remark typed in any goods row, with spaces removed.
     */
    public String getRemark() {
        return mRemark;
    }
}
