/*
 * Runs the account flows against the FakeServer: SMS registration, setting a password, logout from
 * settings, password and SMS login, forgotten and changed passwords, and failed third-party login
 * with the phone-binding mode. Screens are chained: a tap makes one activity start another, and
 * open or next from TestServer wait for that intent and build the new screen from it. The local
 * click takes precedence over the statically imported TestServer.click. It sleeps past the app's
 * 500 ms wall-clock double-tap guard and advances the main looper's clock, so delayed posts run.
 * setUp clears MyApplication.Authorization so each test begins logged out.
 */
package com.obmetia.songfu.account;

import static com.obmetia.songfu.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.TestServer;
import com.obmetia.songfu.activity.ChangePsActivity;
import com.obmetia.songfu.activity.ForgetActivity;
import com.obmetia.songfu.activity.LoginActivity;
import com.obmetia.songfu.activity.MainActivity;
import com.obmetia.songfu.activity.RegistActivity;
import com.obmetia.songfu.activity.SetPasswordActivity;
import com.obmetia.songfu.activity.SettingActivity;
import com.obmetia.songfu.activity.SinglePageActivity;
import com.obmetia.songfu.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import songfu.server.FakeServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The nickname checks below expect 用户1111, the last four digits of this number.
     */
    private static final String MOBILE = "13800001111";
    private FakeServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // This static field outlives a single test. Clearing it, together with the stored token
        // being empty, makes token() start empty.
        MyApplication.Authorization = "";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper, the app's delayed posts included. */
    static void idle() {
        // Advances the looper's own clock by 600 ms without waiting in real time, so posts delayed
        // by up to that much run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Clicks like a user: NoDoubleClickUtils drops a click within 500 ms (wall clock) of the last one. */
    static void click(Activity a, int id) throws InterruptedException {
        // The guard compares wall-clock times, which looper idling doesn't move, so a real sleep
        // just over 500 ms is needed before each tap.
        Thread.sleep(510);
        idle();
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Callers keep the controller so they can pause and resume the activity around a login screen.
     */
    static ActivityController<MainActivity> mineTab(Intent intent) throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        click(main.get(), R.id.me_rb);
        return main;
    }

    static String token() {
        return MyApplication.getToken();
    }

    @Test
    public void registerThenLogOutThenLogInByPassword() throws Exception {
        // An intent without a component; Robolectric fills it in for MainActivity.
        MainActivity main = mineTab(new Intent()).get();
        assertEquals("登录/注册", text(main, R.id.nickname_tv));
        // Logged out, tapping the header starts LoginActivity, which open follows.
        click(main, R.id.head_fl);
        LoginActivity login = open(main, LoginActivity.class);
        click(login, R.id.register_tv);
        RegistActivity regist = open(login, RegistActivity.class);

        // the agreement link opens the service agreement from common/page
        TextView agree = regist.findViewById(R.id.agree1_tv);
        ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class)[0].onClick(agree);
        // Tapping the first clickable span in the agreement text starts SinglePageActivity. The
        // page text arrives from the server, so the test waits for loadDataWithBaseURL.
        SinglePageActivity page = open(regist, SinglePageActivity.class);
        WebView web = page.findViewById(R.id.meetingDetail_ll);
        TestServer.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("服务协议"));

        // On this screen name_et takes the phone number and password_et the SMS code, which
        // server.smsCode reads once the code has been sent.
        type(regist, R.id.name_et, MOBILE);
        click(regist, R.id.sendCode_tv);
        TestServer.await(() -> "验证码已发送".equals(toast()));
        type(regist, R.id.password_et, server.smsCode(MOBILE));
        click(regist, R.id.agree_img);
        click(regist, R.id.next_btn);
        SetPasswordActivity setPs = open(regist, SetPasswordActivity.class);
        type(setPs, R.id.password_et, "pass1234");
        type(setPs, R.id.password_et2, "pass1234");
        click(setPs, R.id.next_btn);
        // The token is non-empty only once SetPasswordActivity has stored the reply's token.
        TestServer.await(() -> !token().isEmpty());

        // logged in: Mine shows the new user's name; log out from the settings
        MainActivity main2 = mineTab(next(setPs)).get();
        // The nickname is filled in from the server after MainActivity starts, so the test polls
        // rather than reading it once.
        TestServer.await(() -> "用户1111".equals(text(main2, R.id.nickname_tv)));
        click(main2, R.id.setting_iv);
        SettingActivity setting = open(main2, SettingActivity.class);
        click(setting, R.id.exit_tv);
        // Confirms the logout dialog directly through its sure button.
        setting.mDialog.sureGet().performClick();
        // Logging out starts MainActivity; mineTab builds it from that intent and opens Mine.
        ActivityController<MainActivity> c3 = mineTab(next(setting));
        MainActivity main3 = c3.get();
        assertEquals("", token());
        assertEquals("登录/注册", text(main3, R.id.nickname_tv));

        // log in again with the password; back on Mine the header shows the user
        click(main3, R.id.head_fl);
        LoginActivity login2 = open(main3, LoginActivity.class);
        // main3 is paused while login is in front and resumed after it finishes, as a user
        // returning to Mine would see; the header is checked only after the resume.
        c3.pause();
        login(login2, "pass1234");
        TestServer.await(login2::isFinishing);
        c3.resume();
        TestServer.await(() -> "用户1111".equals(text(main3, R.id.nickname_tv)));
    }

    /** A registered user who is logged out. */
    void registered(String password) throws Exception {
        // signIn registers and stores a token; the next two lines wipe the stored and static
        // token, leaving a known account while the app is logged out.
        TestServer.signIn(server, MOBILE, password);
        PreferencesUtil.writePreferences(MyApplication.getContext(), "user", "Authorization", "");
        MyApplication.Authorization = "";
    }

    static void login(LoginActivity login, String password) throws Exception {
        // Sets the fields directly; only the login button is tapped.
        type(login, R.id.name_et, MOBILE);
        type(login, R.id.password_et, password);
        click(login, R.id.login_btn);
    }

    @Test
    public void loginAndRegisterChecksAndServerRefusals() throws Exception {
        registered("pass1234");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With nothing typed, the number check fires first.
        click(login, R.id.login_btn);
        assertEquals("请输入正确的手机号", toast());
        // A valid number with an empty password is refused locally; "wrong" then reaches the
        // server, which refuses it, and the screen stays open.
        login(login, "");
        assertEquals("请输入密码", toast());
        login(login, "wrong");
        TestServer.await(() -> "账号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());

        // SMS code mode
        click(login, R.id.change_btn);
        click(login, R.id.login_btn);
        assertEquals("请输入短信验证码", toast());
        click(login, R.id.sendCode_tv);
        TestServer.await(() -> "验证码已发送".equals(toast()));
        // An incorrect code is refused by the server; the real code from smsCode then logs in and
        // closes the screen.
        login(login, "1");
        TestServer.await(() -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());
        login(login, server.smsCode(MOBILE));
        TestServer.await(login::isFinishing);
        assertFalse(token().isEmpty());

        // registration: empty code, unticked agreement, registered number, unequal passwords
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // With both fields empty, the toast asks for the code, so no number check runs before that
        // one.
        click(regist, R.id.next_btn);
        assertEquals("请输入短信验证码", toast());
        type(regist, R.id.name_et, MOBILE);
        type(regist, R.id.password_et, "123456");
        click(regist, R.id.next_btn);
        assertEquals("请先阅读并同意相关协议", toast());
        // MOBILE was registered in this test, so the server refuses a register code and the app
        // shows its failure toast.
        click(regist, R.id.sendCode_tv);
        TestServer.await(() -> "验证码发送失败，请重新获取".equals(toast()));
        // Built directly with a placeholder register_key; the mismatch check stops the commit
        // before any request, so the key is never sent.
        SetPasswordActivity setPs = Robolectric.buildActivity(SetPasswordActivity.class,
                new Intent().putExtra("register_key", "k").putExtra("type", "register")).setup().get();
        type(setPs, R.id.password_et, "a1");
        type(setPs, R.id.password_et2, "a2");
        click(setPs, R.id.next_btn);
        assertEquals("两次输入的密码不一致", toast());
    }

    @Test
    public void forgotPasswordThenChangePassword() throws Exception {
        // Registered with old1234 and logged out, so the reset must replace that password.
        registered("old1234");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forgot_tv);
        ForgetActivity forget = open(login, ForgetActivity.class);
        assertEquals("忘记密码", text(forget, R.id.title_tv));
        type(forget, R.id.name_et, MOBILE);
        click(forget, R.id.sendCode_tv);
        TestServer.await(() -> "验证码已发送".equals(toast()));
        type(forget, R.id.password_et, server.smsCode(MOBILE));
        click(forget, R.id.next_btn);
        SetPasswordActivity setPs = open(forget, SetPasswordActivity.class);
        type(setPs, R.id.password_et, "new1234");
        type(setPs, R.id.password_et2, "new1234");
        click(setPs, R.id.next_btn);
        // Resetting the password closes the screen without logging in, so the token stays empty.
        TestServer.await(setPs::isFinishing);
        assertEquals("", token());

        // The LoginActivity built above is still open and is reused for both attempts.
        login(login, "old1234");
        TestServer.await(() -> "账号或密码错误".equals(toast()));
        login(login, "new1234");
        TestServer.await(login::isFinishing);

        // logged in: settings -> change password
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The login above stored a token, so SettingActivity acts for that user.
        click(setting, R.id.changePs_ll);
        ChangePsActivity change = open(setting, ChangePsActivity.class);
        type(change, R.id.original_et, "bad");
        type(change, R.id.new_et, "third123");
        type(change, R.id.again_et, "third123");
        click(change, R.id.commit_tv);
        TestServer.await(() -> "原密码错误".equals(toast()));
        type(change, R.id.original_et, "new1234");
        click(change, R.id.commit_tv);
        TestServer.await(() -> "保存成功".equals(toast()));
        assertTrue(change.isFinishing());
        // The password preference is read back to show the change left no copy on the device.
        assertNull(PreferencesUtil.readPreferences(change, "user", "password")); // no password is kept on the device
        // post throws unless the reply code is "1", so this proves the server now accepts
        // third123.
        TestServer.post(server, "auth/login", "mobile", MOBILE, "password", "third123");
    }

    @Test
    public void wechatAndAlipayLoginFailThenBindMode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No WeChat app is installed in the test environment, so the app refuses before any
        // request.
        click(login, R.id.wechatlogin_img);
        assertEquals("您还没有安装微信", toast());
        click(login, R.id.zfblogin_img);
        // Alipay authorisation fails here, and the login screen stays open.
        TestServer.await(() -> "授权失败".equals(toast()));
        assertFalse(login.isFinishing());

        // bind mode, as WXEntryActivity opens it for an unbound WeChat account
        ForgetActivity bind = Robolectric.buildActivity(ForgetActivity.class, new Intent().putExtra("name", "绑定手机号")
                .putExtra("type", "wechat").putExtra("id", "openid-1")).setup().get();
        // With the name and type extras the screen is in bind mode, and its button reads 确定
        // instead of moving to a password step.
        assertEquals("确定", text(bind, R.id.next_btn));
        type(bind, R.id.name_et, MOBILE);
        click(bind, R.id.sendCode_tv);
        TestServer.await(() -> "验证码已发送".equals(toast()));
        type(bind, R.id.password_et, server.smsCode(MOBILE));
        click(bind, R.id.next_btn);
        // Binding logs the user in and goes straight to MainActivity.
        assertEquals(MainActivity.class.getName(), next(bind).getComponent().getClassName());
        assertFalse(token().isEmpty());
    }
}
