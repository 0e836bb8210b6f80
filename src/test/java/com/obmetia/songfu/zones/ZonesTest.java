package com.obmetia.songfu.zones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.obmetia.songfu.R;
import com.obmetia.songfu.TestServer;
import com.obmetia.songfu.activity.CompanyHomeActivity;
import com.obmetia.songfu.activity.MainActivity;
import com.obmetia.songfu.activity.RepastActivity;
import com.obmetia.songfu.activity.RepastDetailActivity;
import com.obmetia.songfu.activity.ServeActivity;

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

/** The Home tab's purchase and services icons: purchase goods and their categories; the restaurants. */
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
    public void purchaseZoneListsPurchaseGoodsAndServicesZoneOpensARestaurant() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> views(main, R.id.all_ll).size() == 10);
        views(main, R.id.all_ll).get(4).performClick(); // the purchase zone
        Activity company = open(CompanyHomeActivity.class, main, "水果", "零食特产", "厨具", "蒙顶甘露绿茶 礼盒", "德式不锈钢菜刀", "阿克苏冰糖心苹果 整箱", "沪上家居馆");
        assertFalse(texts(company).contains("烟台红富士苹果 5斤装")); // not a purchase good
        views(main, R.id.all_ll).get(2).performClick(); // the services zone
        Activity serve = open(ServeActivity.class, main, "餐饮美食", "酒店住宿", "交通票务", "推荐店铺", "烟台红富士苹果 5斤装");
        views(serve, R.id.all_ll).get(0).performClick();
        Activity repast = open(RepastActivity.class, serve, "瑞幸咖啡", "西贝莜面村", "老乡鸡", "海底捞");
        ((View) views(repast, R.id.name_tv).get(1).getParent()).performClick();
        assertEquals(Arrays.asList("西贝莜面村", "4.9", "分", "200m"), texts(open(RepastDetailActivity.class, repast)));
    }

    private static List<View> views(Activity a, int id) {
        return views(a.getWindow().getDecorView(), id);
    }

    /** The visible views with this id, in layout order. */
    private static List<View> views(View v, int id) {
        List<View> out = new ArrayList<>();
        if (v.getVisibility() == View.VISIBLE && v.getId() == id) out.add(v);
        if (v.getVisibility() == View.VISIBLE && v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), id));
        return out;
    }

    private static List<String> texts(Activity a) {
        return TestServer.visibleTexts(a.getWindow().getDecorView());
    }

    /** The screen the last click started, once it shows these texts (and the click guard has passed). */
    private static Activity open(Class<? extends Activity> c, Activity from, String... shows) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, i).setup().get();
        TestServer.await(() -> texts(a).containsAll(Arrays.asList(shows)));
        TestServer.idleFor(600);
        return a;
    }
}
