/*
 * Signs a fresh user in against a fake server before each test, then walks one topic through its
 * whole life. The feed is read from the first page of the home pager. The publish form is
 * submitted empty to collect its checks in order, a picture is added through the picker, and the
 * form is then sent. The test then opens the topic's detail page to comment and praise it, opens
 * "my posts" to edit and delete it, and compares the server's topic list at each step. Screens
 * started by one another are built from the intents they started, and edit results are passed back
 * by hand.
 */
package com.obmetia.songfu.community;

import static com.obmetia.songfu.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obmetia.songfu.R;
import com.obmetia.songfu.TestServer;
import com.obmetia.songfu.activity.*;
import com.obmetia.songfu.fragment.ShowNewSFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

import songfu.server.FakeServer;

/** Community: publish a topic with a picture, find it in the feed, comment, praise, see it in my posts, delete it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class CommunityTest {

    private FakeServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Every test here runs as this signed-in user.
        TestServer.signIn(server, "13900002121", "secret21");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void publishedTopicIsCommentedPraisedAndDeleted() throws Exception {
        PublishHomeActivity home = Robolectric.buildActivity(PublishHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40)); // the feed loads 30 ms after the commit
        // Taken from the pager's adapter; the test then waits until that fragment has a view
        // before reading the feed from it.
        ShowNewSFragment tab = (ShowNewSFragment) ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.vp)).getAdapter()).getItem(0);
        TestServer.await(() -> tab.getView() != null);
        View feed = tab.getView();
        row(feed, 2); // the seed topics
        click(home.findViewById(R.id.publish_iv));
        PublishActivity publish = start(PublishActivity.class, next(home));
        StringBuilder toasts = new StringBuilder();
        // Each round taps publish on an incomplete form, records the toast and fills one more
        // field, which yields one message per missing item. The final 0 round fills nothing,
        // leaving the picture as the last thing missing.
        for (int field : new int[]{R.id.title_et, R.id.content_et, 0}) { // the form's checks, in order
            click(publish.findViewById(R.id.click_tv));
            toasts.append(toast()).append('|');
            if (field != 0) type(publish, field, "周末的菜市场");
        }
        assertEquals("请输入标题|请输入内容|请上传图片|", toasts.toString());
        int[] allowed = new int[2]; // the only picture limit: the picker is asked for at most 9 in all
        for (int k = 0; k < 2; k++) {
            pick(publish, row(publish.getWindow().getDecorView(), 0)); // the add cell, which stays first
            // The picker's limit is read each time it opens. It is 9 with no picture and 8 after
            // one has been picked, which is 9 − 1.
            allowed[k] = PictureSelectionConfig.getInstance().maxSelectNum;
        }
        assertEquals("9|8", allowed[0] + "|" + allowed[1]);
        click(publish.findViewById(R.id.click_tv));
        // The form closes itself after a successful publish.
        TestServer.await(publish::isFinishing);
        assertEquals("发布成功", toast());

        tab.onRefresh(null); // pull to refresh
        // After the refresh the feed has a fourth row, and the new topic comes first.
        row(feed, 3);
        assertEquals("周末的菜市场", text(row(feed, 0), R.id.title_tv));
        click(row(feed, 0));
        PublishDetailActivity detail = start(PublishDetailActivity.class, next(home));
        View d = detail.getWindow().getDecorView();
        TestServer.await(() -> "周末的菜市场".equals(text(d, R.id.evaluate_content_tv)));
        click(detail.findViewById(R.id.comment_ll));
        // The comment list's dialog is captured now, because tapping its hint opens a second
        // dialog for typing, which then becomes the latest dialog.
        View comments = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(find(comments, "说点什么..."));
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) input.findViewById(R.id.comment_et)).setText("我也去过");
        click(input.findViewById(R.id.send_ll));
        // The send goes to the server, so the test waits until the first dialog shows both the
        // comment and the count of one.
        TestServer.await(() -> find(comments, "我也去过") != null && find(comments, "1条评论") != null);
        click(detail.findViewById(R.id.praise_ll));
        TestServer.await(() -> "1".equals(text(d, R.id.praise_tv)));

        Intent mine = new Intent(home, MyPublishActivity.class).putExtra("name", "我的发布"); // as the Mine tab starts it
        MyPublishActivity my = start(MyPublishActivity.class, mine);
        View posts = my.getWindow().getDecorView();
        // The post's praise and comment counts both read 1 in "my posts".
        assertEquals("1|1", text(row(posts, 0), R.id.praise_tv) + "|" + text(row(posts, 0), R.id.comment_tv));
        // The newest topic's pictures are recorded before the edit, so it can be shown that the
        // edit keeps them.
        String slides = TestServer.post(server, "topics").getAsJsonArray("items").get(0).getAsJsonObject().get("slides").toString();
        click(row(posts, 0).findViewById(R.id.operate_iv)); // edit, pictures kept
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "编辑"));
        // This intent is kept so the edit's result can be delivered to "my posts" against it.
        Intent editing = next(my);
        PublishActivity edit = start(PublishActivity.class, editing);
        // The edit form loads the topic's current text before fields are retyped.
        TestServer.await(() -> "周末的菜市场".equals(text(edit.getWindow().getDecorView(), R.id.content_et)));
        type(edit, R.id.title_et, "雨天");
        type(edit, R.id.content_et, "人少");
        click(edit.findViewById(R.id.click_tv));
        TestServer.await(edit::isFinishing);
        // Handing back the result makes the list show the edited title and content.
        shadowOf(my).receiveResult(editing, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("雨天|人少", text(row(posts, 0), R.id.title_tv) + "|" + text(row(posts, 0), R.id.evaluate_content_tv));
        JsonObject t = TestServer.post(server, "topics").getAsJsonArray("items").get(0).getAsJsonObject();
        // Only the title and content changed on the server, and the pictures' JSON is identical.
        assertEquals("雨天|人少|" + slides, t.get("title").getAsString() + "|" + t.get("content").getAsString() + "|" + t.get("slides"));
        click(row(posts, 0).findViewById(R.id.operate_iv));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        TestServer.await(() -> "删除成功".equals(toast()));
        // After the delete, the list has no rows left.
        assertEquals(0, ((RecyclerView) posts.findViewById(R.id.recyclerView)).getChildCount());
        // The server's listing is back to three topics.
        assertEquals(3, TestServer.post(server, "topics", "order", "2").getAsJsonArray("items").size());
    }}
