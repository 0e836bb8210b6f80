/*
 * Shows a list of letters and marks at most one row as selected, using the view's selected state
 * for the highlight.
 */
package com.obmetia.songfu.adapter;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MyUtil;

public class LetterAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LifecycleObserver {

    /**
     * -1 selects no row, since positions start at 0.
     */
    private int selectPosition = -1;

    public LetterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        TextView mLetterTV = helper.getView(R.id.letter_tv);
        mLetterTV.setText(MyUtil.isNotEmptyString(item));
        mLetterTV.setSelected(position == selectPosition);
    }

    /**
     * 设置高亮
     */
    public void setSelect(int position) {
        // Rebinds every row, so the old highlight clears as the new one is set; passing -1 clears
        // all.
        selectPosition = position;
        this.notifyDataSetChanged();
    }

    /**
     * 设置监听的生命周期回调
     *
     * @param type
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner type) {
    }
}
