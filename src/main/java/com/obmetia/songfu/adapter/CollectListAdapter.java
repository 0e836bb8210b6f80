/*
 * Shows favorited goods as a grid in which every item spans 2 columns, each item showing its
 * image, name and price and an optional checkbox for multi-select. A checkbox click does not
 * change the data directly: it sends message 1 carrying the bound position to a WeakHandler 40 ms
 * later, and the handler flips that item's isCheck in mData and refreshes the whole list through
 * setNotifyRv. Pending messages are removed on ON_DESTROY. status starts at 0 and is changed only
 * through setStatus.
 */
package com.obmetia.songfu.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.CheckBean;
import com.obmetia.songfu.bean.CollectBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.bumptech.glide.Glide;

public class CollectListAdapter extends BaseQuickAdapter<CheckBean<CollectBean.ItemsBean>, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    /**
     * The callback is the only place that changes isCheck after a click; exceptions are passed to
     * MyApplication.setError instead of being thrown, and it returns false.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                // Toggle the check state of the clicked item
                if (msg.what == 1) {
                    // This position is the one captured when the holder was last bound, not looked
                    // up again when the message arrives.
                    int position = (int) msg.obj;
                    mData.get(position).setCheck(!mData.get(position).isCheck);

                    setNotifyRv();
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }
            return false;
        }
    });
    private int status;


    public CollectListAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
        status = 0;
    }

    /**
     * RecyclerView throws an IllegalStateException if notified while it computes layout, so in
     * that case the refresh is posted to run after the current pass.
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
    protected void convert(BaseViewHolder helper, CheckBean<CollectBean.ItemsBean> item, int position) {

        View ln_brian = helper.getView(R.id.view);
        View ln_brian2 = helper.getView(R.id.view2);

        CollectBean.ItemsBean.GoodsBean goods = item.getData().getGoods();
        Glide.with(mContext).load(goods.getImage()).into((ImageView) helper.getView(R.id.icon_iv));

        TextView shops_tv = helper.getView(R.id.shops_tv);
        shops_tv.setText(MyUtil.isNotEmptyString(goods.getName()));

        TextView money_tv = helper.getView(R.id.money_tv);
        // The price is shown as the rmb string followed by MoneyUtil.formatMoney of the goods
        // price.
        money_tv.setText(mContext.getString(R.string.rmb) + MoneyUtil.formatMoney(goods.getPrice()));

        CheckBox check_cb = helper.getView(R.id.check_cb);

        // When isShowCheck is false the checkbox is hidden and its checked state is left as it
        // was.
        if (item.isShowCheck) {
            check_cb.setVisibility(View.VISIBLE);
            check_cb.setChecked(item.isCheck);
        } else {
            check_cb.setVisibility(View.GONE);
        }
        // A new listener is set on every bind and replaces the old one, so a click always carries
        // the position from the latest bind.
        check_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click that NoDoubleClickUtils.isDoubleClick reports as a repeat is dropped, so
                // a fast double tap toggles only once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = position;
                // The toggle runs on the handler 40 ms later instead of inside the click; the
                // whole list is then redrawn from mData.
                mHandler.sendMessageDelayed(msg, 40);
            }
        });


    }

    // ***************** Lifecycle *******************

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        if (mHandler != null) {
            // Clearing every pending message stops a queued toggle from changing data or notifying
            // after the owner is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Every item, whatever its position, asks for 2 spans.
        return 2;
    }
}
