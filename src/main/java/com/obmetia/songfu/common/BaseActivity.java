/*
 * Base Activity that the app's screens extend, joining each screen to a presenter and offering
 * shared services. setContentView(int) binds views, registers the screen in the application's
 * activity lists, creates and attaches the presenter, then calls registSDk and init. init reads
 * the "type" extra into mType and, when no city is saved, starts a one-shot AMap location whose
 * listener saves the position and asks the presenter for the city. Other shared pieces are hint
 * dialogs, the loading dialog, product spec selection and ordering, WeChat sharing, payment, file
 * upload, permission requests and screen density adaptation. Work started off the main thread is
 * rerouted through mHandlerBase.
 */
package com.obmetia.songfu.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.MainActivity;
import com.obmetia.songfu.activity.OrderComfirmActivity;
import com.obmetia.songfu.bean.ConfigsBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.GoodsDetailBean;
import com.obmetia.songfu.bean.NoReadBean;
import com.obmetia.songfu.bean.QNTokenBean;
import com.obmetia.songfu.bean.SetPsBean;
import com.obmetia.songfu.bean.SinglePageBean;
import com.obmetia.songfu.bean.UpFileBean;
import com.obmetia.songfu.bean.UpLoadFileBean;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.ui.MyDialogHint;
import com.obmetia.songfu.ui.SelectBuyDialog;
import com.obmetia.songfu.ui.ShareDialog;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.PayAndAuthHelper;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.QNUpFileHelper;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.utils.WeChatShareUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 功    能：所有Activity的父类。
 */
public abstract class BaseActivity<T extends BasePresenter, V extends IBaseView> extends AppCompatActivity
        implements IBaseView, SelectBuyDialog.OnButtonClickListener, PayAndAuthHelper.IPayListener, QNUpFileHelper.IUpFileListener {
    public Context mContext;//Activity对象
    public static final String TAG = BaseActivity.class.getSimpleName();//TAG
    protected int dialogType;//当前Dialog类型
    /**
     * Permissions requested by locationOperate; onRequestPermissionsResult restarts location only
     * when every entry here is granted.
     */
    protected String[] needPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};
    /**
     * Left out of any permission request built by findDeniedPermissions, even when it is passed in
     * and reported as not granted.
     */
    private static String BACKGROUND_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult does not check it.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * Read by the case 12 branch of mHandlerBase, which picks the share scene from this flag and
     * stores the outcome in shareResult.
     */
    private boolean shareIsToFriend//分享微信朋友
            , shareResult;//分享结果
    /**
     * Copied from the "type" intent extra in init (default -1); the location and geocode callbacks
     * save the result only for -1, and the location callback also acts on 1.
     */
    private int mType;//地址类型
    protected T presenter;//presenter
    private StringBuffer mGoodsComfirmSf;//商品信息拼接
    protected String mToken;//token
    private String shareUrl//分享链接
            , shareTitle//分享标题
            , shareDescription;//分享描述
    protected Unbinder unbinder;//View控制
    /**
     * Created on the first addDisposable and set back to null by clearDisposable, so the next add
     * starts a new pool.
     */
    private CompositeDisposable disposables;//请求池
    private WaitDialog waitDialog;//等待dialog
    public MyDialogHint mDialog;//Dialog提示
    public boolean mIs_purchase;//是否立即购买
    private ShareDialog mShareDialog;//分享dialog
    private SelectBuyDialog mSelectBuyDialog;//选择商品规格dialog
    private WeChatShareUtil shareWeChatShareUtil;//分享工具类
    private Toast mToast;//Toast
    private AMapLocationClient mLocationClient;//定位client
    private AMapLocationClientOption mLocationOption;//定位option
    /**
     * Set by isStopAntoSize(true) and cleared in reSetAutosize; while set, getResources skips the
     * density conversion.
     */
    public boolean isStopAntoSize;//是否停用自动适配

    //定位监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见官方定位类型表
                    double currentLat = amapLocation.getLatitude();//获取纬度
                    double currentLon = amapLocation.getLongitude();//获取经度
                    Log.e("currentLocation", "currentLat : " + currentLat + " currentLon : " + currentLon + " city : " + amapLocation.getCity());
                    String currentCity = amapLocation.getCity();
                    // If a city is already saved and the new city name contains it, the method
                    // returns here, so the client is not stopped or released and nothing is saved
                    // or requested.
                    if (currentCity != null && StringUtil.isNotEmpty(MyUtil.isNotEmptyString(PreferencesUtil.readPreferences(mContext, "user", "City"))) && currentCity.contains(MyUtil.isNotEmptyString(PreferencesUtil.readPreferences(mContext, "user", "City")))) {
                        return;
                    }
                    amapLocation.getAccuracy();//获取定位精度，默认值为0.0f
                    // The client is released and nulled before the presenter call, so a later
                    // locationOperate builds a new one.
                    mLocationClient.stopLocation();// 停止定位
                    mLocationClient.onDestroy();// 销毁定位客户端
                    mLocationClient = null;
                    // For the default type -1 the position is saved first, and the presenter then
                    // gets the city just stored, which setLocationAndCity has already passed
                    // through getCitySub.
                    if (mType == -1) {
                        setLocationAndCity(currentLon, currentLat, currentCity);
                        presenter.getLocationCity(PreferencesUtil.readPreferences(mContext, "user", "City"));
                    } else if (mType == 1) {
                        presenter.getLocationCity(MyUtil.isNotEmptyString(getCitySub(currentCity)));
                    }
                } else {
                    //定位失败，获取错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };
    /**
     * Runs work that helper methods post here when they are called off the main thread; any
     * exception goes to MyApplication.setError and the method always returns false.
     */
    private WeakHandler mHandlerBase = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    // Shares with the stored url, title and description; when shareIsToFriend is
                    // set it passes scene 0, otherwise it checks WeChat support first and passes
                    // scene 1.
                    case 12://微信分享
                        Bitmap bitmap = (Bitmap) msg.obj;
                        if (shareIsToFriend) {
                            shareResult = shareWeChatShareUtil.shareUrl(shareUrl, shareTitle, bitmap, shareDescription, 0);
                            if (!shareResult) {
                                MyApplication.showCommonToast(getString(R.string.wx_not_install), 0, 0);
                            }
                        } else {
                            if (shareWeChatShareUtil.isSupportWX()) {
                                shareResult = shareWeChatShareUtil.shareUrl(shareUrl, shareTitle, bitmap, shareDescription, 1);
                            } else {
                                MyApplication.showCommonToast(getString(R.string.wx_not_support), 0, 0);
                            }
                        }
                        break;
                    // Posted by isShowLoading when it is called off the main thread; calling it
                    // again here with the same flag does the show or hide.
                    case 11://显示等待弹框
                        isShowLoading((boolean) msg.obj);
                        break;
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }
            return false;
        }
    });

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Removing the saved support fragment state means that, when the Activity is
            // recreated, the FragmentManager has no saved fragments to restore.
            outState.remove("android:support:fragments");
        }
    }

    /**
     * 0.设置界面
     *
     * @param view 目标界面
     */
    @Override
    public void setContentView(View view) {
        // Unlike the layout id version below, this overload does no view binding, list
        // registration or presenter setup.
        super.setContentView(view);
    }

    /**
     * 1.布局
     *
     * @param layoutResID 布局id
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        try {
            unbinder = ButterKnife.bind(this);
            mContext = this;
            dialogType = -1;
            setStatusBar();
            if (MyApplication.activityList == null) {
                MyApplication.activityList = new ArrayList<>();
            }
            // Every screen that calls this overload joins activityList, which activityListClear
            // uses to close them all.
            MyApplication.activityList.add(this);
            if (MyApplication.activityBeforeLoginList == null) {
                MyApplication.activityBeforeLoginList = new ArrayList<>();
            }
            // The screen is also listed as a before-login screen only when there is no token at
            // this point.
            if (StringUtil.isEmpty((MyApplication.getToken()))) {
                MyApplication.activityBeforeLoginList.add(this);
            }
            //2.创建presenter
            presenter = createPresenter();
            //3.让baseView与presenter关联起来
            if (presenter != null) {
                // The unchecked cast relies on the subclass implementing V.
                presenter.attachView((V) this);
            }
            //4.注册SDK
            registSDk();
            //5.初始化控制器
            init();
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 状态栏颜色
     */
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    /**
     * 创建对应的Presenter
     */
    protected abstract T createPresenter();

    /**
     * 4.注册SDK
     */
    protected void registSDk() {
    }

    /**
     * 5.每个Activity初始化方法(setContenView后调用)
     *
     * @throws Exception
     */
    protected void init() throws Exception {
        // Subclasses that override init must call super to keep this type read and the first
        // location request.
        mType = getIntent().getIntExtra("type", -1);
        initPosition();
    }

    /**
     * 初始化定位信息
     */
    private void initPosition() {
        // Location runs only when no city has been saved yet; once a fix or geocode result saves
        // one, later screens skip it.
        if (StringUtil.isEmpty(PreferencesUtil.readPreferences(mContext, "user", "City"))) {
            locationOperate();
        }
    }

    /**
     * 地址操作
     */
    protected void locationOperate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            checkPermissions(needPermissions);
        }
        getCurrentLocationLatLng();// 请求定位
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    /**
     * 开启定位
     */
    protected void getCurrentLocationLatLng() {
        // Each call releases any previous client and replaces mLocationClient with a new client
        // carrying the same listener and options.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        // One high-accuracy fix with the cache turned off, so each start delivers a single fresh
        // result to mLocationListener.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为高精度模式
        mLocationOption.setOnceLocation(true);//设置单次定位
        mLocationOption.setLocationCacheEnable(false);//设置是否开启定位缓存机制
        mLocationClient.setLocationOption(mLocationOption);// 设置定位参数
    }

    /**
     * 地址名转经纬度
     */
    protected void getLatlon(final String cityName) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(mContext);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                double lat;
                double lon;
                if (rCode == 1000) {
                    if (result != null && result.getGeocodeAddressList() != null
                            && result.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        lat = address.getLatLonPoint().getLatitude();
                        lon = address.getLatLonPoint().getLongitude();
                    } else {
                        lat = 0;
                        lon = 0;
                    }
                } else {
                    lat = 0;
                    lon = 0;
                }
                if (mType == -1) {
                    setLocationAndCity(lon, lat, cityName);
                }
                // Runs whatever the result or mType, so this lookup always ends the screen.
                finishActivity();
            }
        });
        GeocodeQuery query = new GeocodeQuery(cityName.trim(), "29");// name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

    /**
     * Back first leaves a full-screen video if one is shown, otherwise it closes the screen
     * through finishActivity, except on MainActivity, and consumes the event; an exception falls
     * through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                //退出显示全屏的视频
                if (GSYVideoManager.backFromWindowFull(this)) {
                    return true;
                }
                if (!(this instanceof MainActivity)) {//主界面点击返回无法从此处拦截
                    finishActivity();
                }
                return true;
            } catch (Exception e) {
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭Activity
     */
    public void finishActivity() {
        try {
            finish_BaseActivity();
            finish();
            if (MyApplication.activityList != null && MyApplication.activityList.size() > 0 && MyApplication.activityList.contains(this)) {
                MyApplication.activityList.remove(this);
            }
            if (MyApplication.activityBeforeLoginList != null && MyApplication.activityBeforeLoginList.size() > 0 && MyApplication.activityBeforeLoginList.contains(this)) {
                MyApplication.activityBeforeLoginList.remove(this);
            }
        } catch (Exception e) {
            MyApplication.setErrorNotHit(e);
        }
    }

    protected int getColorValue(int colorId) {
        return getResources().getColor(colorId);
    }

    /**
     * 页面跳转
     *
     * @param clazz        目的页面
     * @param intentParams 参数
     */
    public void jumPage(Class clazz, Map<String, String> intentParams) {
        Intent intent = new Intent(this, clazz);
        if (intentParams != null && intentParams.size() > 0) {
            for (Iterator iterator = intentParams.keySet().iterator(); iterator.hasNext(); ) {
                String key = (String) iterator.next();
                intent.putExtra(key, intentParams.get(key));
            }
        }
        startActivity(intent);
    }

    /**
     * 退出App弹框
     *
     * @param content 提示内容
     */
    public void exitGameUseContent(String content) {
        // Off the main thread the message is handed to mHandlerBase and this call shows nothing;
        // mHandlerBase handles only what values 11 and 12.
        Message msg = Message.obtain();
        msg.what = 10;
        msg.obj = content;
        if (!judgeNext(msg) || isFinishing()) {//防闪退
            return;
        }
        // Dialog type 8 lets a repeated exit prompt reuse the same MyDialogHint.
        judgeIfDialogNew(8);
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setTextStyle(26, R.color.login_dialog_title, 0, 22, R.color.login_dialog_otherTitle, 0);
        mDialog.setTitle(getString(R.string.game_exit));
        mDialog.sureGet().setText(getString(R.string.exit_comfirm));
        mDialog.setContent(content);
        mDialog.cancelGet().setText(getString(R.string.cancel));
        mDialog.sureGet().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // Confirming finishes every listed screen.
                activityListClear();
            }
        });
    }

    /**
     * 判断是否有下一步操作
     */
    private boolean judgeNext(Message msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }
        mHandlerBase.sendMessage(msg);
        return false;
    }

    /**
     * 判断Dialog是否需要新生
     */
    public void judgeIfDialogNew(int type) {
        if (dialogType != type || mDialog == null) {// 如果是一样的窗口类型,并且已经new过了,就是用旧的
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.cancel();
            }
            mDialog = null;
            mDialog = new MyDialogHint(this, R.style.MyDialog);
        }
        dialogType = type;
    }

    /**
     * 关闭Dialog
     */
    public void closeDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    /**
     * 将请求加入集合
     *
     * @param d
     */
    public void addDisposable(Disposable d) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(d);
    }

    /**
     * 清空请求池释放资源
     */
    public void clearDisposable() {
        if (disposables != null) {
            // clear disposes every request added so far; the field is then nulled so the next
            // addDisposable builds a new pool.
            disposables.clear();
            disposables = null;
        }
    }

    /**
     * 展示图片
     *
     * @param imageUrl  图片地址
     * @param targetImg 视图
     */
    public void setImage(String imageUrl, ImageView targetImg) {
        if (targetImg == null) {
            return;
        }
        if (imageUrl != null && imageUrl.length() > 6 && !imageUrl.substring(0, 5).contains("http"))
            imageUrl = "file://" + imageUrl;
        Glide.with(mContext).load(MyUtil.isNotEmptyString(imageUrl)).into(targetImg);
    }

    /**
     * 7.Activity销毁时，解除presenter与baseView
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subclass teardown runs before the screen's dialogs, location client, requests and
        // bindings are released, and the presenter is detached last; any exception stops the
        // remaining steps and goes to MyApplication.setErrorNotHit.
        try {
            unRegistSDk();
            clearDisposable();
            if (MyApplication.activityList != null) {
                MyApplication.activityList.remove(this);
            }
            if (MyApplication.activityBeforeLoginList != null) {
                MyApplication.activityBeforeLoginList.remove(this);
            }
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
                mLocationClient = null;
            }
            if (mDialog != null) {
                mDialog.cancel();
                mDialog = null;
            }
            hideLoading();
            if (mShareDialog != null) {
                mShareDialog.cancel();
                mShareDialog = null;
            }
            if (mSelectBuyDialog != null) {
                mSelectBuyDialog.cancel();
                mSelectBuyDialog = null;
            }
            if (unbinder != null) {
                unbinder.unbind();
            }
            onDestroy_BaseActivity();
            if (presenter != null) {
                presenter.detachView();
            }
        } catch (Exception e) {
            MyApplication.setErrorNotHit(e);
        }
    }

    protected void unRegistSDk() {
    }

    protected void onDestroy_BaseActivity() throws Exception {
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            onResume_BaseActivity();
        } catch (Exception e) {
            MyApplication.setErrorNotHit(e);
        }
    }


    /**
     * Finishes every listed screen and then empties the list.
     */
    public void activityListClear() {
        if (MyApplication.activityList == null) {
            return;
        }
        // Runs from the end because each finishActivity removes its screen from this list; going
        // forward would skip the entry after each removal.
        for (int i = MyApplication.activityList.size() - 1; i >= 0; i--) {
            if (MyApplication.activityList.get(i) != null) {
                MyApplication.activityList.get(i).finishActivity();
            }
        }
        MyApplication.activityList.clear();
    }

    @Override
    public Resources getResources() {
        if (!isStopAntoSize && Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }
        return super.getResources();
    }

    protected void onResume_BaseActivity() throws Exception {
        reSetAutosize();
        // The WeChat payment success flag is consumed once here and reported through onPaySuccess
        // when the screen comes back.
        if (MyApplication.isIsWXPaySuccess()) {
            MyApplication.setIsWXPaySuccess(false);
            onPaySuccess();
        }
    }

    /**
     * Only true updates the field; false restarts the adaptation but leaves isStopAntoSize as it
     * is, so callers use reSetAutosize to clear it.
     */
    public void isStopAntoSize(boolean isStop) {
        if (isStop) {
            isStopAntoSize = true;
            AutoSizeConfig.getInstance().stop(this);
        } else {
            AutoSizeConfig.getInstance().restart();
        }
    }

    public void reSetAutosize() {
        // Clears the flag and restarts adaptation through the last screen in activityList;
        // setChatRoom sets the flag before opening the chat UI, and this runs again from onResume
        // when the user comes back.
        if (isStopAntoSize) {
            isStopAntoSize = false;
            MyApplication.activityList.get(MyApplication.activityList.size() - 1).isStopAntoSize(false);
        }
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            onPause_BaseActivity();
        } catch (Exception e) {
            MyApplication.setErrorNotHit(e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            onStop_BaseActivity();
        } catch (Exception e) {
            MyApplication.setErrorNotHit(e);
        }
    }

    protected void onPause_BaseActivity() throws Exception {
    }

    protected void onStop_BaseActivity() throws Exception {
    }

    /**
     * Subclasses that override this should call super so pending messages are still dropped.
     */
    protected void finish_BaseActivity() throws Exception {
        if (mHandlerBase != null) {
            mHandlerBase.removeCallbacksAndMessages(null);
        }
    }

    protected void onStart_BaseActivity() throws Exception {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            onRestart_BaseActivity();
        } catch (Exception e) {
            MyApplication.setErrorNotHit(e);
        }
    }

    protected void onRestart_BaseActivity() throws Exception {
    }

    /**
     * 显示Toast
     *
     * @param msg     字符串
     * @param type    未使用
     * @param yOffset y轴偏移
     */
    @Override
    public void toastCommon(String msg, int type, int yOffset) {
        if (StringUtil.isEmpty(msg)) {
            return;
        }
        if (mToast == null)
            mToast = new Toast(mContext);
        mToast.setGravity(Gravity.CENTER, 0, AutoSizeUtils.mm2px(mContext, yOffset));
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View toastLayout = inflater.inflate(R.layout.toast_common, null);
        TextView toastTV = (TextView) toastLayout.findViewById(R.id.toast_tv);
        LinearLayout layout = (LinearLayout) toastLayout.findViewById(R.id.toast_ll);
        //设置布局宽度
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = AutoSizeUtils.mm2px(mContext, 414);
        layout.setLayoutParams(lp);
        toastTV.setText(msg);
        mToast.setView(toastLayout);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }


    /**
     * 显示网络等待框
     *
     * @param isShow
     */
    @Override
    public void isShowLoading(boolean isShow) {
        // Off the main thread the request is posted as what 11 and replayed by mHandlerBase.
        Message msg = Message.obtain();
        msg.what = 11;
        msg.obj = isShow;
        if (!judgeNext(msg)) {
            return;
        }
        if (isShow) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public void showLoading() {
        // The dialog is created once and never while the screen is finishing; if it was never
        // created nothing is shown.
        if (waitDialog == null && !isFinishing())//防闪退
            waitDialog = new WaitDialog(this, R.style.ActionSheetDialogStyle);
        if (waitDialog != null)
            waitDialog.show();
    }

    public void hideLoading() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * 判断登录状态
     *
     * @return 是否未登录
     */
    public boolean jundgeShowLogin() {
        if (StringUtil.isEmpty(MyApplication.getAuthorization())) {
            toastCommon(getString(R.string.error_notLogin), 0, 0);
            return true;
        }
        return false;
    }

    @Override
    public void addCartSuccess(EmptyBean emptyBean) {
        if (mSelectBuyDialog != null) {
            mSelectBuyDialog.dismiss();
        }
        toastCommon(getString(R.string.add_success), 0, 0);
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
    }

    public void showSelect(String selectType, GoodsDetailBean bean) {
        if (bean == null) {
            return;
        }
        if (mSelectBuyDialog == null) {
            mSelectBuyDialog = new SelectBuyDialog(this);
            mSelectBuyDialog.setOnButtonClickListener(this);
        }
        mSelectBuyDialog.setData(selectType, bean, mIs_purchase);
        mSelectBuyDialog.show();
    }

    /**
     * 立即购买或加入购物车
     */
    @Override
    public void addCart(String clickType, int skuId, int num) {
        try {
            if (mContext.getString(R.string.evaluate_detial_buy).equals(clickType)) {
                if (jundgeShowLogin()) {
                    return;
                }
                // The buffer is reused and emptied, then filled as id, separator, skuId,
                // separator, quantity; with the colon separator, id 12, skuId 34 and quantity 2
                // give "12:34:2".
                if (mGoodsComfirmSf == null) {
                    mGoodsComfirmSf = new StringBuffer();
                } else {
                    mGoodsComfirmSf.delete(0, mGoodsComfirmSf.length());
                }
                // The product id comes from the bean last given to the dialog through showSelect.
                mGoodsComfirmSf.append(mSelectBuyDialog.getGoodsDetailBean().getId());//商品id
                mGoodsComfirmSf.append(getString(R.string.colon_english));// :
                mGoodsComfirmSf.append(skuId);//商品skuId
                mGoodsComfirmSf.append(getString(R.string.colon_english));// :
                mGoodsComfirmSf.append(num);//商品数量
                if (mGoodsComfirmSf.length() < 2) {
                    return;
                }
                startActivity(new Intent(mContext, OrderComfirmActivity.class).putExtra("goodsStr", mGoodsComfirmSf.toString()));
                mSelectBuyDialog.cancel();
            } else if (mContext.getString(R.string.evaluate_detial_add).equals(clickType)) {
                if (jundgeShowLogin()) {
                    return;
                }
                presenter.addCart(skuId, num);
            }
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    /**
     * 判断是否登录
     *
     * @return true 登录 fasle不登录
     */
    public boolean judgeIsLogin() {
        if (StringUtil.isEmpty(MyApplication.getAuthorization())) {
            toastCommon(getString(R.string.login_hint), 0, 0);
            return false;
        }
        return true;
    }

    /**
     * 设置聊天对象
     *
     * @param imAccid 云信id
     */
    public void setChatRoom(String imAccid) {
        isStopAntoSize(true);
        NimUIKit.startP2PSession(mContext, imAccid, null);
    }

    /**
     * 设置Im聊天对象
     *
     * @param name    昵称
     * @param imgPath url
     */
    public void setChatUser(String name, String imgPath) {
        // 更新用户信息
        final Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
        if (StringUtil.isNotEmpty(name)) {
            fields.put(UserInfoFieldEnum.Name, name);
        }
        if (StringUtil.isNotEmpty(imgPath)) {
            fields.put(UserInfoFieldEnum.AVATAR, imgPath);
        }
        if (fields.size() == 0) {
            return;
        }
        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                Log.e(TAG, "onResult: " + code);
            }
        });
    }

    /**
     * 设置抓取经纬度、城市、等信息
     *
     * @param lon      经度
     * @param lat      纬度
     * @param cityName 城市名称
     */
    public void setLocationAndCity(double lon, double lat, String cityName) {
        try {
            String latitude = String.valueOf(lat);
            String longitude = String.valueOf(lon);
            PreferencesUtil.writePreferences(mContext, "user", "Longitude", longitude);
            PreferencesUtil.writePreferences(mContext, "user", "Latitude", latitude);
            cityName = getCitySub(cityName);
            PreferencesUtil.writePreferences(mContext, "user", "City", cityName);
            MyApplication.setLatitude(latitude);
            MyApplication.setLongitude(longitude);
            MyApplication.setCity(cityName);
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    /**
     * 接口传城市参数裁剪最后一个字符
     *
     * @param city 源字符串
     * @return 剪切后字符串
     */
    public String getCitySub(String city) {
        // A name ending in this one character loses that last character; any other name comes back
        // unchanged, and null throws.
        if (city.endsWith("\u5e02")) {
            return city.substring(0, city.length() - 1);
        }
        return city;
    }

    /**
     * 通过类型选择支付方式
     *
     * @param orderBody 提交订单响应字符串
     * @param type      支付方式(微信，支付宝，银联)
     */
    public void setPay(String orderBody, String type) {
        // This screen is registered as the payment listener before either payment starts; the
        // third type matches but starts nothing.
        PayAndAuthHelper.getInstance().setIPayListener(this);
        if (getString(R.string.recharge_type2).equals(type)) {
            PayAndAuthHelper.getInstance().WexPay(orderBody);
        } else if (getString(R.string.recharge_type1).equals(type)) {
            PayAndAuthHelper.getInstance().AliPay(this, orderBody);
        } else if (getString(R.string.recharge_type3).equals(type)) {
        }
    }

    @Override
    public void getGoodDetailData(GoodsDetailBean bean) {
        showSelect(mContext.getString(R.string.evaluate_detial_add), bean);
    }

    /**
     * 展示Share对话框
     *
     * @param isShow 是否显示
     * @return Dialog
     */
    public ShareDialog shareDialog(boolean isShow) {
        // One ShareDialog is kept per screen and created on first use; false cancels it, and the
        // same instance is returned either way.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(mContext);
        }
        if (isShow) {
            mShareDialog.show();
        } else {
            mShareDialog.cancel();
        }
        return mShareDialog;
    }

    /**
     * 设置分享参数
     *
     * @param title           标题
     * @param description     描述
     * @param url             链接
     * @param isToFriend      是否朋友
     * @param weChatShareUtil 分享工具类
     * @param imageUrl        图片地址
     */
    public void setShareTo(final String title, final String description, final String url,
                           final boolean isToFriend, final WeChatShareUtil weChatShareUtil, String imageUrl) {
        if (!weChatShareUtil.isInstallWX()) {
            return;
        }
        shareResult = false;
        Glide.with(mContext).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (isToFriend) {
                    shareResult = weChatShareUtil.shareUrl(url, title, resource, description, 0);
                    if (!shareResult) {
                        toastCommon(getString(R.string.share_fail), 0, 0);
                    }
                } else {
                    if (weChatShareUtil.isSupportWX()) {
                        shareResult = weChatShareUtil.shareUrl(url, title, resource, description, 1);
                    } else {
                        toastCommon(getString(R.string.share_notSupport), 0, 0);
                    }
                }
            }
        });
    }

    @Override
    public void oauthLoginSuccess(SetPsBean oauthBean) {
        // Only with no token: every listed screen is closed, the access token and type are saved,
        // and MainActivity is opened; this screen is finished in both cases.
        if (StringUtil.isEmpty(MyApplication.getToken())) {
            activityListClear();
            PreferencesUtil.writePreferences(mContext, "user", "Authorization", MyUtil.isNotEmptyString(oauthBean.getAccess_token()));
            PreferencesUtil.writePreferences(mContext, "user", "token_type", MyUtil.isNotEmptyString(oauthBean.getToken_type()));
            jumPage(MainActivity.class, null);
        }
        finishActivity();
    }

    /**
     * 检查权限
     *
     * @param neededPermissions
     */
    public void checkPermissions(String... neededPermissions) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                List<String> needRequestPermissonList = findDeniedPermissions(neededPermissions);
                if (null != needRequestPermissonList
                        && needRequestPermissonList.size() > 0) {
                    String[] array = needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]);
                    Method method = getClass().getMethod(
                            "requestPermissions", new Class[]{String[].class,
                                    int.class});
                    method.invoke(this, array, PERMISSON_REQUESTCODE);
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 获取权限集合
     *
     * @param permissions
     * @return
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            try {
                for (String perm : permissions) {
                    Method checkSelfMethod = getClass().getMethod("checkSelfPermission", new Class[]{String.class});
                    Method shouldShowRequestPermissionRationaleMethod = getClass().getMethod("shouldShowRequestPermissionRationale",
                            new Class[]{String.class});
                    // A permission is listed when it is not granted, or when the platform says a
                    // rationale should be shown for it.
                    if ((Integer) checkSelfMethod.invoke(this, new Object[]{perm}) != PackageManager.PERMISSION_GRANTED || (Boolean) shouldShowRequestPermissionRationaleMethod.invoke(this, new Object[]{perm})) {
                        if (!BACKGROUND_LOCATION_PERMISSION.equals(perm)) {
                            needRequestPermissonList.add(perm);
                        }
                    }
                }
            } catch (Throwable e) {

            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     *
     * @param permissions
     * @return
     */

    public boolean verifyPermissions(String[] permissions) {
        // An empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授权，就返回false
                return false;
            }
        }
        return true;
    }


    /**
     * 获取Token
     *
     * @return token
     */
    public String getToken() {
        if (StringUtil.isNotEmpty(mToken)) {
            return mToken;
        }
        presenter.getQNToken();
        return null;
    }

    /**
     * 上传文件
     *
     * @param filePath 文件路径
     */
    protected void uploadFile(String filePath) {
        // With no cached token this call uploads nothing; it only triggers the token request
        // through getToken.
        String token = getToken();
        if (StringUtil.isNotEmpty(token)) {
            QNUpFileHelper.getInstance().setIUpFileListener(this);
            QNUpFileHelper.getInstance().upFile(token, filePath);
        }
    }

    @Override
    public void getNoReadSuccess(NoReadBean bean) {
    }

    @Override
    public void getConfigsSuccess(ConfigsBean bean) {
    }

    @Override
    public void getSinglePageSuccess(SinglePageBean bean) {
    }

    @Override
    public void showErrorMessage(String title, String msg) {
    }

    @Override
    public void showLocation(String location) {
    }

    @Override
    public void selectMsg() {
    }

    @Override
    public void uploadImageSuccess(UpLoadFileBean bean, String type) {
    }

    @Override
    public void uploadImageFail() {
    }

    @Override
    public void onPaySuccess() {
    }

    @Override
    public void onPayFail() {
    }

    @Override
    public void onUpFileFail() {
        toastCommon(getString(R.string.upFile_fail), 0, 0);
    }

    @Override
    public void onUpFileSuccess(UpFileBean bean) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and results are not read; location restarts only when every entry in
        // needPermissions is granted at this point.
        if (verifyPermissions(needPermissions)) {
            locationOperate();
        }
    }

    @Override
    public void getQNTokenScuccess(QNTokenBean bean) {
    }

    /**
     * 6.登录后刷新界面(子类实现)
     */
    protected abstract void refreshAfterLogin();


}
