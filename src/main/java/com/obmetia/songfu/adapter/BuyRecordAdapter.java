/*
 * Binds a purchase-record row: description, creation time, and price shown as the rmb string
 * followed by MoneyUtil.formatMoney of the price. Text fields pass through MyUtil.isNotEmptyString
 * first. The adapter is its own span size lookup and gives every row 2 spans.
 */
package com.obmetia.songfu.adapter;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.BuyRecordBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.MyUtil;

public class BuyRecordAdapter extends BaseQuickAdapter<BuyRecordBean.ItemsBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public BuyRecordAdapter(int layoutResId) {
        super(layoutResId);
        // Needed so the grid consults getSpanSize below.
        setSpanSizeLookup(this);
    }

    /**
     * Binding only sets text, so a recycled row shows nothing from its previous item.
     */
    @Override
    protected void convert(BaseViewHolder helper, BuyRecordBean.ItemsBean item, int position) {
        ((TextView) helper.getView(R.id.title_tv)).setText(MyUtil.isNotEmptyString(item.getInfo()));
        ((TextView) helper.getView(R.id.time_tv)).setText(MyUtil.isNotEmptyString(item.getCreated_at()));
        ((TextView) helper.getView(R.id.price_tv)).setText(mContext.getString(R.string.rmb) + MoneyUtil.formatMoney(item.getPrice()));
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Constant for every position.
        return 2;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
    }
}
