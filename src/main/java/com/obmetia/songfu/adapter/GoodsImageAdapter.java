/*
 * Grid adapter for goods thumbnails in which every cell spans one column. The fifth cell, at
 * position 4, shows a cover and a count label when setNumber has stored a non-zero number, and the
 * other cells hide both.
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
import com.obmetia.songfu.bean.InvoiceSelectBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.bumptech.glide.Glide;

/**
 * @类名:GoodsImageAdapter
 * @类描述: 商品图片
 */
public class GoodsImageAdapter extends BaseQuickAdapter<InvoiceSelectBean.ItemsBean.GoodsBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {
    /**
     * Count shown on the fifth cell after the add string; 0 hides the overlay.
     */
    private int number;

    public GoodsImageAdapter(int layoutResId) {
        super(layoutResId);

        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder viewholder, InvoiceSelectBean.ItemsBean.GoodsBean item, int position) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) viewholder.getView(R.id.image_iv));
        View cover_v = viewholder.getView(R.id.cover_v);
        TextView number_tv = viewholder.getView(R.id.number_tv);
        // The else branch hides the overlay on every other position, because recycled views may
        // still show it from an earlier bind.
        if (position == 4 && number != 0) {
            cover_v.setVisibility(View.VISIBLE);
            number_tv.setVisibility(View.VISIBLE);
            number_tv.setText(mContext.getString(R.string.add) + number);
        } else {
            cover_v.setVisibility(View.GONE);
            number_tv.setVisibility(View.GONE);
        }
        // Clicks on the image frame go to the adapter's child-click listener.
        viewholder.addOnClickListener(R.id.image_fl);

    }

    /**
     * This does not refresh the list; rows already bound keep their old overlay until they are
     * bound again.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // A fixed span of 1 keeps every cell one column wide.
        int size = 1;
        return size;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
    }
}
