/*
 * Fills a grid of icon-and-title cells from MineAboutBean items: Glide loads each bean's resource
 * id into the logo view, and the title goes into the text view. The adapter serves as its own span
 * lookup with one span per cell, and its destroy hook is empty.
 */
package com.obmetia.songfu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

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

public class MineAboutAdapter extends BaseQuickAdapter<MineAboutBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public MineAboutAdapter(int layoutResID) {
        super(layoutResID);
        // Runs in the constructor so the one-span rule is in place before the grid lays out any
        // cell.
        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineAboutBean item,int position) {
        ImageView imageView = helper.getView(R.id.logo_iv);
        Glide.with(mContext).load(item.getResouceId()).into(imageView);
        ((TextView)helper.getView(R.id.title_tv)).setText(item.getTitle());
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {

    }
}
