/*
 * Sends a password change request and returns the Disposable from changeIOToMainThread, so it can
 * be cancelled.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.BaseBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ChangePsModel extends BaseDataManager {
    /**
     * The old password comes first and the new one second, matching the service call's argument
     * order.
     */
    public Disposable changePs(BaseDisposableObserver<EmptyBean> observer, String oldpassword, String password) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<EmptyBean>> observable = service.changePs(oldpassword, password);
        return changeIOToMainThread(observable, observer);
    }

}
