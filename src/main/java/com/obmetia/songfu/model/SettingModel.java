/*
 * Requests logout by calling LiveService.loginOut with no parameters through the inherited
 * changeIOToMainThread. The reply is typed EmptyBean, and the returned Disposable lets the caller
 * dispose the request.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class SettingModel extends BaseDataManager {
    public Disposable loginOut(BaseDisposableObserver<EmptyBean> observer) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).loginOut(),
                observer);
        return disposable;
    }
}
