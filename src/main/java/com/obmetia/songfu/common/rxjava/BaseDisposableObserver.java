/*
 * Unwraps BaseBean responses from an RxJava stream and routes them to subclass callbacks by status
 * code. Codes "1" and "302" pass the data to onHandleSuccess. Any other code, and any stream
 * error, ends in onHandleError through onCodeError. Code "0" also shows the server message as a
 * toast.
 */
package com.obmetia.songfu.common.rxjava;

import android.util.Log;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.BaseBean;
import com.obmetia.songfu.common.http.NoNetWorkException;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public abstract class BaseDisposableObserver<T> extends DisposableObserver<BaseBean<T>> {

    private Disposable mDisposable;

    private final String SUCCESS_CODE = "1";
    private final String ERROR_CODE = "0";
    private final String OTHER_CODE = "302";


    public abstract void onHandleSuccess(T t);

    public abstract void onHandleError(String code, String msg);

    @Override
    public void onNext(BaseBean<T> t) {
        if (SUCCESS_CODE.equals(t.getCode())||OTHER_CODE.equals(t.getCode())) {
            onHandleSuccess(t.getData());
        } else {
            onCodeError(t.getCode(), t.getMessage(), t);
        }
    }

    /**
     * The BaseBean argument is not read here, which is why onError can pass null.
     */
    void onCodeError(String code, String msg, BaseBean<T> t) {
        if (ERROR_CODE.equals(code)) {
            MyApplication.showCommonToast(msg, 0, 0);
        }
        onHandleError(code, msg);
    }

    /**
     * Shows a toast, hides the loading indicator, then reports the network-error code resource
     * with an empty message. The offline toast appears only if an activity is registered and goes
     * to the most recently added one.
     */
    @Override
    public void onError(Throwable e) {

        // 没网异常
        Log.e(String.valueOf(getClass()), "onError: " + e);
        if (e instanceof NoNetWorkException) {
            if (MyApplication.activityList != null && MyApplication.activityList.size() > 0) {
                MyApplication.activityList.get(MyApplication.activityList.size() - 1).toastCommon(MyApplication.getContext().getString(R.string.network_error), 0, 0);
            }
        } else {
            MyApplication.showCommonToast(MyApplication.getContext().getString(R.string.request_error), 0, 0);
        }
        MyApplication.isShowLoading(false);
        onCodeError(MyApplication.getContext().getString(R.string.network_error_code), "", null);
    }


    @Override
    public void onComplete() {
    }
}
