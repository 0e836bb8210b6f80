/*
 * Binds each ClassifyTopTagBean to a checkbox row: the checkbox mirrors the bean's check flag and
 * shows its content text. Taps on the checkbox are registered through addOnClickListener, so they
 * reach the adapter's child-click handling. The class also observes a lifecycle, and on destroy it
 * clears the bitmap of a held image view if one is set.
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

public class LevelAdapter extends BaseQuickAdapter<ClassifyTopTagBean, BaseViewHolder> implements LifecycleObserver {

    public LevelAdapter(int layoutResID) {
        super(layoutResID);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyTopTagBean item,int position) {
        CheckBox cb = helper.getView(R.id.level_cb);
        // Set on every bind because a recycled row would otherwise keep the previous item's
        // checked state.
        cb.setChecked(item.getCheck());
        cb.setText(MyUtil.isNotEmptyString(item.getContent()));
        helper.addOnClickListener(R.id.level_cb);
    }

    private ImageView mHot_game_iv;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        if (mHot_game_iv != null) {
            mHot_game_iv.setImageBitmap(null);
        }
    }
}
