/*
 * Lists and deletes addresses. Each call is built on the service, passed to changeIOToMainThread
 * with the given observer, and its Disposable is returned to the caller.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.AddressListBean;
import com.obmetia.songfu.bean.BaseBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class AddressModel extends BaseDataManager {

    /**
     * Takes no arguments; the observer is typed on AddressListBean.
     */
    public Disposable getAddressList(BaseDisposableObserver<AddressListBean> observer) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<AddressListBean>> observable = service.getAddressList();
        return changeIOToMainThread(observable, observer);
    }

    /**
     * Sends the address id to the service's getAddressDelete call.
     */
    public Disposable getAddressDelete(BaseDisposableObserver<EmptyBean> observer, String id) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<EmptyBean>> observable = service.getAddressDelete( id);
        return changeIOToMainThread(observable, observer);
    }

}
