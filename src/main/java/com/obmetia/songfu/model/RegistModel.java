/*
 * Account creation and recovery requests: sending an SMS code, registering, resetting a forgotten
 * password, and binding an account. Each method passes one LiveService call and the observer to
 * the inherited changeIOToMainThread and returns the Disposable. No state is kept, so any
 * sequence, such as sending a code before registering, is left to the caller.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.ForgetBean;
import com.obmetia.songfu.bean.RegistBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class RegistModel extends BaseDataManager {
    /**
     * stype is passed unchanged, and this class gives its values no meaning.
     */
    public Disposable sendMsg(BaseDisposableObserver<EmptyBean> observer, String phone, String stype) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).sendMsg(phone, stype),
                observer);
        return disposable;
    }

    public Disposable register(BaseDisposableObserver<RegistBean> observer, String mobile, String nick_name, String password, String wechat) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).register(mobile, nick_name, password, wechat),
                observer);
        return disposable;
    }

    public Disposable forgot(BaseDisposableObserver<ForgetBean> observer, String mobile, String password) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).forgot(mobile, password),
                observer);
        return disposable;
    }

    /**
     * forgot and bind share the ForgetBean result type; bind adds nick_name between mobile and
     * password.
     */
    public Disposable bind(BaseDisposableObserver<ForgetBean> observer, String mobile, String nick_name, String password) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).bind(mobile, nick_name, password),
                observer);
        return disposable;
    }
}
