/*
 * Shows plain strings in name_tv, one per row, with each string passed through
 * MyUtil.isNotEmptyString before it is set. getSpanSize reports four spans for every position, so
 * in a four-column grid each entry fills a whole row.
 */
package com.obmetia.songfu.adapter;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MyUtil;

public class StringTextShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public StringTextShowAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        ((TextView) helper.getView(R.id.name_tv)).setText(MyUtil.isNotEmptyString(item));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
    }


    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Four spans per item makes the grid behave like a single-column list when it has four
        // columns.
        return 4;
    }
}
