/*
 * Lists invoice records, each showing its amount after the rmb string, its status text and the
 * application time. A numeric status picks the status colour and whether the download link is
 * shown. Taps on that link go to the item-child click listener, and each row takes four spans.
 */
package com.obmetia.songfu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.InvoiceListBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;

public class InvoiceAdapter extends BaseQuickAdapter<InvoiceListBean.ItemsBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public InvoiceAdapter(int layoutResId) {
        super(layoutResId);
        this.setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceListBean.ItemsBean item, int position) {

        TextView moneyTv = (TextView) helper.getView(R.id.name_tv);
        moneyTv.setText(mContext.getString(R.string.rmb) + item.getAmount());
        int status = item.getStatus();
        TextView statusTv = helper.getView(R.id.status_tv);
        statusTv.setText(item.getStatus_str());
        TextView timeTv = helper.getView(R.id.time_tv);
        timeTv.setText(mContext.getString(R.string.invoice_apply_time) + item.getCreated_at());
        TextView downLoadTv = helper.getView(R.id.download_tv);
        // Hidden first so a recycled row does not keep the link from an earlier status-1 item;
        // only status 1 shows it again.
        downLoadTv.setVisibility(View.GONE);
        // Statuses 0 and 2 use baseColor and status 1 uses color_B2B2B2. Any other value leaves
        // whatever colour the recycled view had.
        if (status == 0) {
            statusTv.setTextColor(mContext.getResources().getColor(R.color.baseColor));
        } else if (status == 1) {
            statusTv.setTextColor(mContext.getResources().getColor(R.color.color_B2B2B2));
            downLoadTv.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            statusTv.setTextColor(mContext.getResources().getColor(R.color.baseColor));
        }
        helper.addOnClickListener(R.id.download_tv);
    }

    /**
     * Four spans per row, so in a four-column grid each invoice fills a whole row.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 4;
    }

    /**
     * 设置监听的生命周期回调
     *
     * @param type
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner type) {
    }
}
