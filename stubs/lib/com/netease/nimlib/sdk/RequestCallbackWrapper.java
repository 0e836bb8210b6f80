// Stand-in for the NetEase IM SDK (not served in a matching version): only the members this app calls.
package com.netease.nimlib.sdk;

/**
 * Folds the three outcomes into one call: code 200 on success, the failure code, or 1000 with the
 * exception.
 */
public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {
    public static final int RES_SUCCESS = 200;
    public static final int RES_EXCEPTION = 1000;

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(RES_SUCCESS, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(RES_EXCEPTION, null, exception);
    }
}
