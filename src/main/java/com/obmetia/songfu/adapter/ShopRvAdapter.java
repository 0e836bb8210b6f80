/*
 * Shows shops from the company home data as logo and name cells, with Glide loading each logo into
 * logo_iv. getSpanSize reports one span for every position.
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
import com.obmetia.songfu.bean.CompanyHomeBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.bumptech.glide.Glide;

public class ShopRvAdapter extends BaseQuickAdapter<CompanyHomeBean.ShopsBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public ShopRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyHomeBean.ShopsBean item, int position) {
        // Both views are set on every bind, so recycled holders never keep another shop's logo or
        // name.
        Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.logo_iv));
        ((TextView) helper.getView(R.id.name_tv)).setText(item.getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
    }


    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }
}
