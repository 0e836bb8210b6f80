/*
 * Shows home-screen entry icons in a grid, each with a Glide-loaded image from its resource id, a
 * title, and the whole cell registered as a click target.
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

/**
 * description:首页功能入口列表
 */
public class HomeIconListAdapter extends BaseQuickAdapter<MineAboutBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public HomeIconListAdapter(int layout) {
        super(layout);
        // Registers itself as the span lookup so getSpanSize below sets cell width; it returns 1,
        // so every entry takes one column.
        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineAboutBean item, int position) {
        ImageView icon_iv = helper.getView(R.id.logo_iv);
        // Passing an Integer makes Glide treat the value as an Android resource id.
        Glide.with(mContext).load(Integer.valueOf(item.getResouceId())).into(icon_iv);
        TextView title_tv = helper.getView(R.id.title_tv);
        title_tv.setText(item.getTitle());
        helper.addOnClickListener(R.id.all_ll);

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {

    }
}
