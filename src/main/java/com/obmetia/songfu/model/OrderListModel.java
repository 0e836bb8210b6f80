/*
 * Fetches a page of orders by passing pageIndex, pageType and pageSize, in that order, to
 * LiveService.getOrderList through the inherited changeIOToMainThread, and returns the Disposable.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.OrderListBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class OrderListModel extends BaseDataManager {
    public Disposable getOrderList(BaseDisposableObserver<OrderListBean> observer, String pageIndex, String pageType, String pageSize) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getOrderList(pageIndex,pageType,pageSize),
                observer);
        return disposable;
    }
}
