/*
 * Sends address create, update and detail requests. Each method gets the LiveService from
 * MyApplication.mHttpHelper, builds the observable for one call and passes it with the caller's
 * observer to the inherited changeIOToMainThread. It returns the Disposable that comes back, so
 * the caller can dispose it to cancel.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.AddressDetailBean;
import com.obmetia.songfu.bean.BaseBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class AddAddressModel extends BaseDataManager {
    /**
     * All seven values go to the service as strings in parameter order, is_default included;
     * nothing here checks them for null or empty values.
     */
    public Disposable addressSubmit(BaseDisposableObserver<EmptyBean> observer, String name, String mobile, String province, String city, String district, String address, String is_default) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<EmptyBean>> observable = service.addressSubmit(name, mobile, province, city, district, address, is_default);
        return changeIOToMainThread(observable, observer);
    }
    /**
     * Takes the same fields as addressSubmit, with address_id in front to select the entry to
     * change.
     */
    public Disposable upDateAddress(BaseDisposableObserver<EmptyBean> observer, String address_id, String name, String mobile, String province, String city, String district, String address, String is_default) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<EmptyBean>> observable = service.upDateAddress(address_id,name, mobile, province, city, district, address, is_default);
        return changeIOToMainThread(observable, observer);
    }

    /**
     * Fetches one address by id; the observer is typed on AddressDetailBean.
     */
    public Disposable getAddressDetail(BaseDisposableObserver<AddressDetailBean> observer, String id) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<AddressDetailBean>> observable = service.getAddressDetail( id);
        return changeIOToMainThread(observable, observer);

    }

}
