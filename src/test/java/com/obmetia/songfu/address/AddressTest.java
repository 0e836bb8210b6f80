/*
 * Runs the address book against the FakeServer as a signed-in user: adding two addresses, editing
 * one into the default, deleting the other by long press, choosing one in checkout mode, and the
 * form's input checks. The list starts the editor, and open follows that intent. The test fills
 * the form and picks a region through the picker dialog's three ListViews. commit waits for the
 * editor to finish, then hands its result to the list with receiveResult, because Robolectric does
 * not deliver it between separately built activities. Rows are read from the RecyclerView after a
 * forced measure and layout.
 */
package com.obmetia.songfu.address;

import static com.obmetia.songfu.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.TestServer;
import com.obmetia.songfu.activity.AddAddressActivity;
import com.obmetia.songfu.activity.AddressActivity;
import com.obmetia.songfu.adapter.AddressAdapter;
import com.obmetia.songfu.bean.AddressListBean;
import com.obmetia.songfu.model.AddressModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import songfu.server.FakeServer;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private FakeServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // A new account per test, so the address list starts empty, which the final check of
        // formChecksStopTheCommit relies on.
        TestServer.signIn(server, "13800000012", "abc12345");
        // the user grants the location permission BaseActivity asks for; the form needs a location to commit
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }


    /**
     * Depth-first in child order, so region gets the picker's columns in order; it does not look
     * inside a ListView.
     */
    private static List<ListView> lists(View v, List<ListView> out) {
        if (v instanceof ListView) out.add((ListView) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /**
     * Depth-first, returning the first exact match in child order, or null.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Picks province/city/area by index in the region picker (its data loads on a thread). */
    private static void region(AddAddressActivity form, int p, int c, int a) throws Exception {
        // A one-element array lets the lambda hand the dialog back out.
        Dialog[] d = new Dialog[1];
        // The picker's data loads on a thread and may still be empty. Each attempt opens the
        // picker and, if its first column has no items, dismisses it and tries again until await's
        // 10 s limit.
        TestServer.await(() -> {
            form.findViewById(R.id.position_tv).performClick();
            d[0] = ShadowDialog.getLatestDialog();
            if (lists(d[0].getWindow().getDecorView(), new ArrayList<>()).get(0).getCount() > 0) return true;
            d[0].dismiss();
            return false;
        });
        List<ListView> cols = lists(d[0].getWindow().getDecorView(), new ArrayList<>());
        // Items are picked by position with no view. For example, 0, 0, 5 gives the 北京市 北京市 海淀区
        // asserted in the first test.
        cols.get(0).performItemClick(null, p, p);
        cols.get(1).performItemClick(null, c, c);
        cols.get(2).performItemClick(null, a, a);
        // The confirm button is found by its text, since the dialog is searched as a tree.
        withText(d[0].getWindow().getDecorView(), "确定").performClick();
    }

    /** Follows the list to the editor it started. */
    private AddAddressActivity open(AddressActivity list) {
        // getNextStartedActivity removes each intent it returns, so the loop discards
        // component-less permission intents until the editor's.
        Intent next = shadowOf(list).getNextStartedActivity();
        while (next.getComponent() == null) { // past BaseActivity's permission requests
            next = shadowOf(list).getNextStartedActivity();
        }
        assertEquals(AddAddressActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AddAddressActivity.class, next).setup().get();
    }

    /** Commits, waits for the editor to close, hands its result back to the list and waits for these rows. */
    private void commit(AddressActivity list, AddAddressActivity form, String expectedRows) throws Exception {
        form.findViewById(R.id.commit_tv).performClick();
        TestServer.await(() -> {
            // Each poll advances the looper 100 ms; the editor finishes 500 ms after the server
            // reply, so a few polls after the reply end the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // closes 500 ms after the reply
            return form.isFinishing();
        });
        assertEquals("保存地址成功", toast());
        // The editor's own intent and result code are passed with no data; receiving the result is
        // what makes the list reload.
        shadowOf(list).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
        // Compares List.toString output, for example "[name address, name address]", so order and
        // spacing must match exactly.
        TestServer.await(() -> rows(list).toString().equals(expectedRows));
    }

    private static RecyclerView recycler(AddressActivity list) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Without a measure and layout no view holders exist and findViewHolderForAdapterPosition
        // returns null; 1080x1920 is room for every row these tests create.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static List<String> rows(AddressActivity list) {
        RecyclerView rv = recycler(list);
        List<String> out = new ArrayList<>();
        // The row count comes from the adapter's data; each row is expected to have a laid-out
        // holder.
        for (int i = 0; i < ((AddressAdapter) rv.getAdapter()).getData().size(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            // The address text carries the [默认] prefix on the default row, as the expected strings
            // show.
            out.add(((TextView) row.findViewById(R.id.address_name_tv)).getText() + " "
                    + ((TextView) row.findViewById(R.id.address_text_tv)).getText());
        }
        return out;
    }

    @Test
    public void addTwoEditOneMakeItDefaultDeleteTheOther() throws Exception {
        // from Mine: type 1
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        // The adapter is set only after the list reply arrives.
        TestServer.await(() -> recycler(list).getAdapter() != null);

        list.findViewById(R.id.add_tv).performClick();
        AddAddressActivity form = open(list);
        ((EditText) form.findViewById(R.id.name_et)).setText("张三");
        ((EditText) form.findViewById(R.id.phone_et)).setText("138 0000 1111");
        // Province 0, city 0, area 5, as asserted on the next line.
        region(form, 0, 0, 5);
        assertEquals("北京市 北京市 海淀区", ((TextView) form.findViewById(R.id.position_tv)).getText().toString());
        ((EditText) form.findViewById(R.id.positionDetail_et)).setText("中关村1号");
        // The first address shows as default even though defalt_cb was not ticked.
        commit(list, form, "[张三 [默认]北京市 北京市 海淀区中关村1号]");

        // the location permission taken back while a provider is on: the form still commits
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Permission is denied but GPS is enabled; the commit below must succeed anyway.
        shadowOf((LocationManager) list.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Thread.sleep(510); // AddressActivity drops a second tap within 500 ms
        list.findViewById(R.id.add_tv).performClick();
        form = open(list);
        ((EditText) form.findViewById(R.id.name_et)).setText("李四");
        ((EditText) form.findViewById(R.id.phone_et)).setText("13900002222");
        region(form, 1, 0, 0);
        ((EditText) form.findViewById(R.id.positionDetail_et)).setText("南京路2号");
        // The new address is appended after the first and is not default.
        commit(list, form, "[张三 [默认]北京市 北京市 海淀区中关村1号, 李四 上海市 上海市 黄浦区南京路2号]");

        // edit 李四 (row tap in type 1 opens the editor with its delete button), make it default
        recycler(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        // In type 1 a row tap opens the editor for that address.
        AddAddressActivity edit = open(list);
        // The delete button is visible only when editing an existing address.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.delete_tv).getVisibility());
        // The editor loads the address after it starts, so the fields are polled.
        TestServer.await(() -> "南京路2号".equals(((EditText) edit.findViewById(R.id.positionDetail_et)).getText().toString()));
        assertEquals("13900002222", ((EditText) edit.findViewById(R.id.phone_et)).getText().toString());
        ((EditText) edit.findViewById(R.id.positionDetail_et)).setText("南京路8号");
        // Ticking default moves the [默认] tag from 张三 to 李四 in the expected rows.
        edit.findViewById(R.id.defalt_cb).performClick();
        commit(list, edit, "[张三 北京市 北京市 海淀区中关村1号, 李四 [默认]上海市 上海市 黄浦区南京路8号]");

        // long press 张三 -> confirm -> deleted
        recycler(list).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // Confirming the delete dialog sends the request; the row disappears once the reply
        // arrives.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        TestServer.await(() -> rows(list).size() == 1);
        assertEquals("删除成功", toast());
        assertEquals("[李四 [默认]上海市 上海市 黄浦区南京路8号]", rows(list).toString());

        // checkout's choose mode (type 2): a tap returns the address with result code 2
        AddressActivity choose = Robolectric.buildActivity(AddressActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        // A new list in type 2 loads its rows from the server itself.
        TestServer.await(() -> rows(choose).size() == 1);
        recycler(choose).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap finishes the screen at once, with no request, returning the address in extras.
        assertTrue(choose.isFinishing());
        assertEquals(2, shadowOf(choose).getResultCode());
        Intent chosen = shadowOf(choose).getResultIntent();
        assertEquals("李四 13900002222 上海市 上海市 黄浦区 南京路8号", chosen.getStringExtra("name") + " "
                + chosen.getStringExtra("mobile") + " " + chosen.getStringExtra("address") + " " + chosen.getStringExtra("detail"));
    }

    private static void submit(AddAddressActivity form) throws Exception {
        form.findViewById(R.id.commit_tv).performClick();
        TestServer.await(() -> true); // a frame passes between taps (ButterKnife's debouncing)
    }

    @Test
    public void formChecksStopTheCommit() throws Exception {
        // An editor without extras is in add mode.
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        EditText phone = form.findViewById(R.id.phone_et);
        submit(form);
        assertEquals("请输入收货人姓名", toast());
        ((EditText) form.findViewById(R.id.name_et)).setText("张三");
        // Ten digits are refused; the next line's eleven pass.
        phone.setText("1380000111");
        submit(form);
        assertEquals("请输入正确的手机号", toast());
        phone.setText("13800001111");
        ((EditText) form.findViewById(R.id.positionDetail_et)).setText("中关村1号");
        submit(form);
        // The region check comes after the name, phone and detail checks.
        assertEquals("请选择所在地区", toast());
        // Advances the looper 600 ms so any delayed finish would have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(form.isFinishing());
        // The server's list is still empty, so none of the refused commits reached it.
        assertEquals(0, TestServer.<AddressListBean>call(o -> new AddressModel().getAddressList(o)).data.getItems().size());
    }
}
