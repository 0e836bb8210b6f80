/*
 * Binds icon-and-title entries, loading each icon from its resource id with Glide. The title is
 * bold in the home_iconList colour when the entry is checked, and normal weight in color_666666
 * otherwise. The adapter registers itself as its span lookup, giving every item one span.
 */
package com.obmetia.songfu.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.ImageAndTextSelectBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.bumptech.glide.Glide;

public class ImageAndTextSelectAdapter extends BaseQuickAdapter<ImageAndTextSelectBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public ImageAndTextSelectAdapter(int layoutResId) {
        super(layoutResId);
        this.setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageAndTextSelectBean item, int position) {
        TextView mTitle = helper.getView(R.id.title_tv);
        Glide.with(mContext).load(item.getResouceId()).into((ImageView) helper.getView(R.id.logo_iv));
        helper.setText(R.id.title_tv, item.getTitle());
        // Both branches set typeface and colour, so a recycled row never keeps the previous
        // entry's checked style.
        if (item.isCheck()) {
            mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTitle.setTextColor(mContext.getResources().getColor(R.color.home_iconList));
        } else {
            mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTitle.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
    }

    /**
     * 设置监听的生命周期回调
     *
     * @param type
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner type) {
    }

    /**
     * One span per item, so the grid's column count decides how many entries share a row.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }
}
