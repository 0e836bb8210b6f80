package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.BaseBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Submits a shop application (shop/apply). The nine fields are forwarded unchanged and in order:
 * type, name, address, category_id, realname, id_positive, id_back, images, code.
 */
public class ShopsIntoModel extends BaseDataManager {
    public Disposable shopApply(BaseDisposableObserver<EmptyBean> observer, String type, String shopName, String address, String full_name,
                                String contact, String business_license, String photo, String idcard, String picid) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<EmptyBean>> observable = service.shopApply(type, shopName, address, full_name, contact, business_license, photo, idcard, picid);
        return changeIOToMainThread(observable, observer);
    }
}
