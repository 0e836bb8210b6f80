/*
 * Requests authorization info through LiveService.getWXInfo, passing a full access-token URL with
 * appid, secret, code and a fixed grant type via changeIOToMainThread. Unlike the other models,
 * this one takes a raw DisposableObserver, so the result is untyped.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.common.BaseDataManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class WXModel extends BaseDataManager {

    /**
     * 获取微信授权信息
     */
    public Disposable getWXInfo(DisposableObserver observer,
                                String appid, String secret, String code) {
        // "authorization_code" is the OAuth 2 grant type used to exchange the one-time code for an
        // access token.
        return changeIOToMainThread(MyApplication.mHttpHelper.getService(LiveService.class)
                        .getWXInfo("https://api.weixin.qq.com/sns/oauth2/access_token"
                                , appid, secret, code, "authorization_code"),
                observer);
    }
}
