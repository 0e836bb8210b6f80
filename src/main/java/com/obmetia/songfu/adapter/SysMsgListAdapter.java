/*
 * Lists system messages. Every row gets the same system icon and title, and only the content and
 * creation time come from each SysMsgBean, both passed through MyUtil.isNotEmptyString.
 * getSpanSize reports two spans per row, and the adapter sets itself as its own span lookup in the
 * constructor.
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
import com.obmetia.songfu.bean.SysMsgBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MyUtil;
import com.bumptech.glide.Glide;

public class SysMsgListAdapter extends BaseQuickAdapter<SysMsgBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public SysMsgListAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysMsgBean item, int position) {
        // The icon and title are the same for every message; only the content and time change from
        // row to row.
        Glide.with(mContext).load(R.drawable.icon_mes_sys).into((ImageView) helper.getView(R.id.icon_iv));
        ((TextView) helper.getView(R.id.title_tv)).setText(mContext.getString(R.string.msg_sys));
        ((TextView) helper.getView(R.id.content_tv)).setText(MyUtil.isNotEmptyString(item.getContent()));
        ((TextView) helper.getView(R.id.time_tv)).setText(MyUtil.isNotEmptyString(item.getCreated_at()));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
    }


    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 2;
    }
}
