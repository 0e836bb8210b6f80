/*
 * Adds and deletes bank cards. Both methods build the service call, hand it to
 * changeIOToMainThread with the observer and return the Disposable for cancelling.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.BaseBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class AddCardModel extends BaseDataManager {
    /**
     * The five string fields are forwarded unchanged, in parameter order.
     */
    public Disposable addCard(BaseDisposableObserver<EmptyBean> observer, String bank_code, String bank_account, String bank_sub_name, String bank_account_user, String mobile) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<EmptyBean>> observable = service.addCard(bank_code, bank_account, bank_sub_name, bank_account_user, mobile);
        return changeIOToMainThread(observable, observer);
    }

    /**
     * Sends only card_id; the observer is typed on EmptyBean, as for addCard.
     */
    public Disposable deleteCard(BaseDisposableObserver<EmptyBean> observer, String card_id) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<EmptyBean>> observable = service.deleteCard(card_id);
        return changeIOToMainThread(observable, observer);
    }
}
