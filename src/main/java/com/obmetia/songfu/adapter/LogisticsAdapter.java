/*
 * Renders a logistics timeline in which each LogisticsItemBean becomes a row with a time, a
 * remark, a dot and two connector views. The row's position decides the styling: the entry at
 * position 0 gets the base colour, and later entries are grey. The adapter is its own span lookup,
 * and every row is two grid spans wide.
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
import com.obmetia.songfu.bean.LogisticsItemBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MyUtil;

/**
 * 用于物流类型
 */
public class LogisticsAdapter extends BaseQuickAdapter<LogisticsItemBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup,LifecycleObserver {

    public LogisticsAdapter(int layoutResID) {
        super(layoutResID);
        // Registers itself as the span lookup so getSpanSize below decides each row's width.
        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsItemBean item, int position) {

        View view1 = helper.getView(R.id.view1);
        View view2 = helper.getView(R.id.view2);
        View view3 = helper.getView(R.id.point_v);
        TextView tv1 = helper.getView(R.id.logistics_time_tv);
        TextView tv2 = helper.getView(R.id.logistics_text_tv);
        // Position 0 gets the base-colour dot and text and hides view1. In a single-item list only
        // this branch runs, so view2 stays visible.
        if (position == 0) {
            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setBackground(mContext.getResources().getDrawable(R.drawable.circle_basecolor_20));
            tv1.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            tv2.setTextColor(mContext.getResources().getColor(R.color.baseColor));

        } else {
            view3.setBackground(mContext.getResources().getDrawable(R.drawable.circle_gray_20));
            tv1.setTextColor(mContext.getResources().getColor(R.color.home_gray));
            tv2.setTextColor(mContext.getResources().getColor(R.color.home_iconList));
            // Middle rows show both connectors and the last row hides view2. In a 3-item list,
            // position 1 shows both, and position 2 (size - 1) hides view2.
            if (position == getData().size() - 1) {
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
            }else {
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
            }
        }
        tv1.setText(MyUtil.isNotEmptyString(item.getDate()));
        tv2.setText(MyUtil.isNotEmptyString(item.getRemark()));

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        return 2;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {

    }
}
