/*
 * Issues the VIP purchase request for a user and a type through LiveService and
 * changeIOToMainThread. The observer receives a PayOrderBean, and the returned Disposable cancels
 * the request.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.PayOrderBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class VipModel extends BaseDataManager {

    /**
     * 开通VIP
     */
    public Disposable payVip(final BaseDisposableObserver<PayOrderBean> callback, String user_id, String type) {
        // user_id and then type are forwarded as strings with no validation at this layer.
        return changeIOToMainThread(MyApplication.mHttpHelper.getService(LiveService.class).payVip(user_id, type)
                , callback);
    }


}
