package com.obmetia.songfu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmetia.songfu.activity.MainActivity;
import com.obmetia.songfu.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import songfu.server.FakeServer;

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

    static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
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
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20); }
        int[] tabs = {R.id.home_rb, R.id.shop_rb, R.id.msg_rb, R.id.cart_rb, R.id.me_rb};
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            long e2 = System.currentTimeMillis() + 1500;
            while (System.currentTimeMillis() < e2) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20); }
            List<String> out = new ArrayList<>();
            texts(main.findViewById(R.id.replace_fl), out);
            System.out.println("TAB " + main.getResources().getResourceEntryName(tab) + " " + out);
            if (tab == R.id.home_rb) {
                assertTrue(out.toString(), out.contains("新人注册送积分活动开始啦") && out.contains("¥129.00"));
            }
        }
    }
}
