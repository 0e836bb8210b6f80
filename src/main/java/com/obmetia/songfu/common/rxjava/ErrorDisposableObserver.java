/*
 * Shared observer base whose only error handling is a network-error toast for NoNetWorkException;
 * any other error is ignored.
 */
package com.obmetia.songfu.common.rxjava;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.common.http.NoNetWorkException;

import io.reactivex.observers.DisposableObserver;

public abstract class ErrorDisposableObserver<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        if (e instanceof NoNetWorkException) {
            MyApplication.showCommonToast(MyApplication.getContext().getString(R.string.network_error), 0, 0);
        }
    }
}
