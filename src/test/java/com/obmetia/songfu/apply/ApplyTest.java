/*
 * Drives the merchant and agent application screens end to end against a fake server started fresh
 * for each test. Each form is first submitted empty and then again after each field is filled, so
 * every rejection toast is collected in order; a full submission follows, and the fields the
 * server recorded are read back from it. Approval is then triggered on the server, and the Mine
 * tab is reopened to see what the same entry now starts. One MainActivity controller is kept
 * across mine calls, and the toasts buffer grows through a whole test, so its expected string
 * lists every check in the order made.
 */
package com.obmetia.songfu.apply;

import static com.obmetia.songfu.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.TestServer;
import com.obmetia.songfu.activity.*;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.model.CommonModel;
import com.obmetia.songfu.model.ShopsIntoModel;
import com.obmetia.songfu.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import songfu.server.FakeServer;

/** Merchant and agent applications from the Mine tab: the form, its uploads, what the server records, then review and approval. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ApplyTest {

    /**
     * Replaced by a fresh server before each test and stopped after it, so no application or
     * approval carries over between tests.
     */
    private FakeServer server;
    /**
     * Null until the first mine call builds the activity; later calls reuse it, pausing and
     * resuming it so the tab loads its states again.
     */
    private ActivityController<MainActivity> main;
    /**
     * Each check adds one toast text and a trailing bar, so seven checks give seven entries, each
     * followed by a bar.
     */
    private final StringBuilder toasts = new StringBuilder();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void merchantApplicationIsReviewedThenOpensShopLogin() throws Exception {
        TestServer.signIn(server, "13900002130", "secret21");
        // The first account's invite code is read while that account is signed in; the second
        // account then applies with it, and the server records it under the code key.
        String code = TestServer.<UserInfoBean>call(o -> new CommonModel().getUserInfo(o)).data.getInvite_code();
        TestServer.signIn(server, "13900002131", "secret21");
        ShopsIntoActivity form = start(ShopsIntoActivity.class, mine(R.id.mine_shops_ll));
        // After this option is tapped, the server records the application with type 2, as the sent
        // assertion below shows.
        click(form.findViewById(R.id.person_ll));
        check(form);
        type(form, R.id.company_name_et, "小松果蔬店");
        check(form);
        type(form, R.id.company_address_et, "北京市朝阳区");
        check(form);
        choose(form, 0); // 食品生鲜, from common/product_categories
        check(form);
        type(form, R.id.company_legalperson_et, "张三");
        check(form);
        pick(form, form.findViewById(R.id.company_legalperson_sfzC1_iv));
        check(form);
        pick(form, form.findViewById(R.id.company_legalperson_sfzC2_iv));
        check(form);
        // The seventh entry comes from the check made after both ID photos are given, when only
        // the licence pictures are still missing.
        assertEquals("请输入公司名称|请输入公司地址|请选择经营类目|请输入法人姓名|请上传身份证正面照|请上传身份证反面照|请上传营业执照|", toasts.toString());
        pick(form, row(form.getWindow().getDecorView(), 0)); // licence pictures
        type(form, R.id.company_invitation_et, code);
        submitted(form);
        // Category row 0 is recorded as category_id 1. A key the server did not record would read
        // as null here, because sent appends each map value as it is.
        assertEquals("2|小松果蔬店|1|张三|" + code, sent("13900002131", "shop/apply", "type", "name", "category_id", "realname", "code"));

        // A second visit while the application is pending shows the success panel instead of an
        // empty form.
        assertTrue(start(ShopsIntoActivity.class, mine(R.id.mine_shops_ll)).findViewById(R.id.success_ll).isShown()); // under review
        server.approve("13900002131");
        Intent login = mine(R.id.mine_shops_ll);
        // After approval the same entry no longer opens the form; it opens a web view whose url
        // extra is the shop login string.
        assertEquals(WebviewActivity.class.getName() + " " + form.getString(R.string.shop_login), login.getComponent().getClassName() + " " + login.getStringExtra("url"));
    }

    @Test
    public void agentApplicationIsReviewedThenApproved() throws Exception {
        TestServer.signIn(server, "13900002133", "secret21");
        AgencyActivity form = start(AgencyActivity.class, mine(R.id.mine_agency_ll));
        check(form);
        type(form, R.id.company_name_et, "李四");
        check(form);
        type(form, R.id.company_phone_et, "13900002133");
        check(form);
        choose(form, 1); // 身份证示例: ID card front and back instead of licences
        check(form);
        // Four checks give four toasts; once the ID card type is chosen, the front photo becomes
        // the next missing field.
        assertEquals("请输入姓名|请输入联系电话|请选择代理类型|请上传身份证正面照|", toasts.toString());
        pick(form, form.findViewById(R.id.company_legalperson_sfzC1_iv));
        pick(form, form.findViewById(R.id.company_legalperson_sfzC2_iv));
        submitted(form);
        assertEquals("2|李四|13900002133", sent("13900002133", "agent/apply", "type", "realname", "mobile"));

        server.approve("13900002133");
        mine(R.id.mine_agency_ll);
        // Once the account is approved, the agency entry only shows a toast, and mine returns null
        // instead of an intent.
        assertEquals("您已经是代理商了", toast());

        // a merchant who applies with the agent code joins the agent's team: 我的分销 shows the code and that team
        String code = TestServer.<UserInfoBean>call(o -> new CommonModel().getUserInfo(o)).data.getAgent_code();
        // The joining application goes through the app's own request under the new user's login,
        // and the agent's login is then put back for the screens that follow.
        joins("13900002134", code);
        // Row 3 of the Mine list is the entry whose started activity is the distribution screen.
        click(row(main.get().findViewById(R.id.mine_item_about_rv), 3));
        DistributeActivity distribute = start(DistributeActivity.class, next(main.get()));
        assertEquals("[我的团队, 我的邀请码]", visibleTexts(distribute.findViewById(R.id.mine_item_two_ll)).toString());
        click(distribute.findViewById(R.id.mine_shops_ll));
        View codes = start(InvitationCodeActivity.class, next(distribute)).getWindow().getDecorView();
        assertEquals("代理邀请码|" + code, text(codes, R.id.title_tv) + "|" + text(codes, R.id.code_tv));
        click(distribute.findViewById(R.id.mine_agency_ll));
        TeamActivity team = start(TeamActivity.class, next(distribute));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60)); // the list loads 50 ms after the start
        View agents = team.getSupportFragmentManager().getFragments().get(0).getView(); // agent/team, before user/team
        View member = row(agents, 1); // the member, below the code header
        // The member row shows the joining user's listed name and the mobile number that user
        // signed in with.
        assertEquals("用户2134|13900002134", text(member, R.id.title_tv) + "|" + text(member, R.id.time_tv));
        assertEquals(code, text(agents, R.id.code_tv));
    }

    /** Set-up: another user applies as a merchant with code (the app's request under his login); the agent is then back. */
    private void joins(String mobile, String code) throws Exception {
        // This is read before signIn replaces the stored token, so it can be written back
        // afterwards.
        String agent = PreferencesUtil.readPreferences(RuntimeEnvironment.getApplication(), "user", "Authorization");
        TestServer.signIn(server, mobile, "secret21");
        // The call must answer with code 1; any other code fails the set-up before the agent's
        // token is restored.
        assertEquals("1", TestServer.<EmptyBean>call(o -> new ShopsIntoModel().shopApply(o, "2", "小店", "北京", "1", "王五", "a", "b", "c", code)).code);
        PreferencesUtil.writePreferences(RuntimeEnvironment.getApplication(), "user", "Authorization", agent);
        MyApplication.Authorization = "";
    }

    /** Opens the Mine tab (which loads the user's shop and agent states) and taps the entry; returns what it starts. */
    private Intent mine(int entry) throws Exception {
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup();
        else main.pause().resume();
        click(main.get().findViewById(R.id.me_rb));
        // 600 ms of simulated time lets the tab's state requests return before the entry is
        // tapped, because the entry's outcome changes with those states.
        TestServer.idleFor(600);
        click(main.get().findViewById(entry));
        // The toast check applies only to the agency entry; every other entry returns the next
        // started intent.
        return entry == R.id.mine_agency_ll && toast() != null ? null : next(main.get()); // an agent only gets a toast
    }

    /** Fields of the form the server recorded (it takes none without the pictures' keys). */
    private String sent(String mobile, String path, String... keys) {
        Map<String, String> form = server.application(mobile, path);
        StringBuilder out = new StringBuilder();
        // The first key gets no leading bar, so the keys type and name give a result like 2|name.
        for (String k : keys) out.append(out.length() == 0 ? "" : "|").append(form.get(k));
        return out.toString();
    }

    /** Submits the form as it stands; keeps the toast that names the first missing field. */
    private void check(Activity form) throws Exception {
        click(form.findViewById(R.id.commit_tv));
        // toast() is appended as it is, so a check that raised no toast would add the text null.
        toasts.append(toast()).append('|');
    }

    private static void choose(Activity form, int category) throws Exception {
        click(form.findViewById(R.id.company_category_et));
        // The category list appears in a dialog, so the test waits until one exists before tapping
        // a row in it.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        click(row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), category));
    }

    private static void submitted(Activity form) throws Exception {
        click(form.findViewById(R.id.commit_tv));
        // Waiting on the success panel, instead of a fixed delay, covers the time the uploads and
        // the request take.
        TestServer.await(() -> form.findViewById(R.id.success_ll).isShown());
        assertEquals("审核中", text(form.getWindow().getDecorView(), R.id.toolbar_title));
    }
}
