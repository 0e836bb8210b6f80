/*
 * Requests the collect list and returns the Disposable from changeIOToMainThread for cancelling.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.BaseBean;
import com.obmetia.songfu.bean.CollectBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class CollectListModel extends BaseDataManager {

    /**
     * Takes no arguments; the observer is typed on CollectBean.
     */
    public Disposable getCollectList(BaseDisposableObserver<CollectBean> observer) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<CollectBean>> observable = service.getCollectList();
        return changeIOToMainThread(observable, observer);

    }
}
