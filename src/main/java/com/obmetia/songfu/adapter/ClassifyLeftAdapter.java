/*
 * Renders left-hand category entries as checkboxes: the checked state and label come from the
 * item, and checked entries are drawn in bold while all others use the normal style. The checkbox
 * id is registered with the base adapter's child click handling, so selection changes are made by
 * whoever listens there and then show up on the next bind. On ON_DESTROY it clears the bitmap of
 * mHot_game_iv when that field is not null.
 */
package com.obmetia.songfu.adapter;

import android.graphics.Typeface;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.ClassifyTopTagBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MyUtil;

public class ClassifyLeftAdapter extends BaseQuickAdapter<ClassifyTopTagBean, BaseViewHolder> implements LifecycleObserver {
    private ImageView mHot_game_iv;


    public ClassifyLeftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyTopTagBean item, int position) {

        CheckBox left_cb = helper.getView(R.id.left_cb);
        LinearLayout top_ll = helper.getView(R.id.top_ll);

        left_cb.setChecked(item.getCheck());
        // Both branches set a typeface, since a recycled holder that was bold must be reset to
        // normal for an unchecked item.
        if (item.getCheck()) {
            left_cb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            left_cb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        left_cb.setText(MyUtil.isNotEmptyString(item.getContent()));

        helper.addOnClickListener(R.id.left_cb);
    }


    // ***************** Lifecycle *******************

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        if (mHot_game_iv != null) {
            mHot_game_iv.setImageBitmap(null);
        }
    }
}
