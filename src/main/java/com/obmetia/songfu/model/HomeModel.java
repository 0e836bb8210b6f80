/*
 * Loads home-screen data two ways. getHomeList calls LiveService through the inherited
 * changeIOToMainThread, while getData builds its own Observable that reads a JSON file from the
 * app's assets and parses it with Gson into the requested class. In getData, subscribeWith starts
 * the work at once: reading and parsing run on the io scheduler, and results arrive on the Android
 * main thread. The returned Disposable lets the caller cancel.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.HomeListBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.utils.FillUtil;
import com.google.gson.Gson;

import java.io.InputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HomeModel extends BaseDataManager {

    public Disposable getHomeList(BaseDisposableObserver<HomeListBean> observer) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getHomeList(),
                observer);
        return disposable;
    }

    // Reads a JSON file from assets and parses it into the given type.
    public <S> Disposable getData(DisposableObserver<S> observer, Class<S> clz, String fileName) {
        // Observable.create sends any exception thrown inside subscribe, such as a missing asset
        // file or malformed JSON, to the observer's onError instead of onNext.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<S>() {

            @Override
            public void subscribe(ObservableEmitter<S> e) throws Exception {
                InputStream in = MyApplication.getContext().getAssets().open(fileName);
                String json;
                json = FillUtil.readTextFromFile(in);
                Gson gson = new Gson();
                S response = gson.fromJson(json, clz);
                // Emits exactly one parsed object and then completes, so a successful read reaches
                // the observer as a single onNext followed by onComplete.
                e.onNext(response);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        return disposable;
    }
}
