/*
 * Shows shop logos and names from the home list in a grid, with the data handed in through the
 * constructor rather than set later. Each cell takes one span.
 */
package com.obmetia.songfu.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.HomeListBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.bumptech.glide.Glide;

import java.util.List;

public class SpikeContentAdapter extends BaseQuickAdapter<HomeListBean.ShopsBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup {


    public SpikeContentAdapter(int layoutResId, List<HomeListBean.ShopsBean> data) {
        super(layoutResId, data);
        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.ShopsBean item, int position) {
        Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.shopIcon_img));
        // The name is set through the holder helper, while the logo goes to shopIcon_img through
        // Glide.
        helper.setText(R.id.shopTitle_tv, item.getName());
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

}
