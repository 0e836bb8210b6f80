/*
 * Binds product plate entries into cards that show a title, a formatted price, a sales line and a
 * Fresco-loaded image, with the company label and cart icon hidden. Each bind gives the image a
 * base height plus a random extra, so cards next to each other differ in height. It also sets the
 * card's side margins from whether the position is even or odd. The base height is converted once
 * and kept in a field for later binds. A destroy lifecycle callback clears the bitmap of an image
 * view field when that field is set.
 */
package com.obmetia.songfu.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.HomeListBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.ui.ExpandImageView;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.MyUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.minminaya.widget.GeneralRoundFrameLayout;

import java.util.Random;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HomeNewRvAdapter extends BaseQuickAdapter<HomeListBean.PlatesBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    /**
     * Base image height in pixels; 0 means not yet converted, and the first convert call fills it
     * from 346 mm.
     */
    private int imageHeght;
    private ImageView mHot_game_iv;
    private final Random mRandom = new Random();

    public HomeNewRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.PlatesBean item, int position) {
        if (imageHeght == 0) {
            imageHeght = AutoSizeUtils.mm2px(mContext, 346);
        }
        GeneralRoundFrameLayout mGoods_pl = (GeneralRoundFrameLayout) helper.getView(R.id.goods_pl);
        ImageView mRecommendedImgiv = (ImageView) helper.getView(R.id.recommended_img);
        helper.setVisible(R.id.company_tv, false);
        helper.setVisible(R.id.cart_img, false);
        TextView mRecommendedTitle = helper.getView(R.id.recommended_title);
        mRecommendedTitle.setText(MyUtil.isNotEmptyString(item.getTitle()));
        TextView mrecommendedPirce = helper.getView(R.id.recommended_price);
        mrecommendedPirce.setText(MoneyUtil.formatMoney(item.getPrice()));
        TextView mGoodsSales = helper.getView(R.id.goodsSales_tv);
        mGoodsSales.setText(item.getSales() + mContext.getString(R.string.people) + mContext.getString(R.string.payed));
        ViewGroup.LayoutParams params1 = mRecommendedImgiv.getLayoutParams();
        // Adds 0 to 109 extra pixels on each bind; with a base of 500 px, heights fall between 500
        // and 609. Because the value is random, a rebound view may get a different height than
        // before.
        params1.height = imageHeght + mRandom.nextInt(110);
        mRecommendedImgiv.setLayoutParams(params1);
        ViewGroup.LayoutParams params = mGoods_pl.getLayoutParams();
        // Even positions get 20 mm on the left and 9 mm on the right, and odd ones the reverse.
        // Two neighbours placed side by side are then 18 mm apart, with 20 mm at the outer edges.
        if (position % 2 == 0) {
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).setMargins(AutoSizeUtils.mm2px(mContext, 20), 0, AutoSizeUtils.mm2px(mContext, 9), AutoSizeUtils.mm2px(mContext, 18));
                mGoods_pl.setLayoutParams(params);
            } else {
                // Params that carry no margins are wrapped in new MarginLayoutParams, which keep
                // their width and height, before the margins are set.
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(params);
                marginLayoutParams.setMargins(AutoSizeUtils.mm2px(mContext, 20), 0, AutoSizeUtils.mm2px(mContext, 9), AutoSizeUtils.mm2px(mContext, 18));
                mGoods_pl.setLayoutParams(marginLayoutParams);
            }

        } else {
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).setMargins(AutoSizeUtils.mm2px(mContext, 9), 0, AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 18));
                mGoods_pl.setLayoutParams(params);
            } else {
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(params);
                marginLayoutParams.setMargins(AutoSizeUtils.mm2px(mContext, 9), 0, AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 18));
                mGoods_pl.setLayoutParams(marginLayoutParams);
            }
        }

        // Animated images start playing as soon as they load because setAutoPlayAnimations is
        // true.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(item.getImage()).setAutoPlayAnimations(true).build(); //设置uri
        // This is the same view as recommended_img above, taken as an ExpandImageView so it can
        // take the Drawee controller.
        ExpandImageView video_image = helper.getView(R.id.recommended_img);
        video_image.setController(controller);
    }

    /**
     * Activity结束回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        if (mHot_game_iv != null) {
            mHot_game_iv.setImageBitmap(null);
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }
}
