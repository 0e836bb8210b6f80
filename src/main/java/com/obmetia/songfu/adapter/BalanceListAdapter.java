/*
 * Fills each balance-detail row with four texts: description, amount changed, remaining balance
 * and creation time. Each value passes through MyUtil.isNotEmptyString before it is shown. The
 * adapter is its own span size lookup and gives every row 2 spans.
 */
package com.obmetia.songfu.adapter;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.BalanceDetailBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MyUtil;

public class BalanceListAdapter extends BaseQuickAdapter<BalanceDetailBean.ItemsBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public BalanceListAdapter(int layoutResId) {
        super(layoutResId);
        // Without this the grid would not consult getSpanSize below.
        setSpanSizeLookup(this);
    }

    /**
     * Rows carry no click handlers; binding only sets text, so a recycled row is fully overwritten
     * by the next item.
     */
    @Override
    protected void convert(BaseViewHolder helper, BalanceDetailBean.ItemsBean item, int position) {
        ((TextView) helper.getView(R.id.type_tv)).setText(MyUtil.isNotEmptyString(item.getInfo()));
        ((TextView) helper.getView(R.id.changeMoney_tv)).setText(MyUtil.isNotEmptyString(item.getMoney()));
        ((TextView) helper.getView(R.id.money_tv)).setText(MyUtil.isNotEmptyString(item.getSurplus_money()));
        ((TextView) helper.getView(R.id.time_tv)).setText(MyUtil.isNotEmptyString(item.getCreated_at()));
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Constant for every position, so all rows share one width.
        return 2;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
    }
}
