/*
 * Binds the rows of a product detail list, one layout per item type: convert reads each item's
 * itemType and casts its mBeanData to the bean that binder expects. The binders fill a card banner
 * with a page counter, the product info, a shop row with a distance span and a map, a nested
 * review list, and a web view of rich text. The banner, web view and map view bound most recently
 * are kept in fields, so the pause, resume and destroy hooks of the lifecycle observer reach those
 * instances. A weak handler message injects a script that makes web images clickable. callJs
 * registers the bridge that script calls to open a full-screen image list.
 */
package com.obmetia.songfu.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.ImageListShowActivity;
import com.obmetia.songfu.bean.CommentBean;
import com.obmetia.songfu.bean.GoodsDetailBean;
import com.obmetia.songfu.bean.GoodsDetailIndexBean;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseMultiItemQuickAdapter;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.common.PositionChangedListener;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.ui.ExpandImageView;
import com.obmetia.songfu.ui.SampleCoverVideo;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.viewholder.VideoHolder;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.just.agentweb.AgentWeb;
import com.minminaya.widget.GeneralRoundFrameLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * @类名:GoodsDetailRecycleAdapter
 * @类描述: 商品详情多类型adapter
 */
public class GoodsDetailRecycleAdapter extends BaseMultiItemQuickAdapter<GoodsDetailIndexBean.ItemInfoListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    private BaseActivity mBaseActivity;

    /**
     * Last banner page index seen by onPageSelected; a switch to a different index pauses video
     * playback.
     */
    private int lastPosition;
    private Banner mBanner;
    private int maxHasLoadPosition;
    /**
     * Player state saved in onPause and checked in onResume, so a video the user had paused is not
     * restarted.
     */
    private int mCurrentState;
    /**
     * Told the position of every row as it is bound, before the row's own binder runs.
     */
    private PositionChangedListener listener;
    private CountDownTimer timer;
    /**
     * Only the most recently bound web view and map view are kept, so the lifecycle hooks act on
     * those instances and no earlier ones.
     */
    private WebView mWebView;
    private AgentWeb mAgentWeb;
    private MapView mMapView;
    /**
     * Set once at construction; decides whether company_tv is shown in the product info row.
     */
    private boolean mIs_purchase;
    private SampleCoverVideo player;

    public GoodsDetailRecycleAdapter(BaseActivity mBaseActivity, boolean is_purchase) {
        this.mBaseActivity = mBaseActivity;

        this.mIs_purchase = is_purchase;

        // The adapter is its own span lookup, so each row's width in a grid comes from getSpanSize
        // below.
        setSpanSizeLookup(this);

        //卡片
        addItemType(65313, R.layout.goodsdetail_item_card);
        //商品信息
        addItemType(65314, R.layout.goodsdetail_item_goodsmsg);
        //店铺
        addItemType(65315, R.layout.goodsdetail_item_shopsmsg);
        //评价
        addItemType(65317, R.layout.goodsdetail_item_evaluate);
        //商品详情
        addItemType(65318, R.layout.goodsdetail_item_goodsdetail);
    }

    public void setListener(PositionChangedListener listener) {
        this.listener = listener;
    }

    public void resetMaxHasLoadPosition() {
        maxHasLoadPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder viewholder, GoodsDetailIndexBean.ItemInfoListBean item, int position) {
        // The listener is called for every bound row, whatever its type.
        if (null != listener) {
            listener.currentPosition(position);
        }
        // mBeanData is cast by item type, so a bean that does not match its type throws
        // ClassCastException; item types not listed here are left unbound.
        if (item.itemType == 65313) {
            bindCardListData(viewholder, item, position);
        } else if (item.itemType == 65314) {
            bindGoodsMsg(viewholder, (GoodsDetailBean) item.mBeanData, position);
        } else if (item.itemType == 65315) {
            bindShopsMsg(viewholder, (GoodsDetailBean.ShopBean) item.mBeanData, position);
        } else if (item.itemType == 65317) {
            bindEvaluateDetail(viewholder, (CommentBean) item.mBeanData, position);
        } else if (item.itemType == 65318) {
            // For this type the item's title string, not a bean, is the content handed to the web
            // view.
            bindGoodsDetail(viewholder, item.title, position);
        }
    }

    /**
     * 评价
     *
     * @param helper
     * @param bean
     */
    private void bindEvaluateDetail(BaseViewHolder helper, CommentBean bean, int position) {
        ((TextView) helper.getView(R.id.evaluate_title_tv)).setText(mContext.getString(R.string.evaluate_left) + bean.getMeta().getTotal() + mContext.getString(R.string.evaluate_right));
        ((TextView) helper.getView(R.id.evaluate_more_tv)).setText(mContext.getString(R.string.evaluate_look_left) + bean.getMeta().getTotal() + mContext.getString(R.string.evaluate_look_right));
        // A new EvaluateAdapter and layout manager are set on each bind, so a recycled row never
        // keeps the previous review list.
        RecyclerView evaluate_rv = helper.getView(R.id.evaluate_rv);

        helper.addOnClickListener(R.id.evaluate_more_tv);
        EvaluateAdapter adapter = new EvaluateAdapter(R.layout.evaluate_item_layout);
        evaluate_rv.setLayoutManager(new LinearLayoutManager(mContext));
        evaluate_rv.setAdapter(adapter);
        // The nested list reuses the outer child-click listener, so clicks inside review items
        // reach the same handler as the outer rows.
        adapter.setOnItemChildClickListener(getOnItemChildClickListener());
        adapter.setNewData(bean.getItems());
    }

    /**
     * 商品详情
     *
     * @param helper
     * @param url
     */
    private void bindGoodsDetail(BaseViewHolder helper, String url, int position) {
        WebView webview = (WebView) helper.getView(R.id.meetingDetail_ll);
        // Kept so onPause, onResume and onDestroy can reach this web view.
        mWebView = webview;
        MyUtil.setWebviewLoadRichText(webview, url);
    }


    /**
     * 店铺
     *
     * @param helper
     * @param item
     */
    private void bindShopsMsg(BaseViewHolder helper, GoodsDetailBean.ShopBean item, int position) {
        Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.icon_iv));
        ((TextView) helper.getView(R.id.shops_tv)).setText(MyUtil.isNotEmptyString(item.getName()));
        // The prefix text comes first and the distance after it, so the span covers only the
        // distance; for example, a prefix of length 3 and a distance of "1.2km" colour characters
        // 3 to 8. getDistance must be non-null because its length is read.
        SpannableString distance = new SpannableString(mContext.getString(R.string.goodsDetail_position) + item.getDistance());
        distance.setSpan(new ForegroundColorSpan(Color.parseColor(mContext.getString(R.string.baseColor))), mContext.getString(R.string.goodsDetail_position).length(),
                mContext.getString(R.string.goodsDetail_position).length() + item.getDistance().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) helper.getView(R.id.position_tv)).setText(distance);
        ((TextView) helper.getView(R.id.address_tv)).setText(MyUtil.isNotEmptyString(item.getAddress()));
        // Only grades 1 to 3 set an icon; any other grade leaves whatever image the recycled view
        // already had.
        setShopLevel(item.getGrade(), helper);
        helper.addOnClickListener(R.id.shopsDetail_v);
        helper.addOnClickListener(R.id.jumpTo_iv);
        MapView mapView = helper.getView(R.id.map);
        // A recycled holder can bring a different MapView. The old one is destroyed and the new
        // one created with no saved state, while rebinding the same view skips onCreate, so each
        // map is created once.
        if (mapView != mMapView) {
            if (mMapView != null) {
                mMapView.onDestroy();
            }
            mMapView = mapView;
            mMapView.onCreate(null);
        }
        // Must run after the swap above because initAMap reads mMapView.
        initAMap(item);
    }

    private void setShopLevel(int grade, BaseViewHolder helper) {
        if (grade == 3) {
            Glide.with(mContext).load(R.drawable.icon_lv_gao).into((ImageView) helper.getView(R.id.level_iv));
        } else if (grade == 2) {
            Glide.with(mContext).load(R.drawable.icon_lv_zhong).into((ImageView) helper.getView(R.id.level_iv));
        } else if (grade == 1) {
            Glide.with(mContext).load(R.drawable.icon_lv_di).into((ImageView) helper.getView(R.id.level_iv));
        }
    }

    private void initAMap(GoodsDetailBean.ShopBean item) {
        AMap mAMap = mMapView.getMap();
        // Clearing first stops markers from piling up each time the row is rebound.
        mAMap.clear();
        // The camera is centred on the shop's coordinates with zoom 15, tilt 0 and bearing 30.
        mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(item.getLat(), item.getLon()), 15, 0, 30)));
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(item.getLat(), item.getLon()));
        markerOption.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.shop_icon_map));
        markerOption.draggable(true);
        mAMap.addMarker(markerOption).showInfoWindow();
        // UI settings are applied once the map has loaded; each bind replaces the previous load
        // listener.
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // 获取 UiSettings 类的对象
                UiSettings uiSettings = mAMap.getUiSettings();
                // 设置指南针的显示,true为显示,false为不显示
                uiSettings.setCompassEnabled(false);
                // 设置比例尺的显示,true为显示,false为不显示
                uiSettings.setScaleControlsEnabled(false);
                // 设置默认定位按钮是否显示,true为显示,false为不显示
                uiSettings.setMyLocationButtonEnabled(false);
                // 设置缩放按钮的显示，true 为显示，false 为隐藏
                uiSettings.setZoomControlsEnabled(false);
                // 设置缩放手势是否可用
                uiSettings.setZoomGesturesEnabled(true);
            }
        });
    }

    /**
     * 商品信息
     *
     * @param helper
     * @param item
     */
    private void bindGoodsMsg(BaseViewHolder helper, GoodsDetailBean item, int position) {
        ((TextView) helper.getView(R.id.goodsTitle_tv)).setText(MyUtil.isNotEmptyString(item.getName()));
        ((TextView) helper.getView(R.id.goodsBrand_tv)).setText(mContext.getString(R.string.goodsDetail_brand) + item.getBrand());
        ((TextView) helper.getView(R.id.goodsSales_tv)).setText(mContext.getString(R.string.goodsDetail_sales) + mContext.getString(R.string.space) + String.valueOf(item.getBuy_num()));
        ((TextView) helper.getView(R.id.price_tv)).setText(mContext.getString(R.string.rmb) + MoneyUtil.formatMoney(item.getPrice()));
        // The company label is visible only when the adapter was built with is_purchase true.
        if (mIs_purchase) {
            ((TextView) helper.getView(R.id.company_tv)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) helper.getView(R.id.company_tv)).setVisibility(View.GONE);
        }
    }

    /**
     * 店铺信息标题
     *
     * @param viewholder
     * @param item
     */
    private void bindShopsTitle(BaseViewHolder viewholder, GoodsDetailIndexBean.ItemInfoListBean item, int position) {
        // Renders a bold shop title on a white background.
        TextView title = viewholder.getView(R.id.shops_title_tv);
        LinearLayout title_ll = viewholder.getView(R.id.title_ll);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        title.setText(mContext.getString(R.string.shopsTitle));
        title_ll.setBackground(mContext.getDrawable(R.color.white));
    }

    /**
     * 推荐商品列表
     *
     * @param holder
     * @param item
     */
    private void bindGoodsList(BaseViewHolder holder, HotGoodsBean item, int position) {
        GeneralRoundFrameLayout goodsLayout = holder.getView(R.id.goods_pl);
        //动态设置布局内容
        ViewGroup.LayoutParams layoutParams = goodsLayout.getLayoutParams();
        // Even positions get a 9 left and 20 right margin, odd positions the reverse, with 0 top
        // and 18 bottom, all converted by mm2px; for example, position 4 is even and gets the 9/20
        // pair, so the two columns mirror each other.
        if (position % 2 == 0) {
            ViewGroup.MarginLayoutParams mlp;
            // Params that lack margins are copied into new MarginLayoutParams before the margins
            // are set.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams){
                mlp = (ViewGroup.MarginLayoutParams) layoutParams;
            }else {
                mlp = new ViewGroup.MarginLayoutParams(layoutParams);
            }
            mlp.setMargins(AutoSizeUtils.mm2px(mContext, 9), 0, AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 18));
            goodsLayout.setLayoutParams(mlp);
        } else {
            ViewGroup.MarginLayoutParams mlp;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams){
                mlp = (ViewGroup.MarginLayoutParams) layoutParams;
            }else {
                mlp = new ViewGroup.MarginLayoutParams(layoutParams);
            }
            mlp.setMargins(AutoSizeUtils.mm2px(mContext, 20), 0, AutoSizeUtils.mm2px(mContext, 9), AutoSizeUtils.mm2px(mContext, 18));
            goodsLayout.setLayoutParams(mlp);
        }
        // The Fresco controller autoplays, so animated images start without a tap.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(item.getImage())
                .setAutoPlayAnimations(true) //自动播放
                .build();
        ((ExpandImageView) holder.getView(R.id.recommended_img)).setController(controller);
        holder.setText(R.id.recommended_title, MyUtil.isNotEmptyString(item.getName()));
        holder.setText(R.id.recommended_price, MoneyUtil.formatMoney(item.getPrice()));

        holder.addOnClickListener(R.id.goodsShow_ll);
    }

    private void bindCardListData(BaseViewHolder holder, GoodsDetailIndexBean.ItemInfoListBean item, int position) {
        mBanner = (Banner) holder.getView(R.id.banner_card);
        final TextView number_tv = (TextView) holder.getView(R.id.number_tv);
        // The title holds the banner repeat count as a number; an empty title gives 0, and a
        // non-numeric title throws NumberFormatException.
        int repeatCount = StringUtil.isNotEmpty(item.title) ? Integer.valueOf(item.title) : 0;
        // The banner adapter gets the item's content list and the repeat count; the page listener
        // keeps the video and the counter in step with the visible page.
        mBanner.setAdapter(new GoodsMultipleTypesAdapter(mContext, item.itemContentList, repeatCount)).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Video is paused only when the page really changes, not when the same index is
                // selected again.
                if (lastPosition != position) {
                    GSYVideoManager.onPause();
                    lastPosition = position;
                }
                // The int addition runs before the string concatenation, so the counter reads as
                // page number over total; for example, the third of five pages shows 3, the slash
                // string, then 5.
                number_tv.setText(mBanner.getCurrentItem()+1 + mContext.getString(R.string.slash) + item.itemContentList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the counter at bind time, because no page event has fired yet.
        number_tv.setText(mBanner.getCurrentItem()+1 + mContext.getString(R.string.slash) + item.itemContentList.size());
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Each item carries its own span size; position must be a valid index into mData.
        int size = mData.get(position).getSpanSize();
        return size;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        // All videos are released before the views are torn down.
        GSYVideoManager.releaseAllVideos();
        if (mWebView != null) {
            // The web view is detached from its parent before being destroyed; JavaScript is
            // turned off and its history cleared first.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Pending messages are dropped so a queued message cannot reach setWebImageClick with a
        // destroyed web view.
        if (mhandler != null) {
            mhandler.removeCallbacksAndMessages(null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(LifecycleOwner owner) {
        if (mBanner != null) {
            // If the banner's current holder plays video, its player and state are saved before
            // pausing, so onResume can tell a user pause from a lifecycle pause.
            RecyclerView.ViewHolder viewHolder = mBanner.getAdapter().getViewHolder();
            if (viewHolder instanceof VideoHolder) {
                player = ((VideoHolder) viewHolder).player;
                mCurrentState = player.getCurrentState();
            }
            GSYVideoManager.onPause();
        }

        if (mWebView != null) {
            mWebView.onPause();
        }
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner) {
        // When the saved player state is paused, only the video resume is skipped; the web view and the
        // map still resume.
        if (mCurrentState != GSYVideoView.CURRENT_STATE_PAUSE) {
            GSYVideoManager.onResume(false);
        }
        if (mWebView != null) {
            mWebView.onResume();
        }
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * The weak handler calls setWebImageClick for messages whose what is 3, and those messages
     * must carry the WebView in obj; any exception is passed to MyApplication.setError instead of
     * propagating.
     */
    private WeakHandler mhandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if(msg.what == 3) {
                    WebView mWebView = (WebView)msg.obj;
                    setWebImageClick(mWebView);
                }
            }catch (Exception e) {
                MyApplication.setError(e);
            }

            return false;
        }
    });

    /**
     * description: 给网页中的图片设置点击事件
     *
     *
     */
    private void setWebImageClick(WebView webView) {
        // The script gathers every img src into one string that starts with "|" and adds "," after
        // each entry; for images a and b this gives "|a,b,". Each image then gets an onclick that
        // passes its own src and that string to jsCallJavaObj.showBigImg.
        webView.loadUrl("javascript:(function(){"
                + "var imgs=document.getElementsByTagName(\"img\");"
                + "var  imgsUrls=\"|\";"
                + "for(var i=0;i<imgs.length;i++) "
                + "{imgsUrls+=imgs[i].src+\",\";}"
                + "for(var i=0;i<imgs.length;i++){"
                + "imgs[i].onclick=function(){"
                + "window.jsCallJavaObj.showBigImg(this.src,imgsUrls);"
                + "}}})()");
    }

    /**
     * description: 点击图片
     *
     */
    private void callJs() {
        // JavaScript is enabled and the bridge is registered under the name "jsCallJavaObj", the
        // same name the injected script calls.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new JsCallJavaObj() {
            @JavascriptInterface
            public void showBigImg(final String src,String sImgUrl) {
                String[] imgUrls = StringUtil.getWebUrls(sImgUrl);
                if (null == imgUrls || imgUrls.length == 0) {
                    return;
                }
                //首个地址带有前缀分隔符，需去掉；同时记录被点击图片的位置
                ArrayList<String> imgUrlList = new ArrayList<>();
                // The clicked index defaults to 0 when no URL equals src; with duplicate URLs the
                // last match wins. For example, entries "|a" and "b" with src "b" give the list a,
                // b and position 1.
                int position = 0;
                for (int i=0 ; i<imgUrls.length; i++) {
                    String imgUrl = imgUrls[i];
                    if (i==0) {
                        imgUrl = imgUrl.substring(1, imgUrl.length());
                    }
                    if (imgUrl.equals(src)) {
                        position = i;
                    }
                    imgUrlList.add(imgUrl);
                }
                // The viewer receives the clicked index as currentItem and the cleaned URLs as
                // imageList.
                Intent intent = new Intent(mContext, ImageListShowActivity.class);
                intent.putExtra("currentItem",position);
                intent.putStringArrayListExtra("imageList", imgUrlList);
                mContext.startActivity(intent);
            }
        },"jsCallJavaObj");
    }

    /**
     * description: 对外方法
     *
     */
    private interface JsCallJavaObj{
        /**
         * Called from page JavaScript with the clicked image URL and the combined URL string.
         */
        void showBigImg(String src, String imgUrls);
    }

    /**
     * The request-based override passes the URL string to the string overload, which returns
     * false, so the WebView itself loads every link.
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl() + "");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    };
}
