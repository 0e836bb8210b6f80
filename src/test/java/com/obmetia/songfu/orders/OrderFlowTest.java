/*
 * Robolectric tests for the order screens, with server state set directly through api, a form POST
 * that carries the signed-in user's stored Authorization token. setUp starts the server, signs in
 * and adds an address so that order/confirm can return one for submit; tearDown stops the server.
 * submit, pay, detail and code are built on api: they create an order, pay it from the balance,
 * read an order and extract the envelope's code. The screen helpers open OrderAllActivity on a
 * status, advance the paused main looper, wait for list rows, press the latest confirm dialog and
 * search for visible text.
 */
package com.obmetia.songfu.orders;

import static com.obmetia.songfu.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.obmetia.songfu.R;
import com.obmetia.songfu.TestServer;
import com.obmetia.songfu.activity.CommentActivity;
import com.obmetia.songfu.activity.EvaluateDetailActivity;
import com.obmetia.songfu.activity.LogisticsActivity;
import com.obmetia.songfu.activity.OrderAllActivity;
import com.obmetia.songfu.activity.OrderDetailActivity;
import com.obmetia.songfu.activity.OrderSearchActivity;
import com.obmetia.songfu.activity.PayOrderActivity;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.ui.MyDialogHint;
import com.obmetia.songfu.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

import songfu.server.FakeServer;

/** Orders: list by status, search, detail, logistics, cancel, pay, ship, confirm, delete, after-sale and review. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class OrderFlowTest {

    private FakeServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(server, "13900001717", "secret17");
        // submit reads data.address.id from order/confirm, so an address has to exist before any
        // order is placed.
        api("user/address", "name", "张三", "mobile", "13900001717", "address", "北京");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unpaidOrderIsCancelledThenDeleted() throws Exception {
        // The goods spec is sent as the goods parameter as given; the server answers with the new
        // order's id.
        int id = submit("1:101:1");
        OrderAllActivity all = open("0"); // Mine: 待付款
        // Tab index 1 of the pager is the one listing unpaid orders, which matches status "0"
        // passed to open.
        View row = row(all, 1, 0);
        row.findViewById(R.id.button1_tv).performClick(); // 去付款
        // The pay button only starts PayOrderActivity and nothing is paid, so the same row can
        // still be cancelled.
        assertEquals(PayOrderActivity.class.getName(), next(all).getComponent().getClassName());
        row.findViewById(R.id.button2_tv).performClick(); // 取消订单
        sure();
        TestServer.await(() -> "订单已取消".equals(toast()));
        // The row is looked up again on every poll because the list redraws after cancelling,
        // which leaves the old view stale.
        TestServer.await(() -> "已取消".equals(text(row(all, 1, 0), R.id.status_tv)));
        row = row(all, 1, 0);
        assertEquals("删除", text(row, R.id.button1_tv));
        row.findViewById(R.id.button1_tv).performClick();
        sure();
        TestServer.await(() -> "删除成功".equals(toast()));
        // Code 0 from user/order for the deleted id shows that the server removed the order, not
        // only the row.
        assertEquals("0", code("user/order", "id", "" + id));
        // Once the tab has no orders left, its list is no longer shown.
        TestServer.await(() -> !list(all, 1).isShown());
    }

    @Test
    public void paidOrderIsShippedConfirmedAndReviewed() throws Exception {
        // pay asserts that the balance payment returned code 1 before the id is used.
        int id = pay(submit("1:101:2"));
        OrderAllActivity all = open("1"); // Mine: 待发货
        View row = row(all, 2, 0);
        // The order is shipped on the server only after its row is shown, so the detail screen
        // opened next reads the shipped state.
        server.ship(id);
        row.findViewById(R.id.orderCode_tv).performClick();
        OrderDetailActivity detail = start(OrderDetailActivity.class, next(all));
        View d = detail.getWindow().getDecorView();
        TestServer.await(() -> "卖家已发货".equals(text(d, R.id.orderDetail_title_tv)));
        assertEquals("确认收货", text(d, R.id.pay_tv));
        detail.findViewById(R.id.logistics_ll).performClick();
        LogisticsActivity logistics = start(LogisticsActivity.class, next(detail));
        // shows matches only visible text, so both logistics strings must be on screen.
        assertTrue(shows(logistics, "顺丰速运") && shows(logistics, "商家已发货，快件已揽收"));

        detail.findViewById(R.id.pay_tv).performClick();
        sure();
        TestServer.await(() -> "交易成功，待评价".equals(text(d, R.id.orderDetail_title_tv)));
        TestServer.await(() -> d.findViewById(R.id.evaluate_tv) != null && d.findViewById(R.id.evaluate_tv).isShown());
        detail.findViewById(R.id.evaluate_tv).performClick();
        Intent toComment = next(detail);
        CommentActivity comment = start(CommentActivity.class, toComment);
        Field token = BaseActivity.class.getDeclaredField("mToken"); // the upload token comes first
        token.setAccessible(true);
        // Polls through reflection because mToken is private to BaseActivity.
        TestServer.await(() -> token.get(comment) != null);
        TestServer.row(comment.findViewById(R.id.goodsScore_rv), 4).performClick(); // 5 stars
        TestServer.row(comment.findViewById(R.id.logistics_rv), 3).performClick();
        TestServer.row(comment.findViewById(R.id.serve_rv), 4).performClick();
        ((EditText) comment.findViewById(R.id.company_name_et)).setText("苹果很甜，发货快");
        TestServer.row(comment.findViewById(R.id.recyclerView), 0).performClick(); // add picture -> picker
        Intent picker = next(comment);
        File photo = File.createTempFile("review", ".jpg");
        Files.write(photo.toPath(), "jpeg".getBytes());
        LocalMedia media = new LocalMedia();
        media.setAndroidQToPath(photo.getPath());
        media.setMimeType("image/jpeg");
        // The picker result is delivered the way the picker returns it: a list holding one
        // LocalMedia under EXTRA_RESULT_SELECTION, with the temporary file path set as its Android
        // Q path.
        shadowOf(comment).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(media))));
        // Advances the looper 600 ms so that delayed work and the click guard pass before commit
        // is pressed.
        later();
        comment.findViewById(R.id.commit_tv).performClick();
        TestServer.await(() -> comment.isFinishing());
        assertEquals("评价成功", toast());
        // The finished review's result is handed back to the detail screen by hand with code 1,
        // after which its title moves to 交易完成.
        shadowOf(detail).receiveResult(toComment, 1, null);
        TestServer.await(() -> "交易完成".equals(text(d, R.id.orderDetail_title_tv)));

        EvaluateDetailActivity reviews = start(EvaluateDetailActivity.class, new Intent().putExtra("id", 1));
        TestServer.await(() -> shows(reviews, "苹果很甜，发货快"));
        // Reads the stored review through goods/comments and checks the first item's star count
        // and that its slide URL points under the server's upload path.
        JsonObject first = api("goods/comments", "id", "1").getAsJsonObject("data").getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(5, first.get("star").getAsInt());
        assertTrue(first.toString(), first.getAsJsonArray("slides").get(0).getAsString().startsWith(server.baseUrl() + "upload/"));

        // An empty status opens the all-orders list, which is tab index 0.
        OrderAllActivity done = open("");
        row = row(done, 0, 0);
        assertEquals("已完成", text(row, R.id.status_tv));
        // A completed order hides button1 and keeps only button2 for after-sale.
        assertEquals(View.GONE, row.findViewById(R.id.button1_tv).getVisibility());
        row.findViewById(R.id.button2_tv).performClick(); // 申请售后 -> chat with the shop
        sure();
        // Confirming after-sale opens a chat, so the most recent contact is the shop of goods 1.
        assertEquals("shop_1", NIMClient.getService(MsgService.class).queryRecentContactsBlock(1).get(0).getContactId());
    }

    /** What the list offers per status, and what the server refuses outside those states. */
    @Test
    public void eachStatusAllowsOnlyItsActions() throws Exception {
        // The first order is cancelled through the API; the others are moved to successive states:
        // unpaid, paid, shipped, and received through user/order/confirm.
        api("user/order/cancel", "id", "" + submit("2:201:1"));
        int unpaid = submit("2:201:1");
        int paid = pay(submit("2:201:1"));
        int shipped = pay(submit("2:201:1"));
        server.ship(shipped);
        int received = pay(submit("2:201:1"));
        server.ship(received);
        api("user/order/confirm", "id", "" + received);

        OrderAllActivity all = open("");
        String[][] expected = { // newest first: status, button1, button2
                {"待评价", "评价", "申请售后"}, {"待收货", "确认收货", null}, {"待发货", null, null},
                {"待付款", "去付款", "取消订单"}, {"已取消", "删除", null}};
        // Row i of the all-orders tab is the (i+1)th newest order; null means the button must be
        // hidden.
        for (int i = 0; i < expected.length; i++) {
            View row = row(all, 0, i);
            assertEquals(expected[i][0], text(row, R.id.status_tv));
            assertEquals(expected[i][0], expected[i][1], button(row, R.id.button1_tv));
            assertEquals(expected[i][0], expected[i][2], button(row, R.id.button2_tv));
        }

        // Each refused call returns code 0, so seven refusals concatenate to 0000000; any accepted
        // call would put a 1 at its position, for example 0001000 if deleting the unpaid order
        // succeeded.
        String refused = code("user/order/cancel", "id", "" + paid) + code("user/order/confirm", "id", "" + paid)
                + code("user/order/confirm", "id", "" + unpaid) + code("user/order/delete", "id", "" + unpaid)
                + code("user/order/delete", "id", "" + received) + code("order/pay", "id", "" + paid, "gateway", "balance")
                + code("goods/comment", "order_id", "" + shipped, "goods_id", "2", "content", "好");
        assertEquals("0000000", refused);
        // The first review of the received order is accepted (1) and a second review is refused
        // (0), which gives "10".
        assertEquals("10", code("goods/comment", "order_id", "" + received, "goods_id", "2", "content", "好")
                + code("goods/comment", "order_id", "" + received, "goods_id", "2", "content", "又好"));
        assertEquals(4, detail(received).get("status").getAsInt());
        assertFalse(detail(paid).has("logistics")); // no logistics row before shipping
    }

    @Test
    public void searchFindsOrdersByGoodsName() throws Exception {
        submit("3:301:1");
        // The search is triggered by the keyboard's search action, not by a button.
        OrderSearchActivity search = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.input_et);
        input.setText("牛肉干");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results are drawn inside replace_fl; a search with no match leaves a view there that
        // contains the query text.
        RecyclerView rows = search.findViewById(R.id.replace_fl).findViewById(R.id.recyclerView);
        TestServer.await(() -> rows.getChildCount() == 1);
        assertEquals("四川麻辣牛肉干", text(rows.getChildAt(0), R.id.cart_goods_title_tv));
        input.setText("没有的东西");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> shows(search.findViewById(R.id.replace_fl), "没有的东西"));
    }

    /** Form post to the server as the signed-in app user (test set-up and server state); returns the envelope. */
    private JsonObject api(String path, String... kv) throws Exception {
        // Reads kv as name, value pairs, URL-encodes each value and joins them with &; for example
        // ("id","7","gateway","balance") gives id=7&gateway=balance. An odd count throws
        // ArrayIndexOutOfBoundsException.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        URLConnection c = new URL(server.baseUrl() + path).openConnection();
        // setDoOutput makes the connection send the form body as a POST.
        c.setDoOutput(true);
        // Uses the token the app stored at sign-in, so these calls act as the same user the
        // screens show.
        c.setRequestProperty("Authorization", "Bearer " + PreferencesUtil.readPreferences(RuntimeEnvironment.getApplication(), "user", "Authorization"));
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        // The \A delimiter makes Scanner.next return the whole response body in one call.
        return JsonParser.parseString(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
    }

    private int submit(String goods) throws Exception {
        // order/confirm is called first only to learn the address id that order/submit needs;
        // points deduction is sent as off.
        String addressId = api("order/confirm", "goods", goods).getAsJsonObject("data").getAsJsonObject("address").get("id").getAsString();
        return api("order/submit", "goods", goods, "address_id", addressId, "is_score_deduct", "0").getAsJsonObject("data").get("id").getAsInt();
    }

    private int pay(int id) throws Exception {
        // Any code other than 1 fails the test here.
        assertEquals("1", code("order/pay", "id", "" + id, "gateway", "balance"));
        return id;
    }

    private JsonObject detail(int id) throws Exception {
        return api("user/order", "id", "" + id).getAsJsonObject("data");
    }

    private String code(String path, String... kv) throws Exception {
        // code is kept as a string so that several results can be concatenated in the status test.
        return api(path, kv).get("code").getAsString();
    }

    /** As the Mine tab's order entries start it; the first load is posted 50 ms later. */
    private static OrderAllActivity open(String status) {
        OrderAllActivity all = start(OrderAllActivity.class, new Intent().putExtra("status", status));
        later();
        return all;
    }

    /** Lets delayed messages and the 0.5 s double-click guard pass on the paused looper. */
    private static void later() {
        // 600 ms covers both the 50 ms first-load delay and the 500 ms guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static RecyclerView list(OrderAllActivity all, int tab) {
        // Reaches the tab's fragment through the pager adapter's getItem and relies on that
        // fragment already having a view, since getView is used directly.
        Fragment f = ((FragmentPagerAdapter) ((ViewPager) all.findViewById(R.id.vp)).getAdapter()).getItem(tab);
        return f.getView().findViewById(R.id.recyclerView);
    }

    private static View row(OrderAllActivity all, int tab, int i) throws Exception {
        // Waits until there are at least i+1 children, so row(all, 1, 0) blocks until the tab
        // shows any row.
        TestServer.await(() -> list(all, tab).getChildCount() > i);
        return TestServer.row(list(all, tab), i);
    }

    private static void sure() throws Exception {
        ((MyDialogHint) ShadowDialog.getLatestDialog()).sureGet().performClick();
        TestServer.await(() -> true);
    }

    private static String button(View row, int id) {
        TextView b = row.findViewById(id);
        // A button counts only when it and the whole button_ll bar are both visible; otherwise
        // this returns null, which matches the nulls in the expected table.
        return b.getVisibility() == View.VISIBLE && row.findViewById(R.id.button_ll).getVisibility() == View.VISIBLE ? b.getText().toString() : null;
    }

    private static boolean shows(Activity a, String s) {
        return shows(a.getWindow().getDecorView(), s);
    }

    private static boolean shows(View v, String s) {
        // A view that is not visible excludes its whole subtree, so hidden text never matches;
        // matching is by substring.
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }
}
