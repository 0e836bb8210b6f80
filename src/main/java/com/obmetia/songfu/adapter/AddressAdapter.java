/*
 * Binds one address entry per row: name, phone, and a line made of the address followed by its
 * detail. An entry whose is_default equals 1 gets a label from resources put in front of that
 * line, tinted with the color parsed from the baseColor string resource. Taps on the cart_right_iv
 * child go to the base adapter's child-click listener. The adapter is its own span size lookup and
 * always asks for 4 spans per row.
 */
package com.obmetia.songfu.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.AddressListBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;

public class AddressAdapter extends BaseQuickAdapter<AddressListBean.ItemsBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {
    public AddressAdapter(int layoutResId) {
        super(layoutResId);
        // Registers this adapter as the span lookup, so a GridLayoutManager asks getSpanSize below
        // for each position.
        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.ItemsBean item, int position) {
        ((TextView) helper.getView(R.id.address_name_tv)).setText(item.getName());
        ((TextView) helper.getView(R.id.address_phone_tv)).setText(item.getMobile());
        // Only the value 1 counts as default; any other value shows the plain address and detail
        // with no label or color.
        if (item.getIs_default() == 1) {
            SpannableString spannableString = new SpannableString(mContext.getString(R.string.address_defalt_left) + item.getAddress() + item.getDetail());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(mContext.getString(R.string.baseColor)));
            // The span covers only the label's length, e.g. a 4-character label colors characters
            // 0 to 3 and leaves the address uncolored; EXCLUSIVE_EXCLUSIVE keeps text inserted at
            // either edge from picking up the color.
            spannableString.setSpan(foregroundColorSpan, 0, mContext.getString(R.string.address_defalt_left).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.address_text_tv)).setText(spannableString);
        } else {
            ((TextView) helper.getView(R.id.address_text_tv)).setText(item.getAddress() + item.getDetail());
        }
        // The click is not handled here; it reaches whatever listener the base adapter has set for
        // child clicks, with this row's position.
        helper.addOnClickListener(R.id.cart_right_iv);
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Same width for every position, whatever the data.
        return 4;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
    }
}
