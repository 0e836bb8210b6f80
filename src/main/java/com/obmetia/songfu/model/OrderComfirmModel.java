/*
 * Drives checkout: orderConfirm fetches confirmation data for a user id, and orderSubmit places
 * the order. Each uses one LiveService call run through the inherited changeIOToMainThread.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.OrderComfirmBean;
import com.obmetia.songfu.bean.OrderCommitBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class OrderComfirmModel extends BaseDataManager {
    public Disposable orderConfirm(BaseDisposableObserver<OrderComfirmBean> observer, String userId) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).orderConfirm(userId),
                observer);
        return disposable;
    }

    /**
     * The five strings, including number, are forwarded as strings in this order. number is not
     * parsed or range-checked here, so callers must supply a value the service accepts.
     */
    public Disposable orderSubmit(BaseDisposableObserver<OrderCommitBean> observer,
                                  String addressId, String userId,
                                  String payType, String productId,
                                  String number) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).orderSubmit(addressId, userId, payType, productId, number),
                observer);
        return disposable;
    }
}
