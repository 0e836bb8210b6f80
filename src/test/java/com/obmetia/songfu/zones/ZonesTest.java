/*
 * Checks the Home tab's zone icons under Robolectric, with a server started per test and no
 * sign-in. Each test opens MainActivity once ten visible all_ll entries exist and taps one of them
 * by index. The open helper then builds the started screen from its intent and waits for the
 * expected texts. The purchase zone must list its goods and categories and not show a non-purchase
 * good. The services zone opens restaurants, a restaurant's detail, the hotel and ticket screens,
 * and its more link finishes with a result that switches MainActivity to the shop tab.
 */
package com.obmetia.songfu.zones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.obmetia.songfu.R;
import com.obmetia.songfu.TestServer;
import com.obmetia.songfu.activity.CompanyHomeActivity;
import com.obmetia.songfu.activity.HotelActivity;
import com.obmetia.songfu.activity.MainActivity;
import com.obmetia.songfu.activity.RepastActivity;
import com.obmetia.songfu.activity.RepastDetailActivity;
import com.obmetia.songfu.activity.ServeActivity;
import com.obmetia.songfu.activity.TicketActivity;
import com.obmetia.songfu.fragment.ShopHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import songfu.server.FakeServer;

/** The Home tab's purchase and services icons: purchase goods and their categories; restaurants, hotel, tickets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ZonesTest {

    private FakeServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void purchaseZoneListsPurchaseGoodsAndTheirCategories() throws Exception {
        MainActivity main = home();
        // Index 4 among the visible all_ll entries in layout order.
        views(main, R.id.all_ll).get(4).performClick(); // the purchase zone
        Activity company = open(CompanyHomeActivity.class, main, "水果", "零食特产", "厨具", "蒙顶甘露绿茶 礼盒", "德式不锈钢菜刀", "阿克苏冰糖心苹果 整箱", "沪上家居馆");
        // Texts are read from the visible views only, so a good present but hidden would also pass
        // this check.
        assertFalse(texts(company).contains("烟台红富士苹果 5斤装")); // not a purchase good
    }

    @Test
    public void servicesZoneOpensItsServicesAndSendsTheUserToTheShopsTab() throws Exception {
        MainActivity main = home();
        views(main, R.id.all_ll).get(2).performClick(); // the services zone
        Activity serve = open(ServeActivity.class, main, "餐饮美食", "酒店住宿", "交通票务", "推荐店铺", "烟台红富士苹果 5斤装");
        views(serve, R.id.all_ll).get(0).performClick();
        Activity repast = open(RepastActivity.class, serve, "瑞幸咖啡", "西贝莜面村", "老乡鸡", "海底捞");
        ((View) views(repast, R.id.name_tv).get(1).getParent()).performClick();
        // The detail must show exactly these four texts in this order: name, score, unit and
        // distance.
        assertEquals(Arrays.asList("西贝莜面村", "4.9", "分", "200m"), texts(open(RepastDetailActivity.class, repast)));
        // serve is still alive, so the remaining icons are tapped on it, and each open takes the
        // intent that tap just started.
        views(serve, R.id.all_ll).get(1).performClick();
        open(HotelActivity.class, serve, "酒店住宿", "入住", "离店", "查找酒店");
        views(serve, R.id.all_ll).get(2).performClick();
        open(TicketActivity.class, serve, "交通票务", "飞机票", "出发城市", "到达城市", "查询");

        views(serve, R.id.goodsMore_tv).get(0).performClick(); // 推荐店铺's 更多: result 6 back to MainActivity
        assertTrue(serve.isFinishing());
        // serve's result is delivered to main by hand with serve's own intent, because Robolectric
        // does not pass it back on finish.
        shadowOf(main).receiveResult(serve.getIntent(), shadowOf(serve).getResultCode(), null);
        assertTrue(((RadioButton) main.findViewById(R.id.shop_rb)).isChecked());
        TestServer.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShopHomeFragment && f.isVisible()));
    }

    private static MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ten visible all_ll entries mark that the Home icons have loaded.
        TestServer.await(() -> views(main, R.id.all_ll).size() == 10);
        return main;
    }

    private static List<View> views(Activity a, int id) {
        return views(a.getWindow().getDecorView(), id);
    }

    /** The visible views with this id, in layout order. */
    private static List<View> views(View v, int id) {
        List<View> out = new ArrayList<>();
        if (v.getVisibility() == View.VISIBLE && v.getId() == id) out.add(v);
        // A view that is not visible is skipped together with its whole subtree, so children of a
        // GONE or INVISIBLE parent are never returned even if they are visible themselves.
        if (v.getVisibility() == View.VISIBLE && v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), id));
        return out;
    }

    private static List<String> texts(Activity a) {
        return TestServer.visibleTexts(a.getWindow().getDecorView());
    }

    /** The screen the last click started, once it shows these texts (and the click guard has passed). */
    private static Activity open(Class<? extends Activity> c, Activity from, String... shows) throws Exception {
        // It fails if the last click started nothing or started a different screen.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, i).setup().get();
        TestServer.await(() -> texts(a).containsAll(Arrays.asList(shows)));
        // Moves the clock on 600 ms so that the 500 ms click guard has passed before the next
        // click.
        TestServer.idleFor(600);
        return a;
    }
}
