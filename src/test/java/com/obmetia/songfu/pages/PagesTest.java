/*
 * Robolectric tests for the web page screen and the goods share dialog, each run against a
 * FakeServer that is started before and stopped after every test. The first test signs in and
 * loads the shop login URL rebased onto the server. It fires onPageFinished by hand, reads the
 * JavaScript the app injects, and uses the token from that call in a plain GET to show that it
 * identifies the user. The second test opens the share dialog, taps both share targets expecting a
 * not-installed toast each time, and then cancels the dialog.
 */
package com.obmetia.songfu.pages;

import static com.obmetia.songfu.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.TestServer;
import com.obmetia.songfu.activity.GoodsDetailActivity;
import com.obmetia.songfu.activity.WebviewActivity;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.model.CommonModel;
import com.obmetia.songfu.ui.ShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import songfu.server.FakeServer;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private FakeServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A GET as the WebView or the page's script makes it. */
    private static String get(String url, String authorization) throws Exception {
        // Sets Authorization only when one is given; the body is read whole through the \A
        // delimiter.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (authorization != null) c.setRequestProperty("Authorization", authorization);
        try (Scanner sc = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return sc.next();
        }
    }

    @Test
    public void shopLoginPageGetsTheUsersToken() throws Exception {
        TestServer.signIn(server, "13900002701", "secret27");
        TestServer.<UserInfoBean>call(o -> new CommonModel().getUserInfo(o)); // the Mine tab's request
        // the app's shop login page (R.string.shop_login), at the test server's address
        String url = server.baseUrl() + Uri.parse(app.getString(R.string.shop_login)).getPath().substring(1);
        WebviewActivity a = Robolectric.buildActivity(WebviewActivity.class,
                new Intent(app, WebviewActivity.class).putExtra("url", url)).setup().get();
        // The WebView sits two levels inside meetingDetail_ll, as the first child of its first
        // child.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.meetingDetail_ll)).getChildAt(0)).getChildAt(0);
        ShadowWebView sw = shadowOf(web);
        assertEquals(url, sw.getLastLoadedUrl());
        // Confirms that the page served at that address defines apptoken(t), the function the app
        // calls.
        assertTrue(get(url, null).contains("function apptoken(t)"));

        sw.getWebViewClient().onPageFinished(web, url); // the page has loaded
        String js = sw.getLastEvaluatedJavascript();
        // The injected script must be exactly one apptoken("…") call with a non-empty token;
        // substring(10, length - 2) then strips the ten characters apptoken(" and the closing ")
        // to leave only the token.
        assertTrue(js, js.matches("apptoken\\(\".+\"\\)"));
        // the page's apptoken(t) asks the server for the user with that token
        assertTrue(get(server.baseUrl() + "user", js.substring(10, js.length() - 2)).contains("\"mobile\":\"13900002701\""));
    }

    @Test
    public void sharingGoodsToWeChatAnswersNotInstalled() throws Exception {
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(app, GoodsDetailActivity.class).putExtra("id", 1)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Five adapter items show that the goods detail has loaded before the share icon is
        // pressed.
        TestServer.await(() -> rv.getAdapter().getItemCount() == 5);
        a.findViewById(R.id.share_iv).performClick();
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        for (int target : new int[]{R.id.wx_ll, R.id.pyq_ll}) { // friends, moments: the real SDK finds no WeChat
            // The toast is reset for each target so that the await matches this tap's toast and
            // not the previous one.
            ShadowToast.reset();
            TestServer.idleFor(510); // the dialog's double-tap guard
            dialog.findViewById(target).performClick();
            TestServer.await(() -> "您还没有安装微信".equals(toast()));
        }
        // The guard is waited out again so the cancel tap is not swallowed.
        TestServer.idleFor(510);
        dialog.findViewById(R.id.cancel_tv).performClick();
        assertFalse(dialog.isShowing());
    }
}
