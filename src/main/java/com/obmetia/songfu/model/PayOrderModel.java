/*
 * Payment requests: getOrderDetail loads order detail, and payOrder submits payment for an order
 * id with a pay type. Each uses one LiveService call routed through the inherited
 * changeIOToMainThread.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.OrderDetailBean;
import com.obmetia.songfu.bean.PayOrderBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class PayOrderModel extends BaseDataManager {
    public Disposable getOrderDetail(BaseDisposableObserver<OrderDetailBean> observer, String userId) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getOrderDetail(userId),
                observer);
        return disposable;
    }

    /**
     * orderId and payType reach the service unchanged and in the same order.
     */
    public Disposable payOrder(BaseDisposableObserver<PayOrderBean> observer, String orderId,String payType) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).payOrder(orderId,payType),
                observer);
        return disposable;
    }
}
