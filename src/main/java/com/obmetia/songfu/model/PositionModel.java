/*
 * Fetches position data by calling LiveService.getPosition with no parameters through the
 * inherited changeIOToMainThread. It returns the Disposable so the caller can dispose it.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.PositionBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class PositionModel extends BaseDataManager {
    public Disposable getPosition(BaseDisposableObserver<PositionBean> observer) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getPosition(),
                observer);
        return disposable;
    }
}
