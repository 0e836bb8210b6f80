/*
 * Binds selectable category items into list rows. The selected item gets a visible marker view, a
 * bold title and the circle_white_half_20 background, and the others are drawn plain. Each row's
 * text comes from the item's wrapped bean, and the selection flag is read from the item every time
 * a row is bound.
 */
package com.obmetia.songfu.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.CategoriesSelectBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MyUtil;

public class TicketClassifyAdapter extends BaseQuickAdapter<CategoriesSelectBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public TicketClassifyAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoriesSelectBean item, int position) {

        TextView classify_tv = helper.getView(R.id.classify_tv);
        LinearLayout total_ll = helper.getView(R.id.total_ll);

        classify_tv.setText(MyUtil.isNotEmptyString(item.getBean().getTitle()));

        // Each branch sets the marker, text colour, typeface and background, so a recycled row
        // holder never keeps the look of an item it showed before.
        if (item.isSelect()) {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
            classify_tv.setTextColor(mContext.getResources().getColor(R.color.home_iconList));
            classify_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            total_ll.setBackground(mContext.getResources().getDrawable(R.drawable.circle_white_half_20));
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so selected and unselected rows
            // have the same layout.
            helper.getView(R.id.view).setVisibility(View.INVISIBLE);
            classify_tv.setTextColor(mContext.getResources().getColor(R.color.home_iconList));
            total_ll.setBackground(null);
            classify_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {

    }
}
