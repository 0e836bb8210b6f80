/*
 * Renders one category tab per SelectCommonBean in a grid and highlights the selected one. convert
 * styles each row from the item's isSelect flag. getSpanSize gives every cell a single span, so
 * each tab takes one column whatever the grid's span count.
 */
package com.obmetia.songfu.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.SelectCommonBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MyUtil;

public class NewsClassifyAdapter extends BaseQuickAdapter<SelectCommonBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup,
        LifecycleObserver {

    /**
     * Passes id unchanged to BaseQuickAdapter; the rows bound later must contain the classify_tv
     * and view ids that convert looks up.
     */
    public NewsClassifyAdapter(int id) {
        super(id);
    }

    @Override
    public void convert(BaseViewHolder helper, SelectCommonBean item, int position) {
        TextView classifyTV = (TextView) helper.getView(R.id.classify_tv);
        classifyTV.setText(MyUtil.isNotEmptyString(item.getTitle()));
        // Both branches set visibility, colour and typeface because holders are recycled: a row
        // that was bold and marked must be reset when it is reused for an unselected item.
        if (item.isSelect()) {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
            classifyTV.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            classifyTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so selected and unselected tabs
            // keep the same height.
            helper.getView(R.id.view).setVisibility(View.INVISIBLE);
            classifyTV.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            classifyTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner lifecycleOwner) {
    }
}
