/*
 * Lays out HotGoodsBean items as image cards, giving even and odd positions mirrored margins. Even
 * positions are treated as the left column and odd positions as the right, so the outer edge gets
 * the wider gap, and only positions 0 and 1 get a top margin. Each card's image loads through a
 * Fresco controller that auto-plays animations. On destroy, the bitmap of mHot_game_iv is cleared
 * when that field is set.
 */
package com.obmetia.songfu.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.ui.ExpandImageView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.minminaya.widget.GeneralRoundFrameLayout;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RepastDetailAdapter extends BaseQuickAdapter<HotGoodsBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    private ImageView mHot_game_iv;

    public RepastDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotGoodsBean bean, int position) {
        //获取FrameLayout对象
        GeneralRoundFrameLayout frameLayout = helper.getView(R.id.goods_pl);
        //获得LayoutParams
        ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        // Odd positions form the right column, with 15 left, 30 right and 18 bottom, in mm units
        // converted by AutoSizeUtils.mm2px. Position 1 also gets a top margin of 20 because it is
        // in the first row, while position 3 gets 0.
        if (position % 2 == 1) {
            ViewGroup.MarginLayoutParams margin;
            // Existing params are edited in place when they already support margins; otherwise a
            // MarginLayoutParams is built from them, keeping their width and height.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                margin = (ViewGroup.MarginLayoutParams) params;
            } else {
                margin = new ViewGroup.MarginLayoutParams(params);
            }
            if (position == 1) {
                margin.setMargins(AutoSizeUtils.mm2px(mContext, 15f), AutoSizeUtils.mm2px(mContext, 20f), AutoSizeUtils.mm2px(mContext, 30f), AutoSizeUtils.mm2px(mContext, 18f));//left,top,right,bottom
            } else {
                margin.setMargins(AutoSizeUtils.mm2px(mContext, 15f), 0, AutoSizeUtils.mm2px(mContext, 30f), AutoSizeUtils.mm2px(mContext, 18f));//left,top,right,bottom
            }
            // Assigning the params back requests a relayout, and it is the only way a newly built
            // copy reaches the view.
            frameLayout.setLayoutParams(margin);
        } else {
            ViewGroup.MarginLayoutParams margin;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                margin = (ViewGroup.MarginLayoutParams) params;
            } else {
                margin = new ViewGroup.MarginLayoutParams(params);
            }
            // Even positions mirror the odd ones with 30 left and 15 right; only position 0 gets
            // the first-row top margin of 20.
            if (position == 0) {
                margin.setMargins(AutoSizeUtils.mm2px(mContext, 30f), AutoSizeUtils.mm2px(mContext, 20f), AutoSizeUtils.mm2px(mContext, 15f), AutoSizeUtils.mm2px(mContext, 18f));//left,top,right,bottom
            } else {
                margin.setMargins(AutoSizeUtils.mm2px(mContext, 30f), 0, AutoSizeUtils.mm2px(mContext, 15f), AutoSizeUtils.mm2px(mContext, 18f));//left,top,right,bottom
            }
            frameLayout.setLayoutParams(margin);
        }
        // A new controller is built on each bind, so the recycled view points at this item's
        // image; auto-play starts animated images once they load.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(bean.getImage()).setAutoPlayAnimations(true).build();
        ExpandImageView recommended_img = helper.getView(R.id.recommended_img);
        recommended_img.setController(controller);
    }


    /**
     * 监听生命周期onDestroy时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        // The null check covers the case where no view was ever stored; setting a null bitmap
        // drops the view's reference to its image.
        if (mHot_game_iv != null) {
            mHot_game_iv.setImageBitmap(null);
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Each item takes one column.
        return 1;
    }
}
