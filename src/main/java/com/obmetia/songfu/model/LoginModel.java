/*
 * Authentication requests: password login, SMS login and fetching auth info. Each passes one
 * LiveService call and the observer to the inherited changeIOToMainThread and returns the
 * Disposable.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.AuthBean;
import com.obmetia.songfu.bean.SetPsBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class LoginModel extends BaseDataManager {
    public Disposable login(BaseDisposableObserver<SetPsBean> observer, String mobile, String pwd) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).login(mobile, pwd),
                observer);
        return disposable;
    }

    /**
     * Has the same signature and SetPsBean result as login but calls the service's smsLogin, and
     * the second string is forwarded as given.
     */
    public Disposable smsLogin(BaseDisposableObserver<SetPsBean> observer, String mobile, String pwd) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).smsLogin(mobile, pwd),
                observer);
        return disposable;
    }

    /**
     * Sends no request parameters; the reply is typed AuthBean.
     */
    public Disposable getAuthInfo(BaseDisposableObserver<AuthBean> observer) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getAuthInfo(),
                observer);
        return disposable;
    }
}
