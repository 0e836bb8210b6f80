/*
 * Drives the checkout flow through the real screens against a fake server: cart page, order
 * confirm page, an optional switch of address, pay page, then the purchase status page. Each hop
 * goes through `open`, which checks that the intent the previous screen started names the expected
 * class, builds that activity and drains the main looper. `confirmFromCart` and `submit` wrap the
 * two hops that both tests take. Every tap goes through `click`, which waits out the app's
 * double-click filter, so each tap costs over half a second. Outcomes are checked on screen and
 * also by calling the server through the app's own model classes.
 */
package com.obmetia.songfu.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.obmetia.songfu.TestServer.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.TestServer;
import com.obmetia.songfu.activity.AddressActivity;
import com.obmetia.songfu.activity.BuyCartActivity;
import com.obmetia.songfu.activity.BuyStatusActivity;
import com.obmetia.songfu.activity.OrderComfirmActivity;
import com.obmetia.songfu.activity.PayOrderActivity;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.OrderDetailBean;
import com.obmetia.songfu.bean.OrderListBean;
import com.obmetia.songfu.bean.PayOrderBean;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.model.AddAddressModel;
import com.obmetia.songfu.model.CommonModel;
import com.obmetia.songfu.model.OrderListModel;
import com.obmetia.songfu.model.PayOrderModel;
import com.obmetia.songfu.model.VipModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import songfu.server.FakeServer;

/**
 * The very tall screen qualifier gives the pages room to lay out more of their content at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class CheckoutTest {

    /**
     * A new server is started before each test and stopped after it.
     */
    private FakeServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // JUnit runs this after a failed test too, so a failure does not leave the server running
        // into the next test.
        server.stop();
    }

    /**
     * Measures and lays out the page's list at 1080 px wide, letting it grow up to 20000 px tall,
     * so that rows below a normal screen also get view holders. It then returns the view with `id`
     * inside the row at `position`. If that row still has no holder, the lookup returns null and
     * the test fails with a NullPointerException.
     */
    static View row(Activity a, int position, int id) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * The class assertion fails fast if the previous screen started some other page. `setup()`
     * runs create, start and resume, and idling the main looper then runs work those callbacks
     * posted.
     */
    static <T extends Activity> T open(Class<T> c, Intent started) throws Exception {
        assertEquals(c.getName(), started.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Checks the cart's one goods out from the cart page: the order confirm page. */
    private OrderComfirmActivity confirmFromCart() throws Exception {
        // Built with no intent. The first row is touched only once the list has reached two items.
        BuyCartActivity cart = Robolectric.buildActivity(BuyCartActivity.class).setup().get();
        TestServer.await(() -> ((RecyclerView) cart.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        // Ticks row 0's checkbox first, then taps the buy button, which is looked up inside that
        // same row.
        click(row(cart, 0, R.id.cart_goods_cb));
        click(row(cart, 0, R.id.cart_count_buy_tv));
        OrderComfirmActivity confirm = open(OrderComfirmActivity.class, next(cart));
        // Waits for the order lines to arrive, since the confirm page loads them after it opens.
        TestServer.await(() -> ((RecyclerView) confirm.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        return confirm;
    }

    /** Submits the confirm page and opens the pay page it starts, with the order amount and balance shown. */
    private PayOrderActivity submit(OrderComfirmActivity confirm) throws Exception {
        // On the confirm page this button submits the order, and the pay page it starts carries
        // the new order's id.
        click(confirm.findViewById(R.id.cart_count_buy_tv));
        PayOrderActivity pay = open(PayOrderActivity.class, next(confirm));
        // Both values come from the server, so the wait lasts until the amount has left its
        // "¥0.00" placeholder and the balance label has been filled in.
        TestServer.await(() -> !text(pay, R.id.money_tv).equals("¥0.00") && text(pay, R.id.balance_tv).startsWith("可用余额："));
        return pay;
    }

    /** Clicks past the app's double-click filter (500 ms) and lets the delayed handlers run (the cart's take up to 100 ms). */
    private static void click(View v) throws Exception {
        // This is a wall-clock sleep, 10 ms longer than the 500 ms filter, rather than an advance
        // of the paused looper.
        Thread.sleep(510);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Adds an address for the signed-in user and asserts the server answered with code "1". The
     * model takes the detail line before the address, so the order of the arguments here is
     * swapped against this helper's own signature.
     */
    static void address(String name, String mobile, String address, String detail) throws Exception {
        assertEquals("1", TestServer.<EmptyBean>call(o -> new AddAddressModel().addressSubmit(o, name, mobile, detail, address, "", "", "0")).code);
    }

    /**
     * Reads an order straight from the server by id and returns only its data part, so checks do
     * not depend on what any screen shows.
     */
    private static OrderDetailBean order(int id) throws Exception {
        return TestServer.<OrderDetailBean>call(o -> new PayOrderModel().getOrderDetail(o, String.valueOf(id))).data;
    }

    @Test
    public void cartToConfirmToPaidFromBalance() throws Exception {
        TestServer.signIn(server, "13800000161", "abc123");
        // Buys the membership from the account balance before any goods, so that the member
        // discount and the remaining balance are both in place for the order.
        assertEquals("1", TestServer.<PayOrderBean>call(o -> new VipModel().payVip(o, "1", "balance")).code); // 银卡会员 (98折): 101.00 left
        // Two addresses are added here, and the first one added is the one the confirm page shows
        // first.
        address("张三", "13800000161", "上海市黄浦区", "南京东路1号");
        address("李四", "13900000161", "北京市东城区", "王府井2号");
        add("101", "1"); // 39.90: 0.80 member discount, 100 points = 1.00 off
        OrderComfirmActivity confirm = confirmFromCart();
        assertEquals("张三", ((TextView) row(confirm, 0, R.id.address_name_tv)).getText().toString()); // the default address
        assertEquals("烟台红富士苹果 5斤装", ((TextView) row(confirm, 1, R.id.cart_goods_title_tv)).getText().toString());
        // 39.90 − 0.80 member discount − 1.00 for 100 points = 38.10.
        assertEquals("¥38.10", text(confirm, R.id.cart_count_price_tv));
        assertEquals("39.90", ((TextView) row(confirm, 2, R.id.add_goods_totalShow_tv)).getText().toString());
        assertEquals("-¥0.80", ((TextView) row(confirm, 2, R.id.add_goods_menberShow_tv)).getText().toString());

        // The intent is kept because the picker's result has to be delivered back against the same
        // request.
        click(row(confirm, 0, R.id.address_jump_ll)); // choose the other address
        Intent toAddress = next(confirm);
        AddressActivity address = open(AddressActivity.class, toAddress);
        TestServer.await(() -> ((RecyclerView) address.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        click(((RecyclerView) address.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView);
        // The activities are built separately, so the address picker's result is handed to the
        // confirm page by hand. That page then redraws its address row.
        shadowOf(confirm).receiveResult(toAddress, shadowOf(address).getResultCode(),
                shadowOf(address).getResultIntent());
        assertEquals("李四", ((TextView) row(confirm, 0, R.id.address_name_tv)).getText().toString());

        PayOrderActivity pay = submit(confirm);
        // This is the order id the pay page was started with, and it is used below for server
        // lookups. It is -1 if the extra is absent.
        int id = pay.getIntent().getIntExtra("id", -1);
        assertEquals("¥38.10", text(pay, R.id.money_tv));
        // 101.00 is what the membership purchase left in the balance.
        assertEquals("可用余额：¥101.00", text(pay, R.id.balance_tv));
        click(pay.findViewById(R.id.balance_ll));
        click(pay.findViewById(R.id.commit_tv));
        BuyStatusActivity status = open(BuyStatusActivity.class, next(pay));
        TestServer.await(() -> ((RecyclerView) status.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 1);
        assertTrue(TestServer.visibleTexts(status.findViewById(R.id.recyclerView)).contains("购买成功"));
        // With the pay page's result code and no data, the confirm page must start nothing.
        shadowOf(confirm).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), null); // paid: no order detail over 购买成功
        assertNull(started(confirm));

        // 101.00 − 38.10 = 62.90 left after paying from the balance.
        assertEquals("62.90", TestServer.<UserInfoBean>call(o -> new CommonModel().getUserInfo(o)).data.getMoney());
        assertEquals("李四", order(id).getAddress().getName());
        assertEquals("0.80", order(id).getDiscount_amount());
        // The first item in this listing must be the order just paid, and its status must be 1.
        OrderListBean paid = TestServer.<OrderListBean>call(o -> new OrderListModel().getOrderList(o, "1", "1", null)).data;
        assertEquals(id, paid.getItems().get(0).getId());
        assertEquals(1, paid.getItems().get(0).getStatus());
    }

    @Test
    public void missingAddressTooSmallBalanceAndWeChatStopWithTheirMessages() throws Exception {
        TestServer.signIn(server, "13800000162", "abc123");
        add("701", "1"); // 299.00 against 200.00
        OrderComfirmActivity confirm = confirmFromCart();
        // With no address on file, the address row shows its add prompt instead of a name.
        assertEquals(View.VISIBLE, row(confirm, 0, R.id.add_address_tv).getVisibility());
        assertEquals("-¥0.00", ((TextView) row(confirm, 2, R.id.add_goods_menberShow_tv)).getText().toString()); // no member level
        // Submitting without an address only raises a toast, and no pay page is started.
        click(confirm.findViewById(R.id.cart_count_buy_tv));
        assertEquals("请先添加收货地址", toast());
        assertNull(started(confirm));

        address("王五", "13800000162", "成都市武侯区", "一环路3号");
        // A fresh confirm page is opened from the cart, so it loads the address that was just
        // added.
        PayOrderActivity pay = submit(confirmFromCart());
        // Committing before any payment method is picked is refused with its own message.
        click(pay.findViewById(R.id.commit_tv));
        assertEquals("请选择支付方式", toast());
        click(pay.findViewById(R.id.balance_ll)); // 200.00 does not cover 299.00: balance is not chosen
        assertFalse(((CheckBox) pay.findViewById(R.id.balance_cb)).isChecked());
        click(pay.findViewById(R.id.wechatPay_ll)); // billing: the real WeChat SDK finds no WeChat here
        click(pay.findViewById(R.id.commit_tv));
        // That message comes after a request, so the test waits for it instead of reading it at
        // once.
        TestServer.await(() -> "您还没有安装微信".equals(toast()));
        assertNull(started(pay));
        // The refused payment leaves the order at status 0.
        assertEquals(0, order(pay.getIntent().getIntExtra("id", -1)).getStatus());
    }
}
