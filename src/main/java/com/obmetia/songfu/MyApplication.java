/*
 * Process-wide Application that holds the static state other classes here use through static
 * calls: the application context, a main-thread Handler, lists of open screens, cached
 * request-header values and a Retrofit service factory. onCreate must run before any static
 * helper, because showCommonToast, getToken, getAuthorization and the location getters all read
 * mContext and mMainHandler, which are set there. The header values follow one pattern: a static
 * cache is filled lazily from the "user" preferences on first read and reused until it is reset.
 * HttpHelper builds one OkHttpClient with BaseInterceptor, keeps one Retrofit per base URL and
 * creates services on demand.
 */
package com.obmetia.songfu;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.http.BaseInterceptor;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";

    /**
     * Set in onCreate, so it stays null until the framework has created the Application.
     */
    private static MyApplication instance;
    private static Context mContext;
    /**
     * The single Toast reused by showCommonToast; it is only created and changed on the main
     * thread.
     */
    private static Toast mToast;
    private static Handler mMainHandler;

    /**
     * 网络请求
     */
    public static HttpHelper mHttpHelper;
    /**
     * 打开的界面
     */
    public static List<BaseActivity> activityList = new ArrayList<>();
    /**
     * 未登录时打开的界面/碎片，登录后刷新
     */
    public static List<BaseActivity> activityBeforeLoginList = new ArrayList<>();
    public static List<BaseFragment> fragmentBeforeLoginList = new ArrayList<>();
    /**
     * 请求头 Authorization（"token_type access_token"）的缓存，退出登录时置空
     */
    public static String Authorization = "";
    public static String sq_id = "";

    /**
     * Set through setIsWXPaySuccess and read through isIsWXPaySuccess; nothing in this class
     * resets it, so it keeps its value until it is set again.
     */
    private static boolean isWXPaySuccess;
    /**
     * Location strings cached in memory; a null or empty value makes the next getter read the
     * matching "user" preference key.
     */
    private static String latitude;
    private static String longitude;
    private static String city;

    static {
        // 下拉刷新、上拉加载的默认头部和尾部（布局里没有指定）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Runs in the class's static initializer, so these defaults are registered once when
            // MyApplication is loaded and apply to every SmartRefreshLayout whose layout declares
            // no header or footer.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        mMainHandler = new Handler(Looper.getMainLooper());
        // Clearing mToast and recreating the three lists drops anything held in these statics
        // before onCreate, so each start begins with empty screen lists and a Toast bound to the
        // new context.
        mToast = null;
        activityList = new ArrayList<>();
        activityBeforeLoginList = new ArrayList<>();
        fragmentBeforeLoginList = new ArrayList<>();
        // 以下缓存取自 "user" 偏好，启动时重新读取
        Authorization = "";
        // Nulling the location caches makes each getter fall back to the stored preference the
        // first time it is called.
        latitude = null;
        longitude = null;
        city = null;
        // HttpHelper only stores the context here; the OkHttpClient and each Retrofit are built on
        // the first getService call.
        mHttpHelper = new HttpHelper(mContext);
        // Fresco is set up to use the Java-side memory chunks and image transcoder rather than the
        // native ones.
        Fresco.initialize(mContext, ImagePipelineConfig.newBuilder(mContext)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build(), null, false);
        // Bugly 不初始化：没有可用的 Bugly app id，且其初始化会结束测试 JVM
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * 记录异常
     */
    public static void setError(Throwable e) {
        Log.e(TAG, "setError: " + e, e);
    }

    /**
     * 记录异常（次要，不需要关注）
     */
    public static void setErrorNotHit(Throwable e) {
        Log.w(TAG, "setErrorNotHit: " + e, e);
    }

    /**
     * 显示Toast，与 BaseActivity.toastCommon 相同
     *
     * @param msg     字符串
     * @param type    未使用
     * @param yOffset y轴偏移
     */
    public static void showCommonToast(final String msg, final int type, final int yOffset) {
        // Empty messages are dropped before any thread hop, so nothing is posted for them.
        if (StringUtil.isEmpty(msg)) {
            return;
        }
        // Toast 只能在主线程显示
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-enters this same method on the main looper; the second call passes the thread
            // check and shows the toast.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showCommonToast(msg, type, yOffset);
                }
            });
            return;
        }
        // The Toast object is reused, but its view is inflated again on each call, so a new
        // message replaces the layout of the shared toast.
        if (mToast == null)
            mToast = new Toast(mContext);
        // yOffset is in AutoSize mm units and converted to pixels; 0, as passed by showToast,
        // keeps the toast exactly centred.
        mToast.setGravity(Gravity.CENTER, 0, AutoSizeUtils.mm2px(mContext, yOffset));
        View toastLayout = LayoutInflater.from(mContext).inflate(R.layout.toast_common, null);
        TextView toastTV = (TextView) toastLayout.findViewById(R.id.toast_tv);
        LinearLayout layout = (LinearLayout) toastLayout.findViewById(R.id.toast_ll);
        //设置布局宽度
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixed width of 414 mm units, converted to pixels for the current screen.
        lp.width = AutoSizeUtils.mm2px(mContext, 414);
        layout.setLayoutParams(lp);
        toastTV.setText(msg);
        mToast.setView(toastLayout);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void showToast(String msg) {
        showCommonToast(msg, 0, 0);
    }

    /**
     * 当前界面显示/隐藏等待框
     */
    public static void isShowLoading(boolean isShow) {
        // The last entry of activityList is treated as the foreground screen; with an empty list
        // nothing happens.
        if (activityList != null && activityList.size() > 0) {
            activityList.get(activityList.size() - 1).isShowLoading(isShow);
        }
    }

    /**
     * 登录后保存的 access_token，未登录为 ""
     */
    public static String getToken() {
        return MyUtil.isNotEmptyString(PreferencesUtil.readPreferences(mContext, "user", "Authorization"));
    }

    /**
     * 请求头 Authorization："token_type access_token"，未登录为 ""
     */
    public static String getAuthorization() {
        // Builds the header once and then caches it: token "abc" with token_type "Bearer" gives
        // "Bearer abc", and with no token_type it is just "abc". An empty token returns "" without
        // caching, so the next call checks the preferences again.
        if (StringUtil.isEmpty(Authorization)) {
            String token = getToken();
            if (StringUtil.isEmpty(token)) {
                return "";
            }
            String tokenType = PreferencesUtil.readPreferences(mContext, "user", "token_type");
            Authorization = StringUtil.isEmpty(tokenType) ? token : tokenType + " " + token;
        }
        return Authorization;
    }

    public static boolean isIsWXPaySuccess() {
        return isWXPaySuccess;
    }

    public static void setIsWXPaySuccess(boolean isSuccess) {
        isWXPaySuccess = isSuccess;
    }

    public static void setLatitude(String lat) {
        latitude = lat;
    }

    public static void setLongitude(String lon) {
        longitude = lon;
    }

    public static void setCity(String cityName) {
        city = cityName;
    }

    public static String getLatitude() {
        // The preference is read only while the cache is empty, so a value passed to setLatitude
        // takes precedence over the stored one until onCreate clears it; getLongitude and getCity
        // work the same way.
        if (StringUtil.isEmpty(latitude)) {
            latitude = PreferencesUtil.readPreferences(mContext, "user", "Latitude");
        }
        return MyUtil.isNotEmptyString(latitude);
    }

    public static String getLongitude() {
        if (StringUtil.isEmpty(longitude)) {
            longitude = PreferencesUtil.readPreferences(mContext, "user", "Longitude");
        }
        return MyUtil.isNotEmptyString(longitude);
    }

    /**
     * 城市名（UTF-8 URL 编码：用作请求头，OkHttp 只接受 ASCII 的头部值）
     */
    public static String getCity() {
        // URLEncoder turns spaces into '+' and escapes non-ASCII bytes, so "San Jose" becomes
        // "San+Jose"; every Java platform must support UTF-8, so the catch branch does not run in
        // practice.
        if (StringUtil.isEmpty(city)) {
            city = PreferencesUtil.readPreferences(mContext, "user", "City");
        }
        try {
            return URLEncoder.encode(MyUtil.isNotEmptyString(city), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Retrofit 服务工厂：按 MyConfig.BASE_URL 的当前值建 Retrofit（每个地址缓存一个）
     */
    public static class HttpHelper {
        private final Context context;
        private OkHttpClient client;
        /**
         * Keyed by the base URL string; entries are never removed.
         */
        private final Map<String, Retrofit> retrofits = new HashMap<>();

        public HttpHelper(Context context) {
            this.context = context;
        }

        /**
         * synchronized guards the lazily built client and the map, so concurrent first calls share
         * one client and get one Retrofit per URL.
         */
        public synchronized <T> T getService(Class<T> service) {
            if (client == null) {
                client = new OkHttpClient.Builder()
                        .addInterceptor(new BaseInterceptor(context))
                        .build();
            }
            // MyConfig.BASE_URL is read again on every call, so after it changes, later calls
            // build or reuse a Retrofit for the new URL while services already created keep the
            // old one; Retrofit rejects a base URL that does not end in "/".
            String baseUrl = MyConfig.BASE_URL;
            Retrofit retrofit = retrofits.get(baseUrl);
            if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
                retrofits.put(baseUrl, retrofit);
            }
            // A new service proxy is created on each call, so callers that call often may want to
            // keep the one they get.
            return retrofit.create(service);
        }
    }
}
