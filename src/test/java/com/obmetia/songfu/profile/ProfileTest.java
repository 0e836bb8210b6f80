/*
 * Robolectric tests of profile editing and the Mine tab against a FakeServer, with the user signed
 * in before each test and location, storage and phone permissions granted. Screens are driven
 * through TestServer's click, type, text and open helpers. Server-side effects are checked through
 * user(), which fetches the user with the app's own CommonModel. An edit made on a child screen
 * reaches its parent through result(), which replays the last recorded startActivityForResult. The
 * tests cover nickname and phone validation and changes, the avatar upload, cache clearing, the
 * update check, logout, and the Mine tab's tiles and service dial.
 */
package com.obmetia.songfu.profile;

import static com.obmetia.songfu.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.TestServer;
import com.obmetia.songfu.activity.MainActivity;
import com.obmetia.songfu.activity.MyFilmActivity;
import com.obmetia.songfu.activity.MyWorkActivity;
import com.obmetia.songfu.activity.PersonNickNameActivity;
import com.obmetia.songfu.activity.PersonPhoneActivity;
import com.obmetia.songfu.activity.PersonSettingActivity;
import com.obmetia.songfu.activity.SettingActivity;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.model.CommonModel;
import com.obmetia.songfu.ui.MyDialogHint;
import com.obmetia.songfu.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import songfu.server.FakeServer;

/** Profile (nickname, phone, avatar) from the Mine tab, settings, the Mine tab's other entries. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private FakeServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(server, "13800001111", "secret123");
        // a user who allowed what the screens ask for (location, storage, phone)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Hands the result of the screen last started for a result back to its caller. */
    private static void result(Activity caller, int code, Intent data) {
        // Takes the intent of the last recorded startActivityForResult so that the request code
        // matches; this throws if nothing was started for a result.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent, code, data);
    }

    /** The user as the server now has it, read through the app's own model. */
    private static UserInfoBean user() throws Exception {
        // call returns the response wrapper; data holds the user, and code is read elsewhere to
        // get the status.
        return TestServer.<UserInfoBean>call(o -> new CommonModel().getUserInfo(o)).data;
    }

    @Test
    public void nicknameChangedInProfileShowsOnMineTab() throws Exception {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        click(main, R.id.me_rb);
        // The server's default nickname is shown first.
        TestServer.await(() -> text(main, R.id.nickname_tv).equals("用户1111"));

        click(main, R.id.head_fl);
        PersonSettingActivity profile = open(main, PersonSettingActivity.class);
        TestServer.await(() -> text(profile, R.id.phone_tv).equals("13800001111"));
        assertEquals("用户1111", text(profile, R.id.nickname_tv));

        click(profile, R.id.nickname_ll);
        PersonNickNameActivity nick = open(profile, PersonNickNameActivity.class);
        assertEquals("用户1111", text(nick, R.id.name_et));
        // The padding spaces check that the saved nickname is trimmed.
        type(nick, R.id.name_et, "  小松  ");
        click(nick, R.id.click_tv);
        TestServer.await(nick::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals("小松", user().getName());
        // After result code 1 is handed back, the profile screen shows the new name.
        result(profile, 1, null);
        assertEquals("小松", text(profile, R.id.nickname_tv));

        mainController.pause().resume();
        TestServer.await(() -> text(main, R.id.nickname_tv).equals("小松"));
    }

    @Test
    public void profileInputIsCheckedBeforeAnyChange() throws Exception {
        PersonSettingActivity profile = Robolectric.buildActivity(PersonSettingActivity.class).setup().get();
        click(profile, R.id.nickname_ll);
        PersonNickNameActivity nick = open(profile, PersonNickNameActivity.class);
        // A value of only spaces counts as empty, so the screen stays open.
        type(nick, R.id.name_et, "   ");
        click(nick, R.id.click_tv);
        assertEquals("内容不能为空", toast());
        assertFalse(nick.isFinishing());

        click(profile, R.id.phone_ll);
        PersonPhoneActivity phone = open(profile, PersonPhoneActivity.class);
        // A 10-digit number is rejected before any SMS is sent: the button text stays the same and
        // the server stores no code.
        type(phone, R.id.phone_et, "2390000222");
        click(phone, R.id.sendCode_tv);
        assertEquals("请输入正确的手机号", toast());
        assertEquals("获取验证码", text(phone, R.id.sendCode_tv));
        assertNull(server.smsCode("2390000222"));
        // The checks come in this order: empty phone, then missing code, then the server's answer
        // to a wrong code.
        type(phone, R.id.phone_et, "");
        click(phone, R.id.click_tv);
        assertEquals("内容不能为空", toast());
        type(phone, R.id.phone_et, "13900002222");
        click(phone, R.id.click_tv);
        assertEquals("请输入验证码", toast());
        type(phone, R.id.code_et, "000000");
        click(phone, R.id.click_tv);
        TestServer.await(() -> "验证码错误".equals(toast()));
        assertFalse(phone.isFinishing());
        // Neither the name nor the mobile changed after these failures.
        assertEquals("用户1111", user().getName());
        assertEquals("13800001111", user().getMobile());
    }

    @Test
    public void avatarGoesThroughTheUploadAndPhoneChangesWithSmsCode() throws Exception {
        PersonSettingActivity profile = Robolectric.buildActivity(PersonSettingActivity.class).setup().get();
        click(profile, R.id.head_ll);
        File picture = File.createTempFile("avatar", ".jpg");
        // Four bytes are enough because only the upload and the stored URL are checked.
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setAndroidQToPath(picture.getPath());
        // putIntentResult packs the media list into the intent as the picker returns it.
        result(profile, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        TestServer.await(() -> "保存成功".equals(toast()));
        // The avatar URL must end in /upload/ followed by a name of hex digits and dashes and then
        // .jpg.
        assertTrue(user().getAvatar(), user().getAvatar().matches(".*/upload/[-0-9a-f]+\\.jpg"));

        click(profile, R.id.phone_ll);
        PersonPhoneActivity phone = open(profile, PersonPhoneActivity.class);
        type(phone, R.id.phone_et, "13900002222");
        click(phone, R.id.sendCode_tv);
        TestServer.await(() -> "验证码已发送".equals(toast()));
        // Sending the code starts a countdown on the button, which reads 60s.
        assertEquals("60s", text(phone, R.id.sendCode_tv));
        // Reads the code the server generated for that number.
        type(phone, R.id.code_et, server.smsCode("13900002222"));
        click(phone, R.id.click_tv);
        TestServer.await(phone::isFinishing);
        assertEquals("13900002222", user().getMobile());
        result(profile, 1, null);
        assertEquals("13900002222", text(profile, R.id.phone_tv));
    }

    @Test
    public void settingsClearCacheCheckUpdateAndLogOut() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        // 300 KB of zeros makes the cache size read as a value in the 300s with two decimals, for
        // example 300.00KB, which the regex below accepts.
        Files.write(junk.toPath(), new byte[300 * 1024]);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.me_rb);
        click(main, R.id.setting_iv);
        SettingActivity setting = open(main, SettingActivity.class);
        assertTrue(text(setting, R.id.cache_tv), text(setting, R.id.cache_tv).matches("3\\d\\d\\.\\d\\dKB"));

        click(setting, R.id.clearCache_ll);
        MyDialogHint dialog = (MyDialogHint) ShadowDialog.getLatestDialog();
        // The dialog text includes the size that was shown before clearing.
        assertEquals("确定清除缓存" + text(setting, R.id.cache_tv), dialog.contentGet().getText().toString());
        dialog.sureGet().performClick();
        // After clearing, the size reads 0K and the file is gone.
        assertEquals("0K", text(setting, R.id.cache_tv));
        assertFalse(junk.exists());

        // Bugly (not initialised here: no app id) finds no upgrade
        click(setting, R.id.update_ll);
        assertEquals("已是最新版本", toast());

        click(setting, R.id.exit_tv);
        ((MyDialogHint) ShadowDialog.getLatestDialog()).sureGet().performClick();
        // Logging out closes settings and starts MainActivity; the stored authorization then reads
        // as empty and the server answers 401.
        TestServer.await(setting::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", MyApplication.getAuthorization());
        assertEquals("401", TestServer.<UserInfoBean>call(o -> new CommonModel().getUserInfo(o)).code);
    }

    @Test
    public void mineLifeTilesOpenTheirScreensAndServiceDials() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.me_rb);
        RecyclerView life = main.findViewById(R.id.mine_item_aboutLive_rv);

        // Adapter positions 5 and 6 of the life grid open the work screen and the film screen.
        life.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals("我的工作", text(open(main, MyWorkActivity.class), R.id.toolbar_title));
        life.findViewHolderForAdapterPosition(6).itemView.performClick();
        MyFilmActivity film = open(main, MyFilmActivity.class);
        assertEquals("我的影视", text(film, R.id.toolbar_title));
        ((RecyclerView) film.findViewById(R.id.icon_rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The film screen's first icon only shows a toast saying the feature is not available yet.
        assertEquals("功能开发中，敬请期待", toast());

        // the number from common/configs is dialled
        TestServer.await(() -> "400-800-1234".equals(PreferencesUtil.readPreferences(main, "user", "kfPhone")));
        // The click dials the number stored under kfPhone, so the wait above has to come first.
        click(main, R.id.service_iv);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }
}
