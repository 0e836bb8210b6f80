/*
 * Creates two paid orders by calling the server's HTTP API directly, then drives the bill screens:
 * the bill list, order selection and the invoice form. The screens are built from the intents they
 * start, and their results are passed back by hand. The form's validation messages are collected
 * in order, and the bill the server received is checked against what the screens showed. Finally
 * the fake server marks a bill issued, and the download service is run until the bill's file is on
 * disk.
 */
package com.obmetia.songfu.invoice;

import static com.obmetia.songfu.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obmetia.songfu.R;
import com.obmetia.songfu.TestServer;
import com.obmetia.songfu.activity.InvoiceActivity;
import com.obmetia.songfu.activity.InvoiceApplyActivity;
import com.obmetia.songfu.activity.SelectInvoiceActivity;
import com.obmetia.songfu.common.DownloadService;
import com.obmetia.songfu.utils.FileUtil;
import com.obmetia.songfu.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Scanner;

import songfu.server.FakeServer;

/** Bills (Mine: 我的账单): two paid orders are picked, invoiced to a company and listed; once issued, its file downloads. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    private FakeServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // `api` sends the token stored by this sign-in.
        TestServer.signIn(server, "13900002222", "secret22");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void paidOrdersAreInvoicedListedAndDownloaded() throws Exception {
        // An address is created first, so that the confirm endpoint returns one whose id the
        // orders can use.
        api("user/address", "name", "李四", "mobile", "13900002222", "address", "上海");
        String address = api("order/confirm", "goods", "1:101:2").getAsJsonObject("data").getAsJsonObject("address").get("id").getAsString();
        int[] ids = new int[2];
        for (int k = 0; k < 2; k++) { // two paid orders of different amounts
            // Counts 1 and 2 of the same goods give two orders of different amounts, and each is
            // paid from the balance.
            ids[k] = api("order/submit", "goods", "1:101:" + (k + 1), "address_id", address, "is_score_deduct", "0").getAsJsonObject("data").get("id").getAsInt();
            api("order/pay", "id", "" + ids[k], "gateway", "balance");
        }
        InvoiceActivity bills = start(InvoiceActivity.class, new Intent());
        click(bills, R.id.add_tv);
        Intent toSelect = shadowOf(bills).getNextStartedActivity();
        SelectInvoiceActivity select = start(SelectInvoiceActivity.class, toSelect);
        BigDecimal sum = BigDecimal.ZERO;
        for (int k = 0; k < 2; k++) {
            View order = row(select, k);
            order.findViewById(R.id.select_cb).performClick();
            // Each row's price is read as shown, with the "¥" dropped, and summed in `BigDecimal`
            // so no float error creeps in.
            sum = sum.add(new BigDecimal(text(order.findViewById(R.id.cart_count_price_tv)).substring(1)));
        }
        // `setScale(2)` turns, for example, 12.5 + 25 = 37.5 into "¥37.50". With no rounding mode
        // it would throw if a price had more than two decimals.
        String amount = "¥" + sum.setScale(2);
        assertEquals(amount, text(select.findViewById(R.id.totalMoney_tv)));
        click(select, R.id.add_tv);
        Intent toApply = shadowOf(select).getNextStartedActivity();
        InvoiceApplyActivity apply = start(InvoiceApplyActivity.class, toApply);
        StringBuilder toasts = new StringBuilder(); // the form's checks, in order: a person's name, then the company's fields
        // Each round submits, records the toast and then supplies one field. Round 0 is refused
        // for the missing person's name and then switches to company. The later rounds are each
        // refused for the company field that the round then fills. The bank round adds an extra
        // refusal, because typed text does not count as a chosen bank. That makes eight messages
        // in all.
        for (int f : new int[]{R.id.company_rb, R.id.name_et, R.id.code_et, R.id.address_et, R.id.phone_et, R.id.bank_et, R.id.number_et}) {
            click(apply, R.id.commit_tv);
            toasts.append(toast()).append('|');
            if (f == R.id.company_rb) apply.findViewById(f).performClick();
            else ((EditText) apply.findViewById(f)).setText("松府 9131");
            if (f == R.id.bank_et) { // a typed bank does not count: it is picked from the banks, which load, then their sheet opens
                click(apply, R.id.commit_tv);
                toasts.append(toast()).append('|');
                click(apply, R.id.bank_et);
                // The bank sheet opens only after the banks load, so the test waits for the dialog
                // and then for its first row before picking it.
                TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
                RecyclerView banks = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
                TestServer.await(() -> banks.findViewHolderForAdapterPosition(0) != null);
                banks.findViewHolderForAdapterPosition(0).itemView.performClick();
            }
        }
        assertEquals("请输入姓名|请输入单位名称|请输入纳税人识别号|请输入注册地址|请输入注册电话|请选择开户银行|请选择开户银行|请输入银行账号|", toasts.toString());
        // The chosen bank's name is kept to compare with what the server stored.
        String bank = text(apply.findViewById(R.id.bank_et));
        click(apply, R.id.commit_tv);
        TestServer.await(() -> apply.findViewById(R.id.success_ll).isShown());
        // The form reports result code 1 after a successful submit.
        assertEquals(1, shadowOf(apply).getResultCode());

        shadowOf(select).receiveResult(toApply, 1, null); // the order is no longer offered
        TestServer.await(() -> TestServer.visibleTexts(select.findViewById(R.id.recyclerView)).contains("暂无内容"));
        shadowOf(bills).receiveResult(toSelect, 1, null);
        // The bill list shows the new bill once it has the result.
        View bill = row(bills, 0);
        assertEquals(amount + "|开票中", text(bill.findViewById(R.id.name_tv)) + "|" + text(bill.findViewById(R.id.status_tv)));
        JsonObject sent = api("user/bills").getAsJsonObject("data").getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(bank + "|" + ids[1] + "," + ids[0], sent.get("opening_bank").getAsString() + "|" + sent.get("order_id").getAsString()); // both orders, newest listed first

        // Only the fake server can move a bill to issued, and a freshly opened list then shows the
        // new status.
        server.issueBill(ids[0]);
        View issued = row(start(InvoiceActivity.class, new Intent()), 0);
        assertEquals("已开票", text(issued.findViewById(R.id.status_tv)));
        issued.findViewById(R.id.download_tv).performClick();
        Intent download;
        // Queued services other than the download are skipped. If none is the download service,
        // the queue runs dry, yields null, and the test fails.
        do download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!DownloadService.class.getName().equals(download.getComponent().getClassName()));
        // Robolectric does not run started services by itself, so the service is created and sent
        // its start command by hand.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        File pdf = new File(FileUtil.getDownDirs(), download.getStringExtra("File_Name"));
        // Done once the file has content and the service's static flag shows the download has
        // ended.
        TestServer.await(() -> pdf.length() > 0 && !DownloadService.isDownloading);
        // The file must begin with the PDF header.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "UTF-8").startsWith("%PDF"));
    }

    /** Form post as the signed-in app user; returns the envelope. */
    private JsonObject api(String path, String... kv) throws Exception {
        // Values are URL-encoded and keys are sent as given. Pairs are read two at a time, so an
        // odd number of arguments throws.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        URLConnection c = new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        // Reads the token the app keeps in its "user" preferences under "Authorization".
        c.setRequestProperty("Authorization", "Bearer " + PreferencesUtil.readPreferences(RuntimeEnvironment.getApplication(), "user", "Authorization"));
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        // The "\A" delimiter makes the whole response body a single token. An empty body would
        // throw here.
        return JsonParser.parseString(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
    }

    /** Row i of the screen's list (not its empty view). */
    private static View row(Activity a, int i) throws Exception {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Waits until row `i` exists and contains a `time_tv`.
        TestServer.await(() -> rv.findViewHolderForAdapterPosition(i) != null && rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.time_tv) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Throws `ClassCastException` if the view is not a `TextView`.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
