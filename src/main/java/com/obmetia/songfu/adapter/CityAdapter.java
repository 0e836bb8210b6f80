/*
 * Binds each tag bean to a checkbox whose checked state and label come from the item, and
 * registers the checkbox id with the base adapter's child click handling. On ON_DESTROY it clears
 * the bitmap of mHot_game_iv when that field is not null.
 */
package com.obmetia.songfu.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.ClassifyTopTagBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MyUtil;

public class CityAdapter extends BaseQuickAdapter<ClassifyTopTagBean, BaseViewHolder> implements LifecycleObserver {
    private ImageView mHot_game_iv;


    public CityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyTopTagBean item, int position) {

        CheckBox city_cb = helper.getView(R.id.city_cb);
        // The checked state is set on every bind because holders are recycled; without it a reused
        // checkbox would keep the previous item's state.
        city_cb.setChecked(item.getCheck());
        city_cb.setText(MyUtil.isNotEmptyString(item.getContent()));

        // The checkbox's own id is registered, so a tap reaches the base adapter's child click
        // handling rather than being handled here.
        helper.addOnClickListener(R.id.city_cb);
    }


    // ***************** Lifecycle *******************

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        if (mHot_game_iv != null) {
            mHot_game_iv.setImageBitmap(null);
        }
    }
}
