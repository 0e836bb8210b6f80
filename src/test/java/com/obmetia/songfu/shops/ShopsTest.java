/*
 * Drives the shop screens under Robolectric against a server started for each test and signed in
 * with one account. The first test goes from the Main screen's shop tab to a storefront and
 * follows it. It then checks the storefront's categories and profile, finds the shop under the
 * Mine tab's followed-shops entry, unfollows it and sees the empty message. The second test
 * collects three goods through GoodsDetailModel, removes two of them in the collect screen's edit
 * mode, and checks that the removal holds in a newly built screen. The helpers fragment, row and
 * has find a fragment, or a list row by its exact text, by searching the view tree.
 */
package com.obmetia.songfu.shops;

import static com.obmetia.songfu.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.TestServer;
import com.obmetia.songfu.activity.CollectActivity;
import com.obmetia.songfu.activity.MainActivity;
import com.obmetia.songfu.activity.ShopDetailActivity;
import com.obmetia.songfu.activity.ShopFocusActivity;
import com.obmetia.songfu.activity.ShopHomeActivity;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.fragment.MineFragment;
import com.obmetia.songfu.fragment.ShopHomeFragment;
import com.obmetia.songfu.model.GoodsDetailModel;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import songfu.server.FakeServer;

/** Shops tab -> storefront -> follow -> followed shops; collected goods removed in a batch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ShopsTest {

    /**
     * A new server is started and signed in before each test and stopped after it, so the two
     * tests do not share server state.
     */
    private FakeServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(server, "13900001919", "secret19");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void shopFromTabIsFollowedThenUnfollowed() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.shop_rb).performClick();
        RecyclerView shops = fragment(main, ShopHomeFragment.class).getView().findViewById(R.id.swipe_target);
        // The shop list fills from the server after the tab is shown, so the test waits for the
        // named row before it counts rows.
        TestServer.await(() -> row(shops, "蜀味特产店") != null);
        assertEquals(3, shops.getAdapter().getItemCount()); // level "全部" = every shop
        Banner banner = fragment(main, ShopHomeFragment.class).getView().findViewById(R.id.banner);
        TestServer.await(() -> banner.getAdapter() != null && banner.getRealCount() == 2); // the tab's banners: type 1, position 2
        List<Integer> pages = new ArrayList<>();
        // getItemCount can exceed getRealCount when the banner loops, so every adapter position is
        // scanned and the check does not depend on page order.
        for (int i = 0; i < banner.getAdapter().getItemCount(); i++) pages.add(banner.getAdapter().getItemViewType(i));
        assertTrue(pages.contains(0) && pages.contains(1)); // an image page and a video page
        row(shops, "蜀味特产店").performClick();
        // getNextStartedActivity only hands back the intent the click fired, so the storefront is
        // then built from that intent by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopHomeActivity.class.getName(), next.getComponent().getClassName());
        ShopHomeActivity shop = Robolectric.buildActivity(ShopHomeActivity.class, next).setup().get();
        TextView focus = shop.findViewById(R.id.focus_tv);
        // Waiting for the follow button to become visible gives the shop data time to arrive
        // before the header texts are read.
        TestServer.await(() -> focus.getVisibility() == View.VISIBLE);
        assertEquals("蜀味特产店", text(shop, R.id.shops_tv));
        assertEquals("", text(shop, R.id.shop_score_tv)); // nothing made up beside the score
        assertEquals("关注", focus.getText().toString());
        TestServer.await(() -> TestServer.visibleTexts(shop.getWindow().getDecorView()).contains("四川麻辣牛肉干")); // the 热门 tab: the shop's hot goods
        focus.performClick();
        TestServer.await(() -> "已关注".equals(focus.getText().toString()));

        Thread.sleep(600); // the storefront drops a second tap within 500 ms
        shop.findViewById(R.id.classify_tv).performClick(); // the categories of the shop's goods
        TestServer.await(() -> TestServer.visibleTexts(shop.getWindow().getDecorView()).containsAll(Arrays.asList("零食特产", "肉干", "茶叶")));
        Thread.sleep(600);
        shop.findViewById(R.id.shopsDetail_v).performClick(); // shop profile
        // The profile intent is taken from the storefront, not from main, because the storefront's
        // click started it.
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        TestServer.await(() -> "2020-01-08 14:00:00".equals(text(detail, R.id.shop_timeShow_tv)));
        assertEquals("四川地道特产", text(detail, R.id.shop_introduceShow_tv));

        // The storefront stays alive in the background, and its focus view is reused further down
        // to unfollow.
        main.findViewById(R.id.me_rb).performClick();
        RecyclerView about = fragment(main, MineFragment.class).getView().findViewById(R.id.mine_item_about_rv);
        TestServer.await(() -> row(about, "关注店铺") != null);
        row(about, "关注店铺").performClick();
        Intent toFocus = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopFocusActivity.class.getName(), toFocus.getComponent().getClassName());
        ShopFocusActivity followed = Robolectric.buildActivity(ShopFocusActivity.class, toFocus).setup().get();
        RecyclerView list = followed.findViewById(R.id.recyclerView);
        TestServer.await(() -> row(list, "蜀味特产店") != null);
        // Exactly one row shows that the follow was stored on the server and that no other shop is
        // followed.
        assertEquals(1, list.getAdapter().getItemCount());

        Thread.sleep(600);
        // Tapping the same button again unfollows, after another 600 ms have passed the click
        // guard.
        focus.performClick();
        TestServer.await(() -> "关注".equals(focus.getText().toString()));
        // A second ShopFocusActivity is built from the same intent so that the list is fetched
        // again after the unfollow.
        ShopFocusActivity none = Robolectric.buildActivity(ShopFocusActivity.class, toFocus).setup().get();
        TestServer.await(() -> "您还没有关注任何店铺".equals(text(none, R.id.nothing_tv)));
    }

    @Test
    public void collectedGoodsAreRemovedTogether() throws Exception {
        for (String id : new String[]{"1", "2", "3"}) {
            // Goods 1, 2 and 3 are collected in that order straight through the model, and each
            // reply must carry code "1".
            assertEquals("1", TestServer.<EmptyBean>call(o -> new GoodsDetailModel().getCollect(o, id)).code);
        }
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView list = collect.findViewById(R.id.recyclerView);
        // The test waits for both the adapter count and the laid-out children, because rows are
        // read by child index below.
        TestServer.await(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        // Goods collected last come first, so child 0 is the row of goods 3.
        assertEquals("四川麻辣牛肉干", text(list.getChildAt(0), R.id.shops_tv)); // latest first
        collect.findViewById(R.id.one_img).performClick(); // edit
        // Rows 0 and 2, that is goods 3 and goods 1, are ticked, which leaves goods 2 in the
        // middle.
        for (int i : new int[]{0, 2}) {
            Thread.sleep(600); // a box drops a second tap within 500 ms
            // The check box must be shown after the edit click before it can be ticked.
            TestServer.await(() -> list.getChildAt(i).findViewById(R.id.check_cb).isShown());
            list.getChildAt(i).findViewById(R.id.check_cb).performClick();
            // idleFor moves the main looper's clock on by 100 ms, which runs the 40 ms delayed
            // marking before the next row is handled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the adapter marks the row 40 ms later
        }
        collect.findViewById(R.id.cart_delete_tv).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null
                && "删除成功".equals(text(ShadowToast.getLatestToast().getView(), R.id.toast_tv)));
        // One row remains, goods 2.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("赣南脐橙 3斤装", text(list.getChildAt(0), R.id.shops_tv));
        // A newly built CollectActivity loads from the server again, which shows that the removal
        // was saved and not only dropped from the adapter.
        CollectActivity again = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView left = again.findViewById(R.id.recyclerView);
        TestServer.await(() -> left.getChildCount() == 1);
        assertEquals("赣南脐橙 3斤装", text(left.getChildAt(0), R.id.shops_tv));
    }

    /**
     * Returns the first attached fragment of the given type, and fails the test with the type's
     * name when there is none.
     */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getName());
    }

    /** The list row holding a TextView with this text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row scrolled out of view is not found; the
        // very tall screen in @Config keeps the rows on screen.
        for (int i = 0; i < list.getChildCount(); i++) if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    /**
     * Depth-first search of the subtree for a TextView whose whole text equals the given string; a
     * partial match does not count.
     */
    private static boolean has(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
