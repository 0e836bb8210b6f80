/*
 * Requests one page of money records and returns the Disposable from changeIOToMainThread, so the
 * caller can cancel.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.BalanceDetailBean;
import com.obmetia.songfu.bean.BaseBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class BalanceDetailModel extends BaseDataManager {

    /**
     * The page is a String and is passed to the service as given.
     */
    public Disposable getMoneyRecord(BaseDisposableObserver<BalanceDetailBean> observer,String page  ) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<BalanceDetailBean>> observable = service.getMoneyRecord(page);
        return changeIOToMainThread(observable, observer);
    }
}
