/*
 * Builds a grid of order cells in which each MineOrderBean gives an icon, a title and an optional
 * count label. Every cell takes one span through the adapter's own span lookup. The bean's number
 * decides whether the count text view is shown and how it reads.
 */
package com.obmetia.songfu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.MineOrderBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.bumptech.glide.Glide;

public class MineOrderAdapter extends BaseQuickAdapter<MineOrderBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public MineOrderAdapter(int layoutResID) {
        super(layoutResID);
        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineOrderBean item,int position) {
        ImageView imageView = helper.getView(R.id.logo_iv);
        Glide.with(mContext).load(item.getResouceId()).into(imageView);
        ((TextView)helper.getView(R.id.title_tv)).setText(item.getTitle());
        int num = item.getNumber();
        TextView textView = helper.getView(R.id.number_tv);
        // Zero hides the count. Above 99 it reads 99 followed by the R.string.add text, so 150
        // shows that capped form. Otherwise it shows the number itself, so 7 shows 7. Negative
        // values also land in the last branch and print as they are.
        if (num == 0) {
            textView.setVisibility(View.GONE);
        } else if (num > 99) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(99 + mContext.getString(R.string.add));
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(num));
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {

    }
}
