/*
 * Starts WeChat payments directly, and Alipay payments and authorisations on background threads,
 * then turns Alipay results into callbacks on the registered pay and auth listeners. Callers share
 * one lazily created instance from getInstance and should set listeners before starting a request.
 * Each Alipay worker thread posts its result map to mHandler as what 0 (pay) or 1 (auth), so
 * listeners run on the looper of the thread that built the helper. The no-argument Handler binds
 * to that thread's looper, so the first getInstance call must come from a thread that has one,
 * such as the main thread.
 */
package com.obmetia.songfu.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.WXBean;
import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayAndAuthHelper {
    private static PayAndAuthHelper mPayHelper;
    IWXAPI msgApi = null;
    private IPayListener mIPayListener;
    private IAuthListener mIAuthListener;

    public PayAndAuthHelper() {
    }

    public static PayAndAuthHelper getInstance() {
        // Creates the shared helper on the first call; later calls return the same object.
        if (mPayHelper == null) {
            mPayHelper = new PayAndAuthHelper();
        }
        return mPayHelper;
    }

    /**
     * 微信支付
     *
     * @param result
     */
    public void WexPay(String result) {
        // A parse failure leaves wxBean null: the install check still runs, but no request is sent
        // and no listener is told.
        WXBean wxBean = null;
        try {
            wxBean = new Gson().fromJson(result, WXBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 初始化微信服务
        if (msgApi == null) {
            // The API object is created once and registered with the app id from resources, then
            // reused for later payments.
            msgApi = WXAPIFactory.createWXAPI(MyApplication.getContext(), null);
            msgApi.registerApp(MyApplication.getContext().getString(R.string.WX_APPID));
        }

        PayReq payReq = new PayReq();

        // 检查是否安装
        if (!msgApi.isWXAppInstalled()) {
            // When the app is missing, only a toast is shown.
            MyApplication.showCommonToast(MyApplication.getContext().getString(R.string.wx_not_install), 0, 0);
        } else {
            if (wxBean != null) {
                payReq.appId = wxBean.getAppid();
                payReq.partnerId = wxBean.getPartnerid();
                payReq.prepayId = wxBean.getPrepayid();
                payReq.nonceStr = wxBean.getNoncestr();
                // The timestamp is turned into a string for the request field; the other fields
                // are copied from the server-built JSON as they are.
                payReq.timeStamp = wxBean.getTimestamp() + "";
                payReq.packageValue = wxBean.getPackageX();
                payReq.sign = wxBean.getSign();

                // WexPay only sends the request; nothing in this class reports its outcome to
                // mIPayListener.
                msgApi.sendReq(payReq);
            }
        }
    }

    /**
     * 支付宝支付
     *
     * @param activity
     * @param aliPayInfo
     */
    public void AliPay(final Activity activity, final String aliPayInfo) {
        // PayTask is built on the calling thread with the activity, while the blocking payV2 call
        // runs on a new thread.
        final PayTask alipay = new PayTask(activity);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                Map<String, String> result = alipay.payV2(aliPayInfo, true);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                // Hands the result map to mHandler so the listener runs on the handler's thread
                // rather than on this worker.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝授权
     *
     * @param activity
     * @param alyAuthInfo
     */
    public void AliAuth(final Activity activity, final String alyAuthInfo) {
        final AuthTask authTask = new AuthTask(activity);
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(alyAuthInfo, true);

                Message msg = new Message();
                // Uses what 1 so handleMessage can tell auth results apart from pay results.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();

    }

    /**
     * Receives results from the worker threads; the what code selects pay or auth handling, and
     * msg.obj holds the raw result map.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 支付宝 支付
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as paid; any other value, null included, calls
                    // onPayFail.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (mIPayListener != null) {
                            mIPayListener.onPaySuccess();
                        }
                    } else {
                        if (mIPayListener != null) {
                            mIPayListener.onPayFail();
                        }
                    }

                    break;
                case 1:

                    // 支付宝 授权
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Success needs both status "9000" and result code "200", and the auth
                    // result's user id is then passed to the listener; anything else calls
                    // onAuthFail.
                    String resultStatus1 = authResult.getResultStatus();

// 判断resultStatus 为“9000”且result_code
// 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus1, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 获取alipay_open_id，调支付时作为参数extern_token 的value
                        // 传入，则支付账户为该授权账户
                        if (mIAuthListener != null) {
                            mIAuthListener.onAuthSuccess(authResult.getUserId());
                        }
                    } else {
                        // 其他状态值则为授权失败
                        if (mIAuthListener != null) {
                            mIAuthListener.onAuthFail();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Replaces the previous pay listener on the shared instance, so the latest caller wins; null
     * stops the callbacks.
     */
    public void setIPayListener(IPayListener listener) {
        mIPayListener = listener;

    }

    /**
     * Replaces the previous auth listener in the same way; null stops the callbacks.
     */
    public void setIAuthListener(IAuthListener listener) {
        mIAuthListener = listener;
    }

    /**
     * 支付回调
     */
    public interface IPayListener {
        public void onPaySuccess();

        public void onPayFail();
    }

    /**
     * 授权回调
     */
    public interface IAuthListener {
        public void onAuthSuccess(String userId);

        public void onAuthFail();
    }
}
