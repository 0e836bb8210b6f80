/*
 * Walks through the browsing screens against a fresh fake server. It covers the home tab's banner,
 * icon grid, bulletin and plates; a category's goods list with price sorting, a spec dialog and a
 * brand filter; and the goods and shop search pages with their history. Each screen is started
 * from the intent the previous screen fired, after open has checked the target class. The screen
 * is then polled with waitText, which advances the main looper 16 ms on each look so delayed posts
 * and layouts run as simulated time passes. Server state, such as a collected item or the cart, is
 * checked through a fresh screen or a direct model call.
 */
package com.obmetia.songfu.browse;

import static com.obmetia.songfu.TestServer.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.TestServer;
import com.obmetia.songfu.activity.ClassifyActivity;
import com.obmetia.songfu.activity.CompanyHomeActivity;
import com.obmetia.songfu.activity.GoodsListActivity;
import com.obmetia.songfu.activity.GoodsListShowActivity;
import com.obmetia.songfu.activity.HomeChildActivity;
import com.obmetia.songfu.activity.MainActivity;
import com.obmetia.songfu.activity.MyContactActivity;
import com.obmetia.songfu.activity.MyFilmActivity;
import com.obmetia.songfu.activity.PublishHomeActivity;
import com.obmetia.songfu.activity.RepastActivity;
import com.obmetia.songfu.activity.SearchActivity;
import com.obmetia.songfu.activity.ServeActivity;
import com.obmetia.songfu.activity.ShopSearchActivity;
import com.obmetia.songfu.activity.SysMsgActivity;
import com.obmetia.songfu.activity.SysMsgDetailActivity;
import com.obmetia.songfu.bean.ShopCartListBean;
import com.obmetia.songfu.model.BuyCartModel;
import com.obmetia.songfu.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import songfu.server.FakeServer;

/** Browsing from the Home tab: home content, categories to a filtered goods list, search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp") // a tall screen: whole lists are laid out
public class BrowseTest {

    /**
     * Started fresh for each test, so collections and cart contents from one test never reach
     * another.
     */
    private FakeServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void views(View v, int id, List<View> out) {
        // An invisible view is skipped together with its whole subtree, so texts inside a hidden
        // panel never match.
        if (v.getVisibility() != View.VISIBLE) return;
        // An id of 0 matches every visible view; text relies on this to scan all of them.
        if (id == 0 || v.getId() == id) out.add(v);
        // The walk is depth-first with parents before children, so results follow child order
        // within each group.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), id, out);
    }

    private static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        views(root, id, out);
        return out;
    }

    private static View text(View root, String s) {
        // contentEquals compares the whole text, so a view showing ¥129.00 does not match the
        // string 129.00; the first match in depth-first order is returned.
        for (View v : views(root, 0)) if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return v;
        // The error lists the texts that were visible, to show what was on screen instead.
        throw new AssertionError("no " + s + " in " + visibleTexts(root));
    }

    /** The list row holding a view (rows take the item clicks). */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The loop stops at the child directly under the RecyclerView, so the view must lie inside
        // one, because the loop has no other way to end.
        return v;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static void waitText(View root, String... s) throws Exception {
        try {
            TestServer.await(() -> { // time passes between looks, as on a device (layout frames, delayed posts)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                return visibleTexts(root).containsAll(Arrays.asList(s));
            });
        } catch (AssertionError e) {
            // The failure from await is replaced by one that names the missing texts and the texts
            // that were shown.
            throw new AssertionError(Arrays.asList(s) + " not in " + visibleTexts(root));
        }
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        // Fails early if the previous screen fired its intent at a different screen.
        assertEquals(c.getName(), i.getComponent().getClassName());
        // setup runs create, start and resume, so the screen's start-time requests are already
        // sent when it returns.
        T a = Robolectric.buildActivity(c, i).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the search screens settle 60 ms after start
        return a;
    }

    @Test
    public void homeShowsIndexAndGoodsAndItsLinksOpenTheirScreensWithCollect() throws Exception {
        TestServer.signIn(server, "13800000131", "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.findViewById(R.id.replace_fl);
        // banner text, new goods (position 5: four slots) and promotion goods (position 4: two slots)
        waitText(home, "新人注册送积分活动开始啦", "¥25.80", "¥129.00", "¥299.00", "¥88.00", "团购价¥39.90", "团购价¥33.00");
        Class<?>[] icons = {ClassifyActivity.class, ClassifyActivity.class, ServeActivity.class, ClassifyActivity.class,
                CompanyHomeActivity.class, PublishHomeActivity.class, MyFilmActivity.class, MyContactActivity.class,
                RepastActivity.class, ClassifyActivity.class};
        // Only visible all_ll views are counted, so exactly ten icons must be laid out.
        List<View> grid = views(home, R.id.all_ll);
        assertEquals(10, grid.size());
        for (int i = 0; i < icons.length; i++) {
            // Each click is checked against the next started intent straight away; a click that
            // starts nothing leaves a null intent, and the assertion fails on it.
            grid.get(i).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(icons[i].getName(), next.getComponent().getClassName());
            if (i == 3) waitText(root(open(ClassifyActivity.class, next)), "酒店", "商务酒店"); // the 4th top category
        }
        TestServer.click((View) text(main.findViewById(R.id.msg_rl), "更多").getParent()); // the bulletin row's 更多
        assertEquals(SysMsgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TextView entry = (TextView) views(main.findViewById(R.id.home_view_switcher), R.id.textview).get(0); // the bulletin's shown entry: a platform notice
        // Which notice the switcher shows depends on its timing, so the expected detail is chosen
        // from the entry on screen: the first notice expects its own detail text, and any other
        // entry expects the second one.
        boolean first = "新人注册送积分活动开始啦".contentEquals(entry.getText());
        TestServer.click(entry);
        waitText(root(open(SysMsgDetailActivity.class, shadowOf(main).getNextStartedActivity())), first ? "即日起注册即送100积分，下单时可抵扣。" : "端午期间正常配送，偏远地区顺延1-2天。");
        RecyclerView plates = (RecyclerView) main.findViewById(R.id.refreshLayout).findViewById(R.id.recyclerView);
        // Scrolling brings the later plates into the layout so that their titles become visible.
        plates.scrollToPosition(2);
        waitText(home, "当季鲜果", "厨房好物");
        // The row, not its title text, takes the item click.
        row(text(home, "厨房好物")).performClick();
        GoodsListShowActivity show = open(GoodsListShowActivity.class, shadowOf(main).getNextStartedActivity());
        waitText(root(show), "不粘炒锅 32cm", "¥129.00", "收藏");
        // The first collect_ll in the list is tapped; its label changes to 已收藏 once the server
        // accepts the collect.
        views(root(show), R.id.collect_ll).get(0).performClick();
        waitText(root(show), "已收藏");
        // The app's toast uses its own view, so the message is read from toast_tv.
        assertEquals("收藏成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString());
        // the server keeps it: a fresh list shows the row collected; a second tap removes it
        Intent again = new Intent(show, GoodsListShowActivity.class).putExtra("type", 2).putExtra("id", 2);
        // Type 2 with id 2 opens the same list again, and it now shows the collected state kept by
        // the server.
        GoodsListShowActivity show2 = open(GoodsListShowActivity.class, again);
        waitText(root(show2), "已收藏");
        views(root(show2), R.id.collect_ll).get(0).performClick();
        // The label disappears only after the server's reply to the removal arrives.
        TestServer.await(() -> !visibleTexts(root(show2)).contains("已收藏"));
        // The same intent with type 1 opens the recommend list, where the item must now appear
        // uncollected.
        GoodsListShowActivity show3 = open(GoodsListShowActivity.class, new Intent(again).putExtra("type", 1));
        waitText(root(show3), "四川麻辣牛肉干"); // recommend: best sellers first
        assertTrue(!visibleTexts(root(show3)).contains("已收藏"));
    }

    @Test
    public void categoryOpensItsGoodsSortedByPriceFilteredByBrandAndAddsToCart() throws Exception {
        TestServer.signIn(server, "13800000132", "abc12345");
        // Started by class name with position 0, which selects the first top category.
        ClassifyActivity classify = open(ClassifyActivity.class,
                new Intent().setClassName("com.obmetia.songfu", ClassifyActivity.class.getName()).putExtra("position", 0));
        waitText(root(classify), "食品生鲜", "水果", "苹果", "柑橘");
        row(text(root(classify), "苹果")).performClick();
        GoodsListActivity list = open(GoodsListActivity.class, shadowOf(classify).getNextStartedActivity());
        View r = root(list);
        waitText(r, "烟台红富士苹果 5斤装", "阿克苏冰糖心苹果 整箱");
        ((View) text(r, "价格").getParent()).performClick(); // price: high to low
        // indexOf compares positions in the visible text list; after the first tap the 阿克苏 entry
        // comes first, so it is the pricier of the two.
        TestServer.await(() -> visibleTexts(r).indexOf("阿克苏冰糖心苹果 整箱") < visibleTexts(r).indexOf("烟台红富士苹果 5斤装"));
        ((View) text(r, "价格").getParent()).performClick(); // low to high
        TestServer.await(() -> visibleTexts(r).indexOf("阿克苏冰糖心苹果 整箱") > visibleTexts(r).indexOf("烟台红富士苹果 5斤装"));
        // the cart icon of a card: spec dialog, pick a spec, add; the server's cart holds it
        views(r, R.id.cart_img).get(0).performClick();
        // The test waits until the dialog is actually showing before it reads the dialog.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog spec = ShadowDialog.getLatestDialog();
        // Picking 5斤 chooses the sku that the cart assertion below expects, id 101.
        text(spec.getWindow().getDecorView(), "5斤").performClick();
        spec.findViewById(R.id.add_goods_add_tv).performClick();
        // Once the dialog has closed, the add has finished, and only then is the server's cart
        // read.
        TestServer.await(() -> !spec.isShowing());
        ShopCartListBean cart = TestServer.<ShopCartListBean>call(o -> new BuyCartModel().getShopCartList(o)).data;
        // The sku is read from the first good of the first shop in the server's cart.
        assertEquals(101, cart.getItems().get(0).getGoods().get(0).getSku().getId());
        // brand 蜀香 has no apples: the empty view
        ((View) text(r, "品牌").getParent()).performClick();
        // The brand list appears once its data arrives, and it must show both brands.
        waitText(r, "果园鲜", "蜀香");
        row(text(r, "蜀香")).performClick();
        waitText(r, "没有找到相关商品");
        // The empty view replaces the rows; it does not sit beside them.
        assertTrue(!visibleTexts(r).contains("烟台红富士苹果 5斤装"));
    }

    private static void search(Activity a, String word) throws Exception {
        ((EditText) a.findViewById(R.id.input_et)).setText(word);
        Thread.sleep(600); // the screen drops taps closer than its double-click window
        a.findViewById(R.id.search_tv).performClick();
    }

    @Test
    public void searchFindsGoodsAndShopsShowsNoHitKeepsAndClearsHistory() throws Exception {
        // Opened by class name, without signing in first in this test.
        HomeChildActivity home = open(HomeChildActivity.class, new Intent().setClassName("com.obmetia.songfu", HomeChildActivity.class.getName()));
        home.findViewById(R.id.search_tv).performClick(); // the toolbar's search field opens the search page
        Intent next = shadowOf(home).getNextStartedActivity();
        while (next.getComponent() == null) next = shadowOf(home).getNextStartedActivity(); // past the permission requests
        SearchActivity s = open(SearchActivity.class, next);
        View r = root(s);
        search(s, "苹果");
        // The tab titles carry the counts: two goods and no shops for this word.
        waitText(r, "商品（2）", "店铺（0）", "烟台红富士苹果 5斤装", "阿克苏冰糖心苹果 整箱");
        search(s, "火锅");
        waitText(r, "商品（0）", "抱歉，没有找到与“火锅”相关的热销商品");
        // History keeps the newest word first, with words joined by commas.
        assertEquals("火锅,苹果", PreferencesUtil.readPreferences(s, "user", "history"));
        ((EditText) s.findViewById(R.id.input_et)).setText("  "); // only spaces: the keyboard's search runs nothing and keeps no blank entry
        ((EditText) s.findViewById(R.id.input_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyboard's search action, driven through onEditorAction, only shows a toast when the
        // input is blank.
        assertEquals("请输入搜索内容", TestServer.toast());
        assertEquals("火锅,苹果", PreferencesUtil.readPreferences(s, "user", "history"));
        // A new search page opened with the same intent shows the history read back from
        // preferences.
        SearchActivity s2 = open(SearchActivity.class, new Intent(s.getIntent()));
        waitText(root(s2), "火锅", "苹果");
        // Leaves 600 ms since the previous tap, as search does, so the tap on clear is not
        // dropped.
        Thread.sleep(600);
        s2.findViewById(R.id.clearHistory_ll).performClick();
        // Clearing leaves the stored history empty, and the history panel is hidden as well.
        assertEquals("", PreferencesUtil.readPreferences(s, "user", "history"));
        assertEquals(View.GONE, s2.findViewById(R.id.search_history_rl).getVisibility());

        // The shop search runs as its own screen and uses the same search helper, with the same
        // delay before each tap.
        ShopSearchActivity shops = open(ShopSearchActivity.class, new Intent().setClassName("com.obmetia.songfu", ShopSearchActivity.class.getName()));
        search(shops, "松福");
        waitText(root(shops), "松福优选旗舰店");
        search(shops, "火锅");
        waitText(root(shops), "抱歉，没有找到与“火锅”相关的店铺");
    }
}
