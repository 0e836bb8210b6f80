/*
 * Shows a list of image URLs or paths, each loaded with Glide into a cell. The right margin is
 * always 15 mm, and the bottom margin depends on whether the cell is the last item. The adapter is
 * its own span lookup and gives every cell one span.
 */
package com.obmetia.songfu.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.bumptech.glide.Glide;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public ImageListAdapter(int layoutResId) {
        super(layoutResId);
        this.setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        Glide.with(mContext).load(item).into(((ImageView) helper.getView(R.id.image_iv)));
        // The cast below requires the row to be laid out by a GridLayoutManager. With three items,
        // position 2 gets a 20 mm bottom margin and positions 0 and 1 get 30 mm.
        LinearLayout image_ll = helper.getView(R.id.image_ll);
        // 最后一项的底部间距较小
        if (position == getData().size() - 1) {
            ((GridLayoutManager.LayoutParams) image_ll.getLayoutParams()).setMargins(0, 0, AutoSizeUtils.mm2px(mContext, 15), AutoSizeUtils.mm2px(mContext, 20));
        } else {
            ((GridLayoutManager.LayoutParams) image_ll.getLayoutParams()).setMargins(0, 0, AutoSizeUtils.mm2px(mContext, 15), AutoSizeUtils.mm2px(mContext, 30));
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

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }
}
