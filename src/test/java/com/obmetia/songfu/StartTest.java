package com.obmetia.songfu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obmetia.songfu.activity.MainActivity;
import com.obmetia.songfu.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import songfu.server.FakeServer;

/** The launcher intent opens SplashActivity, then MainActivity; each tab shows its content from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
    public void launcherOpensMainWithHomeContent() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.obmetia.songfu", SplashActivity.class.getName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        TestServer.await(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestServer.idleFor(3000);
        int[] tabs = {R.id.home_rb, R.id.shop_rb, R.id.msg_rb, R.id.cart_rb, R.id.me_rb};
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            TestServer.idleFor(1500);
            List<String> out = TestServer.visibleTexts(main.findViewById(R.id.replace_fl));
            System.out.println("TAB " + main.getResources().getResourceEntryName(tab) + " " + out);
            if (tab == R.id.home_rb) {
                assertTrue(out.toString(), out.contains("团购价¥39.90") && out.contains("¥129.00"));
            } else if (tab == R.id.cart_rb) {
                assertTrue(out.toString(), out.contains("购物车还是空的"));
            } else if (tab == R.id.me_rb) {
                assertTrue(out.toString(), out.contains("登录/注册"));
            }
        }
    }
}
