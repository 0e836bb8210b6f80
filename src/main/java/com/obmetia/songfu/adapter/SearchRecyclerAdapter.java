/*
 * Binds search results as product cards. The card container gets left- or right-column margins by
 * position parity, the image loads through a Fresco controller that auto-plays animations, and the
 * name, formatted price and a purchase marker are filled in. Taps on the card body and on the cart
 * icon are registered separately, so the host can handle each one. getSpanSize gives one column
 * per item, and on destroy the bitmap of mHot_game_iv is cleared when set.
 */
package com.obmetia.songfu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.MyUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.minminaya.widget.GeneralRoundFrameLayout;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * @Description 搜索结果
 */
public class SearchRecyclerAdapter extends BaseQuickAdapter<HotGoodsBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    private ImageView mHot_game_iv;

    public SearchRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotGoodsBean bean, int position) {
        //获取FrameLayout对象
        GeneralRoundFrameLayout frameLayout = helper.getView(R.id.goods_pl);
        //获得LayoutParams
        ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        // Odd positions form the right column, with 9 left, 20 right and 18 bottom in mm units
        // converted by AutoSizeUtils.mm2px, so the wide gap sits at the outer edge and the narrow
        // one between cards. Position 1 also gets a top margin of 20 because it is in the first
        // row.
        if (position % 2 == 1) {
            ViewGroup.MarginLayoutParams margin;
            // Params are reused when they already carry margins; otherwise they are copied into a
            // MarginLayoutParams that keeps the width and height.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                margin = (ViewGroup.MarginLayoutParams) params;
            } else {
                margin = new ViewGroup.MarginLayoutParams(params);
            }
            if (position == 1) {
                margin.setMargins(AutoSizeUtils.mm2px(mContext, 9f), AutoSizeUtils.mm2px(mContext, 20f), AutoSizeUtils.mm2px(mContext, 20f), AutoSizeUtils.mm2px(mContext, 18f));//left,top,right,bottom
            } else {
                margin.setMargins(AutoSizeUtils.mm2px(mContext, 9f), 0, AutoSizeUtils.mm2px(mContext, 20f), AutoSizeUtils.mm2px(mContext, 18f));//left,top,right,bottom
            }
            // Assigning the params back requests a layout pass, and it is the only way a newly
            // built copy reaches the view.
            frameLayout.setLayoutParams(margin);
        } else {
            ViewGroup.MarginLayoutParams margin;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                margin = (ViewGroup.MarginLayoutParams) params;
            } else {
                margin = new ViewGroup.MarginLayoutParams(params);
            }
            // Even positions mirror the odd ones with 20 left and 9 right. Example: positions 0
            // and 1 both get a top margin of 20, while positions 2 and 3 get 0.
            if (position == 0) {
                margin.setMargins(AutoSizeUtils.mm2px(mContext, 20f), AutoSizeUtils.mm2px(mContext, 20f), AutoSizeUtils.mm2px(mContext, 9f), AutoSizeUtils.mm2px(mContext, 18f));//left,top,right,bottom
            } else {
                margin.setMargins(AutoSizeUtils.mm2px(mContext, 20f), 0, AutoSizeUtils.mm2px(mContext, 9f), AutoSizeUtils.mm2px(mContext, 18f));//left,top,right,bottom
            }
            frameLayout.setLayoutParams(margin);
        }
        // A new controller on each bind points the recycled view at this item's image; auto-play
        // starts animated images once they load.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(bean.getImage()).setAutoPlayAnimations(true).build();
        ExpandImageView shops_img = helper.getView(R.id.recommended_img);
        shops_img.setController(controller);

        helper.setText(R.id.recommended_title, MyUtil.isNotEmptyString(bean.getName()));
        // The raw price goes through MoneyUtil.formatMoney before display.
        helper.setText(R.id.recommended_price, MoneyUtil.formatMoney(bean.getPrice()));

        // Both ids are registered on every bind, so taps on the card body and on the cart icon go
        // to the adapter's child-click handling with this holder's position.
        helper.addOnClickListener(R.id.goodsShow_ll);
        helper.addOnClickListener(R.id.cart_img);

        TextView company_tv = helper.getView(R.id.company_tv);
        // The marker shows only when is_purchase equals 1; any other value hides it. Setting GONE
        // explicitly keeps a recycled view from carrying the marker over.
        if (bean.getIs_purchase() == 1) {
            company_tv.setVisibility(View.VISIBLE);
        } else {
            company_tv.setVisibility(View.GONE);
        }

    }


    /**
     * 监听生命周期onDestroy时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        // Clearing the bitmap drops that view's image reference when the owner is destroyed.
        if (mHot_game_iv != null) {
            mHot_game_iv.setImageBitmap(null);
        }

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Each result takes one column.
        return 1;
    }
}
