/*
 * Binds the home screen's mixed list: each row carries a string itemType that convert() uses to
 * choose a bind method, which fills the row's views, nested grids or carousels and registers child
 * clicks. Layouts are registered per integer key in the constructor, and getSpanSize lets each
 * item decide how many grid columns it covers. State shared across binds includes the two
 * carousels last bound, their last selected pages, and icon lists built once per adapter. Carousel
 * videos are paused on page change and on lifecycle pause, and setPause records the player state
 * that setResume later checks.
 */
package com.obmetia.songfu.adapter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.GoodsDetailActivity;
import com.obmetia.songfu.activity.MainActivity;
import com.obmetia.songfu.activity.ShopHomeActivity;
import com.obmetia.songfu.bean.CommonBannerBean;
import com.obmetia.songfu.bean.HomeCardItemBean;
import com.obmetia.songfu.bean.HomeIndexBean;
import com.obmetia.songfu.bean.HomeListBean;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.bean.MineAboutBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseMultiItemQuickAdapter;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.PositionChangedListener;
import com.obmetia.songfu.ui.ExpandImageView;
import com.obmetia.songfu.ui.HIndicators;
import com.obmetia.songfu.ui.SampleCoverVideo;
import com.obmetia.songfu.ui.UpDownViewSwitcher;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.viewholder.VideoHolder;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.minminaya.widget.GeneralRoundFrameLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HomeMultipleRecycleAdapter extends BaseMultiItemQuickAdapter<HomeIndexBean.ItemInfoListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver{
    /**
     * Optional callback told of every position as it is bound in convert(); null means nobody is
     * notified.
     */
    private PositionChangedListener listener;

    public void setListener(PositionChangedListener listener) {
        this.listener = listener;
    }

    //记住已经加载过的最大条目数
    private int maxHasLoadPosition;
    /**
     * Last page selected in the card carousel; a page-selected event is acted on only when it
     * differs from this, and it is kept apart from lastTopPosition so the two carousels do not
     * interfere.
     */
    private int lastPosition;
    /**
     * Last page selected in the top banner, compared in its onPageSelected so that re-selecting
     * the same page does not pause the video again.
     */
    private int lastTopPosition;

    /**
     * Sets the high-water mark back to zero so tracking starts over, for example after the list
     * data is replaced.
     */
    public void resetMaxHasLoadPosition() {
        maxHasLoadPosition = 0;
    }

    //当前的播放状态
    private int mCurrentState;
    /**
     * Card carousel from the most recent bindCardListData call; its page listener reads the
     * adapter from this field, so it always refers to the last bound card row.
     */
    private Banner mBanner;
    /**
     * Top banner from the most recent bind; compared against the next bound banner so the
     * lifecycle observer is attached once per banner instance.
     */
    private Banner mBannerTop;
    private SampleCoverVideo player;

    private CountDownTimer timer;
    private ArrayList<MineAboutBean> mIconList;
    private ArrayList<MineAboutBean> mServeIconList;

    /**
     * Registers this adapter as its own span lookup, then maps each integer item type to a layout.
     */
    public HomeMultipleRecycleAdapter() {
        //设置跨度比例
        setSpanSizeLookup(this);

        // The integer keys are used as given; which key a row reports is decided by its item bean,
        // not by this class.
        addItemType(65281, R.layout.homerecycle_item_top_banner);
        addItemType(65284, R.layout.homerecycle_item_jd_bulletin);
        addItemType(65282, R.layout.homerecycle_item_icon_list);

        addItemType(65285, R.layout.homerecycle_item_card);
        addItemType(65286, R.layout.homerecycle_item_shopstitle);
        addItemType(65287, R.layout.homerecycle_item_shoplist);
        // Shares the layout of the shops title row; bindGoodsTitle reuses the same view ids with
        // different text and background.
        addItemType(65288, R.layout.homerecycle_item_shopstitle);
        addItemType(65289, R.layout.homerecycle_item_goodslist);

        // The two service layouts are bound by the server_icon and server_center branches of
        // convert().
        addItemType(65328, R.layout.serverecycle_item_icon_list);
        addItemType(65329, R.layout.homerecycle_item_center);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexBean.ItemInfoListBean item, int position) {
        // Reports the position before any binding, so the listener hears about every row,
        // including types with no matching branch.
        if (listener != null) {
            listener.currentPosition(position);
        }
        // Keeps the largest position bound so far; binding rows 0, 4 and then 2 leaves it at 4.
        if (maxHasLoadPosition < position) {
            maxHasLoadPosition = position;
        }
        // Branches on the string itemType; mBeanData is cast to the bean the chosen method
        // expects, so a row whose type and data disagree fails with ClassCastException, and an
        // unknown type binds nothing.
        if ("topBanner".equals(item.itemType)) {
            bindTopBannerData(helper, item, position);
        } else if ("jdBulletin".equals(item.itemType)) {
            HomeListBean.MessageBean messageBean = (HomeListBean.MessageBean) item.mBeanData;
            bindJDBulletinData(helper, messageBean, position);
        } else if ("iconList".equals(item.itemType)) {
            bindIconListData(helper, item, position);
        } else if ("cardBanner".equals(item.itemType)) {
            HomeCardItemBean homeCardItemBean = (HomeCardItemBean) item.mBeanData;
            bindCardListData(helper, homeCardItemBean, position);
        } else if ("shopsTitle".equals(item.itemType)) {
            bindShopsTitle(helper, item, position);
        } else if ("shopsList".equals(item.itemType)) {
            bindShopsList(helper, item, position);
        } else if ("goodsTitle".equals(item.itemType)) {
            bindGoodsTitle(helper, item, position);
        } else if ("goodsList".equals(item.itemType)) {
            HotGoodsBean hotGoodsBean = (HotGoodsBean) item.mBeanData;
            bindGoodsList(helper, hotGoodsBean, position);
        } else if ("server_icon".equals(item.itemType)) {
            bindServeIconListData(helper, item, position);
        } else if ("server_center".equals(item.itemType)) {
            bindServeCenterListData(helper, item.mBeanData, position);
        }

    }

    private void bindServeCenterListData(final BaseViewHolder helper, Object mBeanData, int position) {
        // Only registers the "more" area for the adapter's child-click callback; the row's data is
        // not read here.
        helper.addOnClickListener(R.id.more_ll);
    }

    //设置banner类型数据,并根据返回的Position绑定对应的holder的数据
    private void bindTopBannerData(BaseViewHolder helper, final HomeIndexBean.ItemInfoListBean item, int position) {
        //-----------轮播图start-------------
        Banner banner = helper.getView(R.id.banner);
        // Attaches the banner to the host's lifecycle only when a different banner view arrives,
        // so rebinding the same recycled view does not register it twice; mContext must be a
        // BaseActivity for the cast to succeed.
        if (banner != mBannerTop) {
            banner.addBannerLifecycleObserver((BaseActivity) mContext);
        }
        // Remembered so the page listener below can reach the banner's current adapter after this
        // method returns.
        mBannerTop = banner;
        mBannerTop.setAdapter(new BannerMultipleTypesAdapter(mContext, item.itemContentList))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Pauses the video only on a real page change; the banner adapter's
                        // reported holder is paused if it is a VideoHolder, and the new page is
                        // recorded.
                        if (lastTopPosition != position) {
                            RecyclerView.ViewHolder viewHolder = mBannerTop.getAdapter().getViewHolder();
                            if (viewHolder instanceof VideoHolder) {
                                ((VideoHolder) viewHolder).player.onVideoPause();
                            }
                            lastTopPosition = position;
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setIndicator(new CircleIndicator(mContext));
        // Both indicator widths use the same 16 design units converted to pixels by AutoSize, so
        // normal and selected dots are the same size.
        mBannerTop.setIndicatorWidth(AutoSizeUtils.mm2px(mContext, 16f), AutoSizeUtils.mm2px(mContext, 16f));

        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        // Lifts the indicator 20 design units above the banner's bottom edge.
        margins.bottomMargin = AutoSizeUtils.mm2px(mContext, 20f);
        mBannerTop.setIndicatorMargins(margins);
        //设置图片点击
        mBannerTop.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The click position indexes the row's own itemContentList, so each entry there
                // must be a CommonBannerBean.ItemsBean.
                CommonBannerBean.ItemsBean bannerBean = (CommonBannerBean.ItemsBean) item.itemContentList.get(position);
                // A missing bean or blank shop id makes the click do nothing instead of opening a
                // shop page.
                if (bannerBean == null || StringUtil.isEmpty(bannerBean.getShop_id())) {
                    return;
                }
                // The shop id arrives as a string and is parsed to an int before it is passed as
                // the "shopId" extra to ShopHomeActivity.
                int shopId = Integer.valueOf(bannerBean.getShop_id());
                mContext.startActivity(new Intent(mContext, ShopHomeActivity.class).putExtra("shopId", shopId));
            }
        });
        //-----------轮播图end-------------
    }

    //设置上下滚动视图类型数据,并根据返回的title绑定对应的视图的数据
    private void bindJDBulletinData(BaseViewHolder helper, final HomeListBean.MessageBean
            messageBean,
                                    int position) {
        // A row with no message data is left as it was.
        if (messageBean == null) {
            return;
        }
        UpDownViewSwitcher upDownViewSwitcher = helper.getView(R.id.home_view_switcher);
        TextView timeTv = helper.getView(R.id.time_tv);
        // The date is set once per bind, while the title is set on each view the switcher shows
        // next.
        timeTv.setText(messageBean.getDate());

        upDownViewSwitcher
                //显示下一个View的回调监听，当调用{method#showNext}时触发
                .setSwitcheNextViewListener(
                        new UpDownViewSwitcher.SwitchNextViewListener() {
                            @Override
                            public void switchTONextView(View view, int index) {
                                // The switcher may hand over no view; nothing is set then.
                                if (view == null) {
                                    return;
                                }
                                // Each view shown by the switcher gets the same message title, so
                                // with one message every switch shows identical text.
                                TextView mTxt_title = view.findViewById(R.id.textview);
                                mTxt_title.setText(messageBean.getTitle());
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Rapid repeated taps are dropped by the double-click
                                        // guard before anything else runs.
                                        if (NoDoubleClickUtils.isDoubleClick()) {
                                            return;
                                        }
                                    }
                                });
                            }
                        });
        upDownViewSwitcher.setContentLayout(R.layout.switch_view);
        // Taps on the whole message area go to the adapter's item-child click callback, not to the
        // switcher's view.
        helper.addOnClickListener(R.id.msg_rl);

    }

    //设置IconList类型数据,并根据返回的title绑定对应的视图的数据
    private void bindIconListData(BaseViewHolder helper, HomeIndexBean.ItemInfoListBean item, int
            position) {

        final HIndicators indicator = helper.getView(R.id.hIndicator);
        RecyclerView recycleView = helper.getView(R.id.recyclerView);
        // A fresh inner adapter and layout manager are created on every bind of this row; only the
        // icon data is cached.
        HomeIconListAdapter mkillAdapter = new HomeIconListAdapter(R.layout.homeiconlist_item);
        // Five columns, so the ten icons built below fill two rows of five.
        recycleView.setLayoutManager(new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false));
        recycleView.setHasFixedSize(true);
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setItemViewCacheSize(15);

        mkillAdapter.bindToRecyclerView(recycleView);
        // Passes on this adapter's child-click listener so icon taps reach the same handler as the
        // outer rows; a listener set after this bind is not passed on.
        mkillAdapter.setOnItemChildClickListener(getOnItemChildClickListener());
        // The icon list is built once per adapter, and later binds of this row reuse those same
        // entries.
        if (mIconList == null) {
            mIconList = new ArrayList<MineAboutBean>();
            mIconList.add(new MineAboutBean(mContext.getString(R.string.home_icon_title1), R.drawable.home_icon_class_00));
            mIconList.add(new MineAboutBean(mContext.getString(R.string.goods), R.drawable.home_icon_class_01));
            mIconList.add(new MineAboutBean(mContext.getString(R.string.serve), R.drawable.home_icon_class_02));
            mIconList.add(new MineAboutBean(mContext.getString(R.string.home_icon_title4), R.drawable.home_icon_class_03));
            mIconList.add(new MineAboutBean(mContext.getString(R.string.home_icon_title5), R.drawable.home_icon_class_04));
            mIconList.add(new MineAboutBean(mContext.getString(R.string.publish), R.drawable.home_icon_class_6));
            mIconList.add(new MineAboutBean(mContext.getString(R.string.home_icon_title7), R.drawable.home_icon_class_07));
            mIconList.add(new MineAboutBean(mContext.getString(R.string.home_icon_title8), R.drawable.home_icon_class_08));
            mIconList.add(new MineAboutBean(mContext.getString(R.string.serve_icon_title1), R.drawable.home_icon_class_09));
            mIconList.add(new MineAboutBean(mContext.getString(R.string.classify), R.drawable.home_icon_class_10));
        }
        // Hands the cached list to the new inner adapter, so every rebind shows the same ten
        // entries in the same order.
        mkillAdapter.setNewData(mIconList);
    }

    //设置ServeIconList类型数据,并根据返回的title绑定对应的视图的数据
    private void bindServeIconListData(BaseViewHolder helper, HomeIndexBean.ItemInfoListBean item, int
            position) {

        RecyclerView recycleView = helper.getView(R.id.recyclerView);
        // Uses its own item layout and, like the home icons, builds a new adapter on each bind.
        HomeIconListAdapter mkillAdapter = new HomeIconListAdapter(R.layout.serveiconlist_item);
        // Four columns, so the eight service icons form two rows of four.
        recycleView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        recycleView.setHasFixedSize(true);
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setItemViewCacheSize(15);

        mkillAdapter.bindToRecyclerView(recycleView);
        mkillAdapter.setOnItemChildClickListener(getOnItemChildClickListener());
        // Built once per adapter, separately from the list in bindIconListData.
        if (mServeIconList == null) {
            mServeIconList = new ArrayList<MineAboutBean>();

            mServeIconList.add(new MineAboutBean(mContext.getString(R.string.serve_icon_title1), R.drawable.service_icon_column_01));
            mServeIconList.add(new MineAboutBean(mContext.getString(R.string.serve_icon_title2), R.drawable.service_icon_column_02));
            mServeIconList.add(new MineAboutBean(mContext.getString(R.string.serve_icon_title3), R.drawable.service_icon_column_03));
            mServeIconList.add(new MineAboutBean(mContext.getString(R.string.serve_icon_title4), R.drawable.service_icon_column_03_1));

            mServeIconList.add(new MineAboutBean(mContext.getString(R.string.serve_icon_title5), R.drawable.service_icon_column_05));
            mServeIconList.add(new MineAboutBean(mContext.getString(R.string.serve_icon_title6), R.drawable.service_icon_column_06));
            mServeIconList.add(new MineAboutBean(mContext.getString(R.string.serve_icon_title7), R.drawable.service_icon_column_07));
            mServeIconList.add(new MineAboutBean(mContext.getString(R.string.serve_icon_title8), R.drawable.service_icon_column_08));
        }
        // The cached list is reused, so later binds do not rebuild the titles from resources.
        mkillAdapter.setNewData(mServeIconList);
    }

    //设置店铺类型数据,并根据返回的title绑定对应的视图的数据
    private void bindShopsTitle(BaseViewHolder helper, HomeIndexBean.ItemInfoListBean item, int position) {
        TextView shopsTitleTv = helper.getView(R.id.shops_title_tv);
        LinearLayout titleLl = helper.getView(R.id.title_ll);
        shopsTitleTv.setTypeface(shopsTitleTv.getTypeface(), 1);
        // Both title rows use one layout; this one sets the shops title text on a white
        // background.
        shopsTitleTv.setText(mContext.getString(R.string.shopsTitle));
        titleLl.setBackground(mContext.getDrawable(R.color.white));
        // The "more" link is routed to the adapter's child-click callback, where the title rows
        // are told apart by position or item.
        helper.addOnClickListener(R.id.goodsMore_tv);

    }

    //设置商品标题类型数据,并根据返回的title绑定对应的视图的数据
    private void bindGoodsTitle(BaseViewHolder helper, HomeIndexBean.ItemInfoListBean item, int position) {
        TextView shopsTitleTv = helper.getView(R.id.shops_title_tv);
        LinearLayout titleLl = helper.getView(R.id.title_ll);
        shopsTitleTv.setTypeface(shopsTitleTv.getTypeface(), 1);
        // Same views as the shops title, but with the goods title text and the gray home
        // background.
        shopsTitleTv.setText(mContext.getString(R.string.goodsTitle));
        titleLl.setBackground(mContext.getDrawable(R.color.home_gray_bg));
        helper.addOnClickListener(R.id.goodsMore_tv);

    }

    //设置店铺列表类型数据,并根据返回的title绑定对应的视图的数据
    private void bindShopsList(BaseViewHolder helper, HomeIndexBean.ItemInfoListBean item, int position) {
        // Nothing is bound for a null or empty list, so a recycled view keeps whatever it showed
        // before.
        if (null != item.itemContentList && item.itemContentList.size() > 0) {
            RecyclerView recyclerView = helper.getView(R.id.spike_content_view);
            // Three columns, matching the six-item cap below, which gives at most two rows of
            // shops.
            final GridLayoutManager layoutManager = new MyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);


            // Removes entries from the end down to index 6, keeping indices 0 to 5; for 9 shops it
            // removes indices 8, 7 and 6. Walking downward keeps the remaining indices valid, and
            // because the row's own list is changed, later binds see it already trimmed.
            for (int i = item.itemContentList.size() - 1; i > 5; i--) {
                if (i > 5) {
                    item.itemContentList.remove(i);
                }
            }

            // The adapter is given the list both here and through setNewData below, and both refer
            // to the trimmed list.
            SpikeContentAdapter spikeContentAdapter = new SpikeContentAdapter
                    (R.layout.homerecycle_shoplist_content, item.itemContentList);
            recyclerView.setAdapter(spikeContentAdapter);
            spikeContentAdapter.setOnItemChildClickListener(getOnItemChildClickListener());
            spikeContentAdapter.setNewData(item.itemContentList);

            // Tapping a shop cell opens that shop's page.
            spikeContentAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the id from the inner adapter's data at the tapped position, so each
                    // entry must be a HomeListBean.ShopsBean.
                    int shopId = ((HomeListBean.ShopsBean) adapter.getData().get(position)).getId();
                    mContext.startActivity(new Intent(mContext, ShopHomeActivity.class).putExtra("shopId", shopId));
                }
            });
        }
    }

    //设置商品列表类型数据,并根据返回的title绑定对应的视图的数据
    private void bindGoodsList(BaseViewHolder helper, HotGoodsBean hotGoodsBean, int position) {
        GeneralRoundFrameLayout pl = helper.getView(R.id.goods_pl);
        ViewGroup.LayoutParams lp = pl.getLayoutParams();

        // Alternates margins by adapter position: even positions get 9 on the left and 20 on the
        // right, odd positions the reverse, each converted from design units. The parity counts
        // every row above, so it depends on how many rows come before the goods list.
        if (position % 2 == 0) {
            ViewGroup.MarginLayoutParams params = null;
            // Existing margin params are changed in place; other params are copied into new margin
            // params so width and height carry over.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                // lp就是一开始的LayoutParams对象
                params = (ViewGroup.MarginLayoutParams) lp;
            } else {
                params = new ViewGroup.MarginLayoutParams(lp);
            }
            // Left 9, top 0, right 20, bottom 18 design units, converted to pixels by AutoSize.
            params.setMargins(AutoSizeUtils.mm2px(mContext, 9f), 0, AutoSizeUtils.mm2px(mContext, 20f), AutoSizeUtils.mm2px(mContext, 18f));
            pl.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = null;
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                // lp就是一开始的LayoutParams对象
                params = (ViewGroup.MarginLayoutParams) lp;
            } else {
                params = new ViewGroup.MarginLayoutParams(lp);
            }
            // Mirror of the even case: left 20, right 9, with the same zero top and 18 bottom.
            params.setMargins(AutoSizeUtils.mm2px(mContext, 20f), 0, AutoSizeUtils.mm2px(mContext, 9f), AutoSizeUtils.mm2px(mContext, 18f));
            pl.setLayoutParams(params);
        }

        // Animated images such as GIFs start playing once loaded, because auto-play is turned on
        // in this controller.
        AbstractDraweeController conImg = Fresco.newDraweeControllerBuilder()
                .setUri(hotGoodsBean.getImage())
                .setAutoPlayAnimations(true)
                .build();
        ExpandImageView iconImg = helper.getView(R.id.recommended_img);
        iconImg.setController(conImg);


        // The name goes through MyUtil.isNotEmptyString before it is shown, and the price is
        // formatted by MoneyUtil.
        helper.setText(R.id.recommended_title, MyUtil.isNotEmptyString(hotGoodsBean.getName()));
        helper.setText(R.id.recommended_price, MoneyUtil.formatMoney(hotGoodsBean.getPrice()));
        // Both the card body and the cart icon report to the adapter's child-click callback, which
        // must tell them apart by view id.
        helper.addOnClickListener(R.id.goodsShow_ll);
        helper.addOnClickListener(R.id.cart_img);

    }

    //设置Card类型数据,并根据返回的title绑定对应的视图的数据
    private void bindCardListData(BaseViewHolder helper, HomeCardItemBean homeCardItemBean, int
            position) {

        // Overwrites the shared field, so with several card rows only the last bound carousel is
        // reached by the page listener.
        mBanner = helper.getView(R.id.banner_card);
        mBanner.setAdapter(new MultipleTypesAdapter(mContext, homeCardItemBean.getVideoList()))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Same rule as the top banner: on a real page change, pause the adapter's
                        // reported holder if it is a VideoHolder, then remember the page.
                        if (lastPosition != position) {
                            RecyclerView.ViewHolder viewHolder = mBanner.getAdapter().getViewHolder();
                            if (viewHolder instanceof VideoHolder) {
                                ((VideoHolder) viewHolder).player.onVideoPause();
                            }
                            lastPosition = position;
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

        View bannerCard = helper.getView(R.id.banner_card);
        //促销专区
        List<HotGoodsBean> goodsList = homeCardItemBean.getPromotionList();
        // Only the first two promotion goods are shown; any further entries are looped over but
        // ignored, and a list with fewer than two leaves the missing slot unset.
        if (null != goodsList) {
            for (int i = 0; i < goodsList.size(); i++) {
                // The left item also shows its price after a prefix string; the right item shows
                // only its image.
                if (i == 0) {
                    final HotGoodsBean hotGoodsBeanLeft = (HotGoodsBean) goodsList.get(i);
                    Glide.with(mContext).load(hotGoodsBeanLeft.getImage()).into((ImageView)helper.getView(R.id.group_image1_iv));
                    ((TextView)helper.getView(R.id.group_image1_price_tv)).setText(mContext.getString(R.string.company_home_group_image1_price_left) + hotGoodsBeanLeft.getPrice());
                    // Each image opens the goods detail page with the item's id, after the
                    // double-click guard.
                    helper.getView(R.id.group_image1_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (NoDoubleClickUtils.isDoubleClick()) {
                                return;
                            }
                            mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class)
                                    .putExtra("id", hotGoodsBeanLeft.getId()));
                        }
                    });
                } else if (i == 1) {
                    final HotGoodsBean hotGoodsBeanRight = (HotGoodsBean) goodsList.get(i);
                    Glide.with(mContext).load(hotGoodsBeanRight.getImage()).into((ImageView)helper.getView(R.id.group_image2_iv));
                    helper.getView(R.id.group_image2_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (NoDoubleClickUtils.isDoubleClick()) {
                                return;
                            }
                            mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class)
                                    .putExtra("id", hotGoodsBeanRight.getId()));
                        }
                    });
                }
            }
        }

        //新品专区
        List<HotGoodsBean> newGoodList = homeCardItemBean.getNewList();
        // New goods follow the same two-slot rule as the promotions: index 0 fills the first
        // image, index 1 the second, and the rest are skipped.
        if (null != newGoodList) {
            for (int i = 0; i < newGoodList.size(); i++) {
                if (i == 0) {
                    final HotGoodsBean hotGoodsBean1 = (HotGoodsBean) newGoodList.get(i);
                    Glide.with(mContext).load(hotGoodsBean1.getImage()).into((ImageView)helper.getView(R.id.new_image1_iv));
                    // Tapping opens the goods detail page with this item's id; repeated taps are
                    // filtered by the double-click guard.
                    helper.getView(R.id.new_image1_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (NoDoubleClickUtils.isDoubleClick()) {
                                return;
                            }
                            mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id", hotGoodsBean1
                                    .getId()));
                        }
                    });
                } else if (i == 1) {
                    final HotGoodsBean hotGoodsBean2 = (HotGoodsBean) newGoodList.get(i);
                    Glide.with(mContext).load(hotGoodsBean2.getImage()).into((ImageView)helper.getView(R.id.new_image2_iv));
                    helper.getView(R.id.new_image2_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (NoDoubleClickUtils.isDoubleClick()) {
                                return;
                            }
                            mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id", hotGoodsBean2
                                    .getId()));
                        }
                    });
                }
            }
        }

        // Both "more" links go to the adapter's child-click callback, where the view id tells them
        // apart.
        helper.addOnClickListener(R.id.new_more_ll);
        helper.addOnClickListener(R.id.promotion_more_ll);
    }


    //    设置跨度比例
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Each item chooses its own span; the total number of columns comes from the outer grid
        // layout manager.
        return mData.get(position).getSpanSize();

    }

    /**
     * These callbacks fire only after the adapter is added as an observer to a lifecycle owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        // Releases every video player the manager tracks, not only those created by this adapter.
        GSYVideoManager.releaseAllVideos();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner owner) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(LifecycleOwner owner) {
        // The state is saved before playback pauses, so setResume can later tell whether video was
        // already paused by the user.
        setPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner) {
        setResume();
    }

    public void setPause() {
        // Asks the video manager for its current listener; anything other than a GSYVideoView
        // records state 0.
        Object current = GSYVideoManager.instance().listener();
        mCurrentState = current instanceof GSYVideoView ? ((GSYVideoView) current).getCurrentState() : 0;
        // Pauses through the manager, which acts on whichever video is active.
        GSYVideoManager.onPause();
    }

    /**
     * Reads the state saved by setPause; before any pause it is still 0, so the pause check
     * passes.
     */
    public void setResume() {
        // 5 为暂停状态
        if (mCurrentState != GSYVideoView.CURRENT_STATE_PAUSE) {
            // Playback resumes only when the saved state was not paused and
            // MainActivity.getmPoistion() returns 0.
            if (MainActivity.getmPoistion() == 0)
                GSYVideoManager.onResume(false);
        }
    }
}
