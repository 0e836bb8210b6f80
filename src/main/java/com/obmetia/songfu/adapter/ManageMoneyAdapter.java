/*
 * Shows a grid of logo images, one per MineAboutBean, with Glide loading each bean's resource id
 * into the logo view. The adapter is its own span lookup and gives every cell one span. Its
 * lifecycle destroy hook does nothing.
 */
package com.obmetia.songfu.adapter;

import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.MineAboutBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.bumptech.glide.Glide;

public class ManageMoneyAdapter extends BaseQuickAdapter<MineAboutBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public ManageMoneyAdapter(int layoutResID) {
        super(layoutResID);
        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineAboutBean item, int position) {
        ImageView imageView = helper.getView(R.id.logo_iv);
        // Glide is given the resource id rather than a decoded bitmap and loads it into this
        // holder's view asynchronously.
        Glide.with(mContext).load(item.getResouceId()).into(imageView);
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {

    }
}
