/*
 * Draws a row of stars from a list of Booleans, with a lit star for true and a gray star for
 * false. For example, [true, true, false] shows two lit stars and then one gray star. Each star
 * takes one span.
 */
package com.obmetia.songfu.adapter;

import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.bumptech.glide.Glide;

public class StarListAdapter extends BaseQuickAdapter<Boolean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public StarListAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Boolean item, int position) {
        // The Boolean is unboxed here, so every entry must be non-null.
        if (item) {
            Glide.with(mContext).load(R.drawable.icon_star_light).into((ImageView) helper.getView(R.id.image_iv));
        } else {
            Glide.with(mContext).load(R.drawable.icon_star_gray).into((ImageView) helper.getView(R.id.image_iv));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
    }


    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }
}
