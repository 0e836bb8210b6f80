/*
 * Tests the goods detail page against a fake server. `open` starts the page for one goods id and
 * waits until the detail list has its five rows: media, goods info, shop and reviews are the rows
 * the tests read. `row` scrolls a position into view and waits for its view. The spec dialog is
 * driven for add-to-cart and buy-now, including the count limits, and the page's actions are
 * checked both signed out and signed in. The tests then follow the page's links to the cart, the
 * chat service, the map, the reviews and their picture and video viewers.
 */
package com.obmetia.songfu.goods;

import static com.obmetia.songfu.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.TestServer;
import com.obmetia.songfu.activity.BuyCartActivity;
import com.obmetia.songfu.activity.EvaluateDetailActivity;
import com.obmetia.songfu.activity.GoodsDetailActivity;
import com.obmetia.songfu.activity.ImageListShowActivity;
import com.obmetia.songfu.activity.OrderComfirmActivity;
import com.obmetia.songfu.activity.VideoShowActivity;
import com.obmetia.songfu.bean.CollectBean;
import com.obmetia.songfu.model.CollectListModel;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import songfu.server.FakeServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    private FakeServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // The position is held by the application, not by an activity, so what one test sets would
        // otherwise still be there in the next test.
        MyApplication.setLatitude("");
        MyApplication.setLongitude("");
    }

    private static GoodsDetailActivity open(int id) throws Exception {
        // The goods id travels as an int extra named "id".
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", id)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TestServer.await(() -> rv.getAdapter().getItemCount() == 5);
        return a;
    }

    /** The row at this position of the detail list, scrolled into view. */
    private static View row(GoodsDetailActivity a, int position) throws Exception {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Only rows on screen exist, so the list is scrolled first and the row is read once the
        // layout manager has placed it.
        rv.scrollToPosition(position);
        TestServer.await(() -> rv.getLayoutManager().findViewByPosition(position) != null);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Depth first, in child order, and `v` itself is included. The list therefore comes back in
     * on-screen tree order, which the review test relies on to tell the first slide from the
     * second.
     */
    private static void findAll(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findAll(((ViewGroup) v).getChildAt(i), id, out);
    }

    @Test
    public void pickSpecAndCountAddToCartAndFindItInCart() throws Exception {
        TestServer.signIn(server, "13800001401", "abc123");
        // At latitude 30.657°, 0.02° of longitude is about 111.3 km × cos 30.657° × 0.02 ≈ 1.9 km,
        // which is the distance the shop row shows.
        MyApplication.setLatitude("30.6570"); // the user's position, 0.02° west of the shop
        MyApplication.setLongitude("104.0610");
        GoodsDetailActivity a = open(3);
        assertEquals("1/2", text(row(a, 0), R.id.number_tv)); // first of its video and picture
        assertTrue(visibleTexts(row(a, 1)).containsAll(Arrays.asList("四川麻辣牛肉干", "¥33.00", "品牌：蜀香")));
        View shop = row(a, 2);
        // The shop row also embeds a map view.
        assertTrue(visibleTexts(shop).containsAll(Arrays.asList("蜀味特产店", "距您1.9km")));
        assertTrue(shop.findViewById(R.id.map) instanceof MapView);

        // Adding to the cart first opens the spec dialog.
        click(a.findViewById(R.id.add_tv));
        Dialog d = ShadowDialog.getLatestDialog();
        View dv = d.getWindow().getDecorView();
        click(find(dv, "五香"));
        click(find(dv, "500g"));
        // Two increments and one decrement, tapped directly without the filter delay, leave a
        // count of 2.
        d.findViewById(R.id.add_goods_numberAdd_iv).performClick();
        d.findViewById(R.id.add_goods_numberAdd_iv).performClick();
        d.findViewById(R.id.add_goods_numberReduce_iv).performClick();
        assertTrue(visibleTexts(dv).toString(), visibleTexts(dv).containsAll(Arrays.asList("¥62.00", "已选：“五香”“500g”", "2")));
        click(d.findViewById(R.id.add_goods_add_tv));
        // The dialog closes itself after a successful add, before the toast is read.
        TestServer.await(() -> !d.isShowing());
        assertEquals("加入购物车成功", toast());

        click(a.findViewById(R.id.cart_ll));
        Activity cart = TestServer.open(a, BuyCartActivity.class);
        // The cart line shows the brand, then each chosen spec value, separated by semicolons.
        TestServer.await(() -> visibleTexts(cart.getWindow().getDecorView()).contains("品牌:蜀香;五香;500g"));
        List<String> shown = visibleTexts(cart.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("蜀味特产店", "四川麻辣牛肉干", "¥62.00", "2")));
    }

    @Test
    public void countStaysAtTheSpecMinimumAndBuyNowCarriesIt() throws Exception {
        TestServer.signIn(server, "13800001402", "abc123");
        GoodsDetailActivity a = open(4);
        click(a.findViewById(R.id.buy_tv));
        Dialog d = ShadowDialog.getLatestDialog();
        View dv = d.getWindow().getDecorView();
        TextView count = d.findViewById(R.id.add_goods_numberShow_tv);
        // Decrementing at a count of 1 leaves it at 1.
        d.findViewById(R.id.add_goods_numberReduce_iv).performClick();
        assertEquals("1", count.getText().toString());
        // Confirming with no spec picked keeps the dialog open and asks for one.
        click(d.findViewById(R.id.add_goods_add_tv));
        assertEquals("请选择规格", toast());
        assertTrue(d.isShowing());

        // This spec has a minimum of 2, so picking it lifts the count to 2. A decrement then
        // cannot go below that minimum, and an increment takes the count to 3.
        click(find(dv, "250g礼盒"));
        assertEquals("2", count.getText().toString());
        assertTrue(visibleTexts(dv).contains("2件起购"));
        d.findViewById(R.id.add_goods_numberReduce_iv).performClick();
        assertEquals("2", count.getText().toString());
        d.findViewById(R.id.add_goods_numberAdd_iv).performClick();
        assertEquals("3", count.getText().toString());
        click(d.findViewById(R.id.add_goods_add_tv));
        // Buy-now starts the confirm page directly, and the intent's `goodsStr` carries goods id 4
        // and the count 3.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderComfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4:401:3", next.getStringExtra("goodsStr"));
        assertFalse(d.isShowing());
    }

    @Test
    public void loggedOutActionsShowTheLoginHint() throws Exception {
        // No sign-in here, so every action that needs an account must stop at a login hint.
        GoodsDetailActivity a = open(1);
        click(a.findViewById(R.id.collect_iv));
        assertEquals("您还没有登录", toast());
        click(a.findViewById(R.id.service_ll));
        assertEquals("请先登录", toast());
        click(a.findViewById(R.id.add_tv));
        Dialog d = ShadowDialog.getLatestDialog();
        // A spec is picked first, so that the add reaches the login check instead of stopping at
        // the spec check.
        click(find(d.getWindow().getDecorView(), "10斤"));
        click(d.findViewById(R.id.add_goods_add_tv));
        assertEquals("您还没有登录", toast());
        assertTrue(d.isShowing());
    }

    @Test
    public void collectShareChatMapAndReviews() throws Exception {
        TestServer.signIn(server, "13800001403", "abc123");
        GoodsDetailActivity a = open(3);
        // The first tap collects the goods; the second tap, on the same icon, removes it again.
        click(a.findViewById(R.id.collect_iv));
        TestServer.await(() -> "收藏成功".equals(toast()));
        TestServer.Reply<CollectBean> collects = TestServer.call(o -> new CollectListModel().getCollectList(o));
        // The server's collect list holds goods 3, the one this page shows.
        assertEquals(3, collects.data.getItems().get(0).getGoods().getId());
        click(a.findViewById(R.id.collect_iv));
        // The removal is confirmed on the server: the list is polled until it is empty.
        TestServer.await(() -> TestServer.<CollectBean>call(o -> new CollectListModel().getCollectList(o)).data.getItems().isEmpty());

        click(a.findViewById(R.id.share_iv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wx_ll));
        assertEquals("您还没有安装微信", toast());
        click(a.findViewById(R.id.service_ll));
        // Opening the service chat creates a recent contact for shop 3 in the messaging SDK.
        assertEquals("shop_3", NIMClient.getService(MsgService.class).queryRecentContactsBlock(1).get(0).getContactId());

        click(row(a, 2).findViewById(R.id.jumpTo_iv));
        // With no map app installed, the jump shows only a message and a cancel button.
        assertEquals(Arrays.asList("您还没有安装地图应用", "取消"), visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ShadowDialog.getLatestDialog().dismiss();

        View reviews = row(a, 3);
        assertTrue(visibleTexts(reviews).containsAll(Arrays.asList("商品1评价", "够辣够味")));
        click(reviews.findViewById(R.id.evaluate_more_tv));
        Activity e = TestServer.open(a, EvaluateDetailActivity.class);
        RecyclerView list = e.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        ((OnLoadMoreListener) e).onLoadMore(e.findViewById(R.id.refreshLayout));
        Thread.sleep(300);
        TestServer.await(() -> true);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(e.getWindow().getDecorView()).containsAll(Arrays.asList("商品1评价", "赵**", "够辣够味")));

        List<View> slides = new ArrayList<>();
        // Review media are collected in tree order; the first is a picture and the second a video.
        findAll(list, R.id.image_iv, slides);
        click(slides.get(0));
        Activity pictures = TestServer.open(e, ImageListShowActivity.class);
        // The picture viewer gets the image's full URL on the fake server.
        assertEquals(server.baseUrl() + "img/g3.png", pictures.getIntent().getStringArrayListExtra("imageList").get(0));
        assertTrue(pictures.getWindow().getDecorView().findViewById(R.id.view_image_watcher) != null);
        click(slides.get(1));
        Activity video = TestServer.open(e, VideoShowActivity.class);
        // The video slide opens the player on the video's URL.
        assertEquals(server.baseUrl() + "video/g3.mp4", ((GSYVideoView) video.findViewById(R.id.player)).getUrl());
    }
}
