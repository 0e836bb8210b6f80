/*
 * Binds each tag bean to a check box. The box's checked state comes from getCheck, and its text is
 * the content passed through MyUtil.isNotEmptyString. Horizontal padding is 15 design units
 * converted to pixels by AutoSizeUtils.mm2px for the current screen.
 */
package com.obmetia.songfu.adapter;

import android.view.View;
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

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BrandAdapter extends BaseQuickAdapter<ClassifyTopTagBean, BaseViewHolder> implements LifecycleObserver {
    private ImageView mHot_game_iv;//子布局控件


    public BrandAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyTopTagBean item, int position) {
        // The box is fetched once and cast at each use, so the layout must give brand_cb a
        // CheckBox.
        View view = (View) helper.getView(R.id.brand_cb);
        ((CheckBox) view).setChecked(item.getCheck());
        ((CheckBox) view).setText(MyUtil.isNotEmptyString(item.getContent()));
        ((CheckBox) view).setPadding(AutoSizeUtils.mm2px(mContext,15),0,AutoSizeUtils.mm2px(mContext,15),0);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        if (mHot_game_iv != null) {
            mHot_game_iv.setImageBitmap(null);
        }
    }
}
