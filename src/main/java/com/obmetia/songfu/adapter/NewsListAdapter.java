/*
 * Binds each news entry to a row: a cover image loaded with Glide, the title, time and source
 * text, and a divider view. convert hides the divider only on the last row, judged against the
 * data size at bind time.
 */
package com.obmetia.songfu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.NewsListBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MyUtil;
import com.bumptech.glide.Glide;

public class NewsListAdapter extends BaseQuickAdapter<NewsListBean.ResultBean.ListBean, BaseViewHolder> implements LifecycleObserver {

    public NewsListAdapter(int id) {
        super(id);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListBean.ResultBean.ListBean item, int position) {
        View view = helper.getView(R.id.view);
        Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.cover_iv));
        ((TextView) helper.getView(R.id.title_tv)).setText(MyUtil.isNotEmptyString(item.getTitle()));
        ((TextView) helper.getView(R.id.time_tv)).setText(MyUtil.isNotEmptyString(item.getTime()));
        ((TextView) helper.getView(R.id.from_tv)).setText(mContext.getString(R.string.well) + MyUtil.isNotEmptyString(item.getSrc()));
        // Both branches are needed because a recycled holder keeps its previous visibility. With
        // 10 items, only position 9 hides the divider. If items are appended later, the former
        // last row shows its divider again only once it is rebound.
        if (position == getData().size()-1) {
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner lifecycleOwner) {
    }
}
