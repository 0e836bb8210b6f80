/*
 * Draws category tabs from CategoriesSelectBean wrappers, showing the wrapped bean's title. A
 * selected tab shows its indicator view and bold baseColor text. An unselected tab makes the
 * indicator invisible and uses normal color_222222 text. Selection is read from the wrapper on
 * each bind, so changing which tab is selected means updating the wrappers and notifying the
 * adapter. getSpanSize returns 1 for every position. The ON_DESTROY handler does nothing.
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
import com.obmetia.songfu.bean.CategoriesSelectBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MyUtil;

public class CompanyHomeClassifyAdapter extends BaseQuickAdapter<CategoriesSelectBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public CompanyHomeClassifyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoriesSelectBean item, int position) {
        TextView classify_tv = helper.getView(R.id.classify_tv);
        classify_tv.setText(MyUtil.isNotEmptyString(item.getBean().getTitle()));

        // Every style change has a counterpart in the else branch, so a recycled holder never
        // keeps the previous tab's selected look.
        if (item.isSelect()) {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
            classify_tv.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            classify_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so tab layout does not shift
            // when the selection moves.
            helper.getView(R.id.view).setVisibility(View.INVISIBLE);
            classify_tv.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            classify_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }


    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    // ***************** Lifecycle *******************
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {

    }
}
