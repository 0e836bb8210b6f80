/*
 * Handles invoices: listing a user's invoices, listing selectable entries for an order, and
 * submitting an invoice request. Each method gets LiveService from MyApplication.mHttpHelper,
 * passes one call and the observer to the inherited changeIOToMainThread, and returns the
 * Disposable. Nothing is stored between calls.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.InvoiceListBean;
import com.obmetia.songfu.bean.InvoiceSelectBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class InvoiceModel extends BaseDataManager {
    public Disposable getInvoiceList(BaseDisposableObserver<InvoiceListBean> observer, String userId) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getInvoiceList(userId),
                observer);
        return disposable;
    }

    public Disposable getInvoiceSelectList(BaseDisposableObserver<InvoiceSelectBean> observer, String orderId) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getInvoiceSelectList(orderId),
                observer);
        return disposable;
    }

    /**
     * The ten string fields are forwarded positionally in exactly this parameter order, so callers
     * must match it. None is checked or defaulted here, and the reply is typed EmptyBean.
     */
    public Disposable invoiceSubmit(BaseDisposableObserver<EmptyBean> observer,
                                    String addressId, String currency,
                                    String email, String od,
                                    String phone, String state,
                                    String street, String tin,
                                    String userId, String wechat) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).invoiceSubmit(addressId, currency, email, od, phone, state, street, tin, userId, wechat),
                observer);
        return disposable;
    }

}
