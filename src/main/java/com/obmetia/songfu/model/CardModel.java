/*
 * Requests a page of bank cards and returns the Disposable from changeIOToMainThread for
 * cancelling.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.BaseBean;
import com.obmetia.songfu.bean.CardListBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class CardModel extends BaseDataManager {

    /**
     * Both page and size are strings and are forwarded as given, in that order.
     */
    public Disposable getCardList(BaseDisposableObserver<CardListBean> observer, String page, String size) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<CardListBean>> observable = service.getCardList(page, size);
        return changeIOToMainThread(observable, observer);
    }
}
