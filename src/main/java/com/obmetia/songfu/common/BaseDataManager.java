/*
 * Gives subclasses one helper that subscribes an Observable on the IO scheduler and delivers its
 * results on the Android main thread. The subscribed observer is returned as a Disposable, so the
 * caller can cancel it later.
 */
package com.obmetia.songfu.common;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 这里是一些便利的公共方法<br />
 *
 */

public class BaseDataManager<T> {

    protected Disposable changeIOToMainThread(Observable<T> observable, DisposableObserver<T> disposableObserver) {
        return observable.subscribeOn(Schedulers.io()) //上游的工作线程
                .observeOn(AndroidSchedulers.mainThread()) //下游的工作线程
                .subscribeWith(disposableObserver);
    }

}
