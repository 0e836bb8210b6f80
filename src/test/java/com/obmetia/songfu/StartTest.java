/*
 * Drives a cold start: SplashActivity is built from a launcher intent, and the main looper runs
 * until it starts a screen, which must be MainActivity. That MainActivity is built from the same
 * intent, and each bottom tab is tapped in turn. setUp gets a new FakeServer from
 * TestServer.start, which also resets static app state and points MyConfig.BASE_URL at it.
 * tearDown stops the server, so each test talks only to its own server.
 */
package com.obmetia.songfu;

import static org.junit.Assert.assertEquals;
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

import java.util.Arrays;

import songfu.server.FakeServer;

/** The launcher intent opens SplashActivity, then MainActivity; each tab shows its content from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Created in setUp and stopped in tearDown; one per test.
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

    @Test
    public void launcherOpensMainWithHomeContent() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.obmetia.songfu", SplashActivity.class.getName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // The splash starts its next screen only once looper work runs, so this polls; peek leaves
        // the intent queued for the get call below.
        TestServer.await(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built from the captured intent, so MainActivity receives whatever extras the splash put
        // on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // what each tab must show: Home the server's goods, Shops its shops, Messages and Mine their
        // logged-out states, Cart its empty state
        int[] tabs = {R.id.home_rb, R.id.shop_rb, R.id.msg_rb, R.id.cart_rb, R.id.me_rb};
        String[][] shown = {{"团购价¥39.90", "¥129.00"}, {"沪上家居馆"}, {"登录后查看消息"}, {"购物车还是空的"}, {"登录/注册"}};
        // tabs[i] pairs with shown[i]. After the tap, every text in shown[i] must be visible
        // inside replace_fl, and containsAll lets other texts appear too. await fails after 10 s.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            String[] expected = shown[i];
            TestServer.await(() -> TestServer.visibleTexts(main.findViewById(R.id.replace_fl)).containsAll(Arrays.asList(expected)));
            // Diagnostic output only; no assertion depends on it.
            System.out.println("TAB " + main.getResources().getResourceEntryName(tabs[i]) + " "
                    + TestServer.visibleTexts(main.findViewById(R.id.replace_fl)));
        }
    }
}
