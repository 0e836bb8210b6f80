/*
 * Starts a recharge by sending userId and payType, in that order, to LiveService.recharge through
 * the inherited changeIOToMainThread. The reply is typed RechargeBean, and the returned Disposable
 * lets the caller cancel.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.RechargeBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class RechargeModel extends BaseDataManager {
    public Disposable recharge(BaseDisposableObserver<RechargeBean> observer, String userId, String payType) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).recharge(userId, payType),
                observer);
        return disposable;
    }
}
