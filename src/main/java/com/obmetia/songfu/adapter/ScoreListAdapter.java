/*
 * Binds score history rows, each with info text, creation time and score passed through
 * MyUtil.isNotEmptyString, plus a divider view. The adapter is its own span lookup and returns 2
 * for every row, so each row covers two grid columns. The destroy observer is empty.
 */
package com.obmetia.songfu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.ScoreListBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MyUtil;

public class ScoreListAdapter extends BaseQuickAdapter<ScoreListBean.ItemsBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public ScoreListAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreListBean.ItemsBean bean, int position) {
        View view = helper.getView(R.id.view);

        TextView title_tv = helper.getView(R.id.title_tv);
        title_tv.setText(MyUtil.isNotEmptyString(bean.getInfo()));

        TextView time_tv = helper.getView(R.id.time_tv);
        time_tv.setText(MyUtil.isNotEmptyString(bean.getCreated_at()));

        TextView score_tv = helper.getView(R.id.score_tv);
        score_tv.setText(MyUtil.isNotEmptyString(bean.getScore()));

        // The divider is hidden only on the last row, and the else branch is needed because a
        // recycled holder may arrive with it hidden. Example: with 5 items, position 4 hides the
        // divider and positions 0–3 show it.
        if (position == getData().size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 监听生命周期onDestroy时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Every row spans two columns.
        return 2;
    }
}
