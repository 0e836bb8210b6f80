/*
 * Shares web pages to WeChat through the OpenSDK. getInstance lazily builds one shared object,
 * which registers the app id from resources. isInstallWX and isSupportWX let callers check that
 * WeChat is installed and can post to Moments, and shareUrl then builds a webpage message and
 * sends it to a chat or to Moments.
 */
package com.obmetia.songfu.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享工具类
 */
public class WeChatShareUtil {
    /**
     * 共用的实例，由调用方首次分享时赋值
     */
    public static WeChatShareUtil weChatShareUtil;
    /**
     * 缩略图边长(px)，微信要求缩略图小于 32K
     */
    private static final int THUMB_SIZE = 150;

    /**
     * The application context is kept, so no Activity is held by the static instance.
     */
    private Context mContext;
    private IWXAPI api;

    private WeChatShareUtil(Context context) {
        mContext = context.getApplicationContext();
        String appId = mContext.getString(R.string.WX_APPID);
        api = WXAPIFactory.createWXAPI(mContext, appId, true);
        api.registerApp(appId);
    }

    public static WeChatShareUtil getInstance(Context context) {
        if (weChatShareUtil == null) {
            // Only the first call builds the instance; contexts passed later are ignored.
            weChatShareUtil = new WeChatShareUtil(context);
        }
        return weChatShareUtil;
    }

    /**
     * 是否安装了微信，未安装时提示
     */
    public boolean isInstallWX() {
        if (!api.isWXAppInstalled()) {
            MyApplication.showCommonToast(mContext.getString(R.string.wx_not_install), 0, 0);
            return false;
        }
        return true;
    }

    /**
     * 微信版本是否支持分享到朋友圈
     */
    public boolean isSupportWX() {
        // Posting to Moments needs WeChat to report an API level of at least
        // TIMELINE_SUPPORTED_SDK_INT.
        return api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }

    /**
     * 分享网页
     *
     * @param url         网页地址
     * @param title       标题
     * @param thumb       缩略图
     * @param description 描述
     * @param scene       0：好友会话；1：朋友圈
     * @return 请求是否发出
     */
    public boolean shareUrl(String url, String title, Bitmap thumb, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // 缩放出新图，不回收调用方的图片
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each transaction id unique to the millisecond.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 0, not only 1, goes to Moments.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        return api.sendReq(req);
    }
}
