package com.obmetia.songfu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.utils.PreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import songfu.server.FakeServer;

/** Starts the backend replacement on a free loopback port for a test and points the app at it; the screen helpers the tests share. */
public final class TestServer {

    private TestServer() {
    }

    public static FakeServer start() throws Exception {
        // each test starts from a new process's static state: ButterKnife's click guard re-enabled (a test
        // that ended before its re-enabling post ran leaves it off), AutoSize running (a screen that stops it
        // may be the last one a test saw), MainActivity's tab position at 0, no remembered double taps
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        me.jessyan.autosize.AutoSizeConfig.getInstance().restart();
        setStatic(com.obmetia.songfu.activity.MainActivity.class, "mPoistion", 0);
        setStatic(com.obmetia.songfu.utils.NoDoubleClickUtils.class, "lastClickTime", 0L);
        setStatic(com.obmetia.songfu.utils.MyUtil.class, "lastClickTime", 0L);
        FakeServer server = FakeServer.start(0);
        MyConfig.BASE_URL = server.baseUrl();
        return server;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** A form post straight to the server (test set-up, not the app's path); returns the reply's data. */
    public static JsonObject post(FakeServer server, String path, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JsonObject reply = JsonParser.parseString(sc.next()).getAsJsonObject();
            if (!"1".equals(reply.get("code").getAsString())) {
                throw new AssertionError(path + ": " + reply);
            }
            return reply.getAsJsonObject("data");
        }
    }

    /** Registers a user on the server and stores its token as SetPasswordActivity does: the app is then logged in. */
    public static void signIn(FakeServer server, String mobile, String password) throws Exception {
        post(server, "common/sms/send", "mobile", mobile, "event", "register");
        String key = post(server, "auth/register", "mobile", mobile, "code", server.smsCode(mobile), "type", "", "id", "")
                .get("register_key").getAsString();
        JsonObject token = post(server, "auth/set_password", "mobile", mobile, "register_key", key, "password", password,
                "type", "", "id", "");
        PreferencesUtil.writePreferences(RuntimeEnvironment.getApplication(), "user", "Authorization", token.get("access_token").getAsString());
        PreferencesUtil.writePreferences(RuntimeEnvironment.getApplication(), "user", "token_type", token.get("token_type").getAsString());
        MyApplication.Authorization = "";
    }

    /** What a request made through the app's own models answered. */
    public static final class Reply<T> {
        public T data;
        public String code;
        public String message;
        boolean done;
    }

    /** Makes a request through a model with an observer and waits for onHandleSuccess or onHandleError. */
    public static <T> Reply<T> call(Consumer<BaseDisposableObserver<T>> request) throws Exception {
        final Reply<T> reply = new Reply<>();
        request.accept(new BaseDisposableObserver<T>() {
            @Override
            public void onHandleSuccess(T t) {
                reply.code = "1";
                reply.data = t;
                reply.done = true;
            }

            @Override
            public void onHandleError(String code, String msg) {
                reply.code = code;
                reply.message = msg;
                reply.done = true;
            }
        });
        await(() -> reply.done);
        return reply;
    }

    /** Lets real time pass while running the main looper's due work (replies, the app's wall-clock guards). */
    public static void idleFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The texts a user sees below a view: visible TextViews, in layout order. */
    public static List<String> visibleTexts(View v) {
        List<String> out = new ArrayList<>();
        collectTexts(v, out);
        return out;
    }

    private static void collectTexts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The text of the latest toast (the app's toasts carry their own view, toast_common), or null. */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    /** Runs the main looper until the condition holds (replies arrive on the main thread). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap 0.5 s after the last (the app's double-tap guards), then the main looper runs. */
    public static void click(View v) throws Exception {
        idleFor(600);
        v.performClick();
        await(() -> true);
    }

    public static void click(Activity a, int id) throws Exception {
        click(a.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        TextView t = root.findViewById(id);
        assertNotNull(t);
        return t.getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The first TextView below v showing exactly this text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Row i of root, a RecyclerView or holding one with id recyclerView, once shown. */
    public static View row(View root, int i) throws Exception {
        RecyclerView rv = root instanceof RecyclerView ? (RecyclerView) root : root.findViewById(R.id.recyclerView);
        await(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The next screen the activity has started, past the permission requests every BaseActivity makes; null if none. */
    public static Intent started(Activity a) {
        Intent i;
        do i = shadowOf(a).getNextStartedActivity(); while (i != null && i.getComponent() == null);
        return i;
    }

    /** Waits for the next screen the activity starts (permission requests skipped). */
    public static Intent next(Activity a) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = started(a)) != null);
        return next[0];
    }

    /** Brings up screen c from the intent that starts it (an intent without a component gets c). */
    public static <A extends Activity> A start(Class<A> c, Intent i) {
        if (i.getComponent() == null) i.setClassName("com.obmetia.songfu", c.getName());
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Puts goods (sku id, count) into the signed-in user's cart through the app's model. */
    public static void add(String sku, String num) throws Exception {
        assertEquals("1", TestServer.<com.obmetia.songfu.bean.EmptyBean>call(o -> new com.obmetia.songfu.model.CommonModel().addCart(o, sku, num)).code);
    }

    /** Taps trigger, which opens the picture picker, and picks one new picture. */
    public static void pick(Activity a, View trigger) throws Exception {
        Thread.sleep(300); // the picker ignores a second opening within 0.8 s
        click(trigger);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
        java.nio.file.Files.write(photo.toPath(), "jpeg".getBytes());
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setAndroidQToPath(photo.getPath());
        media.setFileName(photo.getName());
        media.setMimeType("image/jpeg");
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new ArrayList<>(java.util.Collections.singletonList(media))));
        await(() -> true);
    }

    /** Follows the screen the activity starts next and brings it up. */
    public static <A extends Activity> A open(Activity from, Class<A> c) throws Exception {
        return start(c, next(from));
    }
}
