/*
 * Robolectric tests for the Messages tab, run against a FakeServer that setUp starts and signs a
 * user into, and that tearDown stops after each test. The first test goes from the tab's two-row
 * home list into the system-message list and its detail screen. It then resumes MainActivity and
 * checks that the unread count stored under the preference key noRead drops from 1 to 0 and that
 * the badge is gone after a refresh. The second test sends a chat message from a goods page and
 * checks that it becomes the chat row's last message. The helpers find (a depth-first search by
 * type) and badge (a reflective read of the badge text) look inside row views.
 */
package com.obmetia.songfu.messages;

import static com.obmetia.songfu.TestServer.click;
import static com.obmetia.songfu.TestServer.open;
import static com.obmetia.songfu.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.TestServer;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.obmetia.songfu.activity.GoodsDetailActivity;
import com.obmetia.songfu.activity.MainActivity;
import com.obmetia.songfu.activity.MsgDetailActivity;
import com.obmetia.songfu.activity.SysMsgActivity;
import com.obmetia.songfu.activity.SysMsgDetailActivity;
import com.obmetia.songfu.fragment.MsgHomeFragment;
import com.obmetia.songfu.ui.badgeview.QBadgeView;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;

import songfu.server.FakeServer;

/** Messages tab: unread badge from the server, system messages list, reading one lowers the unread count. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class MessagesTest {

    /**
     * Expected text of the one system message this account receives; it is compared against the
     * home row, the list row and the detail screen.
     */
    private static final String WELCOME = "欢迎注册松福，您的账号 13900002020 已开通。";
    private FakeServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(server, "13900002020", "secret20");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void readingASystemMessageLowersTheUnreadCount() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.msg_rb).performClick();
        MsgHomeFragment tab = null;
        // Keeps the last MsgHomeFragment among the attached fragments; if none is attached, tab
        // stays null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MsgHomeFragment) tab = (MsgHomeFragment) f;
        RecyclerView home = tab.getView().findViewById(R.id.recyclerView);
        // Waits for both rows (system messages first, chat second) and for the system row's badge
        // to read 1, since the list and the count arrive asynchronously.
        TestServer.await(() -> home.getChildCount() == 2 && "1".equals(badge(home.getChildAt(0))));
        assertEquals(WELCOME, text(home.getChildAt(0), R.id.content_tv));
        assertEquals("系统消息", text(home.getChildAt(0), R.id.title_tv));
        assertEquals(null, badge(home.getChildAt(1))); // IM row: nothing unread
        // The same unread count is also stored in preferences under noRead, and this is the value
        // that must become 0 after the resume below.
        TestServer.await(() -> "1".equals(PreferencesUtil.readPreferences(main, "user", "noRead")));

        // Clicking the chat row consumes its MsgDetailActivity intent here, so the next
        // getNextStartedActivity call returns the system-list intent.
        home.getChildAt(1).performClick();
        assertEquals(MsgDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        home.getChildAt(0).performClick();
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(SysMsgActivity.class.getName(), toList.getComponent().getClassName());
        // Robolectric does not launch started activities, so the captured intent is used to build
        // SysMsgActivity by hand; the detail screen below is built the same way.
        SysMsgActivity list = Robolectric.buildActivity(SysMsgActivity.class, toList).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        TestServer.await(() -> rows.getChildCount() == 1);
        assertEquals(WELCOME, text(rows.getChildAt(0), R.id.content_tv));
        rows.getChildAt(0).performClick();
        SysMsgDetailActivity detail = Robolectric.buildActivity(SysMsgDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The unread count checked after the resume drops only after this detail screen has loaded
        // the message.
        TestServer.await(() -> WELCOME.equals(text(detail.getWindow().getDecorView(), R.id.content_tv)));

        controller.pause().resume(); // back on the Messages tab: the unread count is asked again
        TestServer.await(() -> "0".equals(PreferencesUtil.readPreferences(main, "user", "noRead")));
        ((SmartRefreshLayout) tab.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // autoRefresh reloads the home list; badge returns null once the system row has no
        // QBadgeView or its text field is null.
        TestServer.await(() -> badge(home.getChildAt(0)) == null);
    }

    /** A message written to a shop from the goods page's 客服 is the chat entry's last message. */
    @Test
    public void aMessageToAShopIsListed() throws Exception {
        // Goods id 3 makes the customer-service chat target shop_3; the wait for 5 adapter items
        // lets the detail data arrive before the click.
        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", 3)).setup().get();
        TestServer.await(() -> ((RecyclerView) goods.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 5);
        click(goods.findViewById(R.id.service_ll));
        View chat = open(goods, P2PMessageActivity.class).getWindow().getDecorView();
        assertNotNull(TestServer.find(chat, "shop_3"));
        find(chat, EditText.class).setText("有货吗");
        click(TestServer.find(chat, "发送"));
        assertNotNull(TestServer.find(chat, "有货吗"));
        // An emptied input box after sending shows that the send finished on the chat screen.
        assertEquals("", find(chat, EditText.class).getText().toString());

        // A fresh MainActivity is built so its home list loads with the conversation just created,
        // which appears as the second child.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.msg_rb).performClick();
        MsgHomeFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MsgHomeFragment) tab = (MsgHomeFragment) f;
        RecyclerView home = tab.getView().findViewById(R.id.recyclerView);
        TestServer.await(() -> home.getChildCount() == 2);
        assertEquals("有货吗", text(home.getChildAt(1), R.id.content_tv));
        MsgDetailActivity list = Robolectric.buildActivity(MsgDetailActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list is added 100 ms after the start
        TestServer.await(() -> TestServer.find(list.getWindow().getDecorView(), "有货吗") != null);
    }

    /** The text the row's QBadgeView draws (null when nothing is unread). */
    private static String badge(View row) throws Exception {
        // Uses the first QBadgeView in depth-first order; a row without one counts as nothing
        // unread.
        QBadgeView b = find(row, QBadgeView.class);
        if (b == null) return null;
        // The private field mBadgeText is read by reflection because the badge's text is not held
        // in a TextView; if that field is renamed, this throws NoSuchFieldException.
        Field f = QBadgeView.class.getDeclaredField("mBadgeText");
        f.setAccessible(true);
        return (String) f.get(b);
    }

    /**
     * Pre-order depth-first search that can return v itself; it returns the first view of the
     * given type, or null when none matches.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }
}
