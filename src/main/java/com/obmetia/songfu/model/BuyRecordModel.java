/*
 * Requests one page of pay records and returns the Disposable from changeIOToMainThread for
 * cancelling.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.BaseBean;
import com.obmetia.songfu.bean.BuyRecordBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class BuyRecordModel extends BaseDataManager {

    /**
     * The page is a String and is passed to the service unchanged.
     */
    public Disposable getPayRecord(BaseDisposableObserver<BuyRecordBean> observer, String page) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<BuyRecordBean>> observable = service.getPayRecord(page);
        return changeIOToMainThread(observable, observer);
    }
}
