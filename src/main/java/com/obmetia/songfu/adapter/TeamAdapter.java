/*
 * Binds team member items into list rows and registers itself as its own span lookup, so every row
 * gets the same fixed span.
 */
package com.obmetia.songfu.adapter;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.TeamListBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;

/**
 * Team members: each row shows the member's name and mobile, with no score, and spans two columns.
 */
public class TeamAdapter extends BaseQuickAdapter<TeamListBean.ItemsBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public TeamAdapter(int layoutId) {
        super(layoutId);
        // Hands this adapter to BaseQuickAdapter as the span lookup; without this call,
        // getSpanSize below would not be registered here.
        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamListBean.ItemsBean item, int position) {
        helper.setText(R.id.title_tv, item.getName());
        helper.setText(R.id.time_tv, item.getMobile());
        // GONE rather than INVISIBLE, so the hidden score view takes no layout space in the row.
        helper.getView(R.id.score_tv).setVisibility(View.GONE);
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 2;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {

    }
}
