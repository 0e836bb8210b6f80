/*
 * Binds each goods row of a grid list: a banner of the item's videos followed by its images with a
 * page counter, plus the title, sales count, price, collect state, shop logo, per-row margins and
 * click targets. Video players live in mVideoList, keyed by page index and handed to every row's
 * ShowListBannerAdapter. setVideoPlay records a chosen index in mPosition and posts a delayed
 * handler message, and that message starts the player stored under mPosition. A page change in any
 * banner pauses playback through GSYVideoManager, tracked in the shared lastPosition field.
 */
package com.obmetia.songfu.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.GoodsListShowBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.MyUtil;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * description:商品列表主页banner
 */
public class GoodsListShowAdapter extends BaseQuickAdapter<GoodsListShowBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    /**
     * Last banner page seen by any row's page listener; one value is shared by all rows, so a
     * change in one banner is compared against the page last seen in whichever banner changed
     * before it.
     */
    private int lastPosition;
    private ImageView mHot_game_iv;
    /**
     * Runs the delayed start posted by setVideoPlay: message 1 looks up the player under mPosition
     * and starts it. A missing key gives null, and the resulting exception is caught and passed to
     * MyApplication.setError; false is returned either way.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    GSYBaseVideoPlayer gsyBaseVideoPlayer = mVideoList.get(mPosition);
                    startPlayLogic(gsyBaseVideoPlayer, gsyBaseVideoPlayer.getContext());
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }
            return false;
        }
    });
    private HashMap<Integer, GSYBaseVideoPlayer> mVideoList = new HashMap<>();
    /**
     * Index chosen by setVideoPlay; it is -1 until the first call, so any valid index counts as a
     * change.
     */
    private int mPosition = -1;

    public GoodsListShowAdapter(int layout) {
        super(layout);
    }

    /**
     * banner切换播放
     */
    public void setVideoPlay(int item) {
        // Example: with three stored players and mPosition 0, setVideoPlay(2) releases all videos,
        // sets mPosition to 2, and 80 ms later the handler starts the player under key 2; calling
        // again with 2, with -1, or with an index not below the map size does nothing.
        if (item != -1 && mPosition != item && mVideoList != null) {
            if (mVideoList.size() > item) {
                GSYVideoManager.releaseAllVideos();
                mPosition = item;
                mHandler.sendEmptyMessageDelayed(1, 80);
            }
        }
    }

    private void startPlayLogic(GSYBaseVideoPlayer gsyBaseVideoPlayer, Context context) {
        //播放视频
        gsyBaseVideoPlayer.startPlayLogic();
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsListShowBean item, int position) {
        Banner banner = helper.getView(R.id.banner_card);
        TextView number_tv = helper.getView(R.id.number_tv);

        // The copy keeps the bean's own image list unchanged; video i is inserted at index i, so
        // images [a, b] with videos [v1, v2] become [v1, v2, a, b].
        List<String> images = new ArrayList<>(item.getImages());
        List<String> videos = item.getVideos();
        //将首页视频放在所有图片的前面播放
        for (int i = 0; i < videos.size(); i++) {
            images.add(i, videos.get(i));
        }
        //banner适配器
        banner.setAdapter(new ShowListBannerAdapter(mContext, images, position, mVideoList, videos.size()))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int myposition) {
                        // Pauses playback only when the page differs from the last one seen, then
                        // redraws the counter; on the third of five pages it shows 3, the slash
                        // string, then 5.
                        if (lastPosition != myposition) {
                            GSYVideoManager.onPause();
                            lastPosition = myposition;
                        }
                        number_tv.setText((banner.getCurrentItem() + 1) + mContext.getString(R.string.slash) + images.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {


                    }
                });
        // Sets the counter once at bind time, before any page change, from the banner's current
        // item.
        number_tv.setText((banner.getCurrentItem() + 1) + mContext.getString(R.string.slash) + images.size());

        TextView name_tv = helper.getView(R.id.goodsTitle_tv);
        name_tv.setText(MyUtil.isNotEmptyString(item.getName()));

        TextView sold_tv = helper.getView(R.id.goodsSales_tv);
        sold_tv.setText(item.getBuy_num() + mContext.getString(R.string.space) + mContext.getString(R.string.payed));


        TextView price_tv = helper.getView(R.id.price_tv);
        price_tv.setText(mContext.getString(R.string.rmb) + MoneyUtil.formatMoney(item.getPrice()));


        RelativeLayout total_rl = helper.getView(R.id.total_rl);
        ViewGroup.LayoutParams param = total_rl.getLayoutParams();
        ViewGroup.MarginLayoutParams p;
        // Reuses the existing params when they already carry margins; otherwise builds margin
        // params from them so setMargins has something to act on.
        if (param instanceof ViewGroup.MarginLayoutParams) {
            p = (ViewGroup.MarginLayoutParams) param;
        } else {
            //以param为基础创建一个新的MarginLayoutParams
            p = new ViewGroup.MarginLayoutParams(param);

        }
        // Every row gets 30 on each side; the first row adds a top margin of 24, the last row uses
        // a bottom margin of 24 instead of 20, and middle rows have no top margin. A single-row
        // list takes only the first branch.
        if (position == 0) {
            p.setMargins(AutoSizeUtils.mm2px(mContext, 30), AutoSizeUtils.mm2px(mContext, 24), AutoSizeUtils.mm2px(mContext, 30), AutoSizeUtils.mm2px(mContext, 20));
        } else if (position == getData().size() - 1) {
            p.setMargins(AutoSizeUtils.mm2px(mContext, 30), 0, AutoSizeUtils.mm2px(mContext, 30), AutoSizeUtils.mm2px(mContext, 24));
        } else {
            p.setMargins(AutoSizeUtils.mm2px(mContext, 30), 0, AutoSizeUtils.mm2px(mContext, 30), AutoSizeUtils.mm2px(mContext, 20));
        }

        // Setting the params back on the view is what applies the new margins.
        total_rl.setLayoutParams(p);
        helper.addOnClickListener(R.id.collect_ll);
        helper.addOnClickListener(R.id.shop_ll);

        helper.addOnClickListener(R.id.detail_iv);
        helper.addOnClickListener(R.id.buy_tv);
        helper.addOnClickListener(R.id.goodsTitle_tv);
        helper.addOnClickListener(R.id.addCart_tv);

        TextView collect_tv = helper.getView(R.id.collect_tv);
        ImageView collect_iv = helper.getView(R.id.collect_iv);
        // Both the collect icon and its label follow isIs_collect, so rebinding after that flag
        // changes redraws the pair.
        if (item.isIs_collect()) {
            collect_iv.setImageDrawable(mContext.getDrawable(R.drawable.showlist_collect_t));
            collect_tv.setText(mContext.getString(R.string.collected));
        } else {
            collect_iv.setImageDrawable(mContext.getDrawable(R.drawable.showlist_collect));
            collect_tv.setText(mContext.getString(R.string.collect));
        }


        ImageView mine_icon_iv = helper.getView(R.id.shop_iv);
        Glide.with(mContext)
                .load(item.getShop().getLogo())
                .into(mine_icon_iv);


    }


    /**
     * 生命周期感应
     */

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner lifecycleOwner) {
        // Clears this view's image when the owner is destroyed, but only if the field holds a
        // view.
        if (mHot_game_iv != null) {
            mHot_game_iv.setImageBitmap(null);
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Every goods row occupies one grid column.
        return 1;
    }


}
