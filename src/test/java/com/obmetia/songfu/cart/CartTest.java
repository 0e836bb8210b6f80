/*
 * Tests the Cart tab against a fresh fake server, with one user signed in before each test. Goods
 * are added to the cart before the tab is opened. openCart waits until the list holds the cart
 * rows plus a recommendations footer. row forces a full-height layout so that every position has a
 * view holder, and text reads a TextView from that holder. Every UI step goes through click, which
 * waits out the double-click filter and then runs delayed handlers, and serverNum checks what the
 * server holds after each change.
 */
package com.obmetia.songfu.cart;

import static com.obmetia.songfu.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.TestServer;
import com.obmetia.songfu.activity.MainActivity;
import com.obmetia.songfu.activity.OrderComfirmActivity;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.ShopCartListBean;
import com.obmetia.songfu.fragment.BuyCartFragment;
import com.obmetia.songfu.model.BuyCartModel;
import com.obmetia.songfu.model.CommonModel;
import com.obmetia.songfu.ui.MyDialogHint;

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

import songfu.server.FakeServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class CartTest {

    private FakeServer server;
    private MainActivity main;
    /**
     * Set by openCart; used for the edit, select-all and delete controls outside the list.
     */
    private View cart; // the Cart tab's view

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(server, "13800000151", "abc123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the Cart tab as the user does and waits for its rows. */
    private RecyclerView openCart(int rows) throws Exception {
        // A new MainActivity is built on each call, so the cart is always loaded fresh from the
        // server.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cart_rb).performClick();
        // 100 ms of simulated time lets the tab switch attach the fragment before the fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Takes the first BuyCartFragment among the attached fragments; get throws if the tab
        // never attached one.
        cart = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BuyCartFragment).findFirst().get().getView();
        RecyclerView rv = cart.findViewById(R.id.recyclerView);
        TestServer.await(() -> rv.getAdapter().getItemCount() == rows + 1); // rows + the recommendations footer
        return rv;
    }

    static View row(RecyclerView rv, int position, int id) {
        // Measuring 1080 wide and up to 20000 tall lays out every row, so
        // findViewHolderForAdapterPosition finds holders that a screen-sized layout would not
        // create.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // An id that is missing from the row gives null, which makes text throw when it reads the
        // text.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static String text(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position, id)).getText().toString();
    }

    /** Clicks past the app's double-click filter (500 ms) and lets the delayed handlers run (the cart's take up to 100 ms). */
    private static void click(View v) throws Exception {
        Thread.sleep(510);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private int serverNum(int skuId) throws Exception {
        ShopCartListBean cart = TestServer.<ShopCartListBean>call(o -> new BuyCartModel().getShopCartList(o)).data;
        // Walks every shop and every good in it; a sku that is not in the cart counts as 0, as it
        // does after removal.
        for (ShopCartListBean.ItemsBean shop : cart.getItems())
            for (ShopCartListBean.ItemsBean.GoodsBean g : shop.getGoods()) if (g.getSku().getId() == skuId) return g.getNum();
        return 0;
    }

    @Test
    public void changeCountAndRemoveFollowTheTotal() throws Exception {
        add("101", "1"); // 39.90, shop 1
        add("201", "2"); // 25.80, shop 1
        RecyclerView rv = openCart(2);
        assertEquals("松福优选旗舰店", text(rv, 0, R.id.cart_shops_tv));
        // Both goods share one shop: row 1 has its shop header hidden, and row 0 has its total bar
        // hidden.
        assertEquals(View.GONE, row(rv, 1, R.id.cart_shop_ll).getVisibility()); // one shop header, one total bar
        assertEquals(View.GONE, row(rv, 0, R.id.cart_count_ll).getVisibility());
        // Nothing is selected yet, so the total is zero.
        assertEquals("¥0.00", text(rv, 1, R.id.cart_count_price_tv));

        click(row(rv, 0, R.id.cart_shop_cb)); // the shop's check selects both goods
        assertEquals("共2件商品，合计：", text(rv, 1, R.id.cart_count_number_tv));
        // The total is 39.90 + 2 × 25.80 = 91.50.
        assertEquals("¥91.50", text(rv, 1, R.id.cart_count_price_tv));

        click(row(rv, 0, R.id.add_goods_numberAdd_iv));
        TestServer.await(() -> "2".equals(text(rv, 0, R.id.add_goods_numberShow_tv)));
        // The first good goes up to 2, so the total is 2 × 39.90 + 2 × 25.80 = 79.80 + 51.60 =
        // 131.40.
        assertEquals("¥131.40", text(rv, 1, R.id.cart_count_price_tv));
        // The plus tap also changes the count held by the server, not only the count on screen.
        assertEquals(2, serverNum(101));

        click(row(rv, 1, R.id.tv_delete));
        MyDialogHint dialog = (MyDialogHint) ShadowDialog.getLatestDialog();
        // Confirming the dialog is what sends the delete.
        click(dialog.sureGet());
        // A count of 2 is the one remaining row plus the footer.
        TestServer.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("删除成功", toast());
        assertEquals(0, serverNum(201));
        // The total bar moves to row 0, now the last row, and the total keeps only 2 × 39.90 =
        // 79.80, since sku 101 stays selected.
        assertEquals("共1件商品，合计：", text(rv, 0, R.id.cart_count_number_tv));
        assertEquals("¥79.80", text(rv, 0, R.id.cart_count_price_tv));
    }

    @Test
    public void countFloorCheckoutNeedsSelectionAndEmptyCart() throws Exception {
        add("101", "1");
        add("401", "2"); // shop 3, at least 2
        RecyclerView rv = openCart(2);
        click(row(rv, 0, R.id.add_goods_numberReduce_iv)); // at 1: not below
        click(row(rv, 1, R.id.add_goods_numberReduce_iv)); // the server keeps its minimum of 2
        // The sleep and the idle give any server reply time to come back and be applied before the
        // counts are read.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(rv, 0, R.id.add_goods_numberShow_tv));
        assertEquals("2", text(rv, 1, R.id.add_goods_numberShow_tv));
        assertEquals(1, serverNum(101));
        assertEquals(2, serverNum(401));

        click(row(rv, 0, R.id.cart_count_buy_tv)); // nothing selected: no order page
        // The buy tap with nothing selected must not start any activity.
        assertNull(started(main));
        // Only the second good, sku 401, is selected.
        click(row(rv, 1, R.id.cart_goods_cb));
        click(row(rv, 1, R.id.cart_count_buy_tv));
        Intent next = next(main);
        assertEquals(OrderComfirmActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries only the selected sku 401, with its count 2.
        assertEquals("4:401:2", next.getStringExtra("goodsStr"));

        click(cart.findViewById(R.id.operate_tv)); // edit: select all and delete, the cart is empty
        click(cart.findViewById(R.id.cart_selectAll_cb));
        click(cart.findViewById(R.id.cart_delete_tv));
        click(((MyDialogHint) ShadowDialog.getLatestDialog()).sureGet());
        TestServer.await(() -> rv.getAdapter().getItemCount() == 2); // the empty header and the recommendations
        assertEquals(0, serverNum(101) + serverNum(401));
        assertEquals("购物车还是空的", text(rv, 0, R.id.nothing_tv));
        // The recommendations still load when the cart is empty.
        assertTrue(((RecyclerView) row(rv, 1, R.id.nothing_rv)).getAdapter().getItemCount() > 0);
    }
}
