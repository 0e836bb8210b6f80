/*
 * Shows each CategoriesBean.ItemsBean as a single title cell in a grid, passing the title through
 * MyUtil.isNotEmptyString before display. The adapter is its own span lookup and gives every cell
 * a span of four, so the number of cells per row depends on the GridLayoutManager's span count.
 * Its onDestroy observer does nothing.
 */
package com.obmetia.songfu.adapter;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.CategoriesBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MyUtil;

public class ProductCategoriesAdapter extends BaseQuickAdapter<CategoriesBean.ItemsBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public ProductCategoriesAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }


    @Override
    protected void convert(BaseViewHolder helper, CategoriesBean.ItemsBean bean, int position) {
        TextView name_tv = helper.getView(R.id.name_tv);
        name_tv.setText(MyUtil.isNotEmptyString(bean.getTitle()));
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // The span is fixed at 4 for every position; with a span count of 4, each category fills a
        // whole row.
        return 4;
    }

    /**
     * 监听生命周期onDestroy时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {

    }
}
