/*
 * Actions on a single order, each keyed only by an order id: fetching its confirmation data,
 * cancelling it, confirming it and deleting it. Each method passes one LiveService call with the
 * caller's observer to the inherited changeIOToMainThread and returns the Disposable. No state is
 * kept, so the caller decides the order of these actions.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.OrderComfirmBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class OrderDetailModel extends BaseDataManager {

    public Disposable orderConfirm(BaseDisposableObserver<OrderComfirmBean> observer, String orderId) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).orderConfirm(orderId),
                observer);
        return disposable;
    }

    public Disposable orderCancel(BaseDisposableObserver<EmptyBean> observer, String orderId) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).orderCancel(orderId),
                observer);
        return disposable;
    }
    /**
     * Calls the service's confirm endpoint, which is separate from orderConfirm above; the reply
     * is typed EmptyBean.
     */
    public Disposable confirm(BaseDisposableObserver<EmptyBean> observer, String orderId) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).confirm(orderId),
                observer);
        return disposable;
    }
    public Disposable deleteOrder(BaseDisposableObserver<EmptyBean> observer, String orderId) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).deleteOrder(orderId),
                observer);
        return disposable;
    }
}
