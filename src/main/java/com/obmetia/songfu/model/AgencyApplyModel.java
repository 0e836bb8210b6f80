/*
 * Submits an agent application. The six form strings go to the service call, which is passed to
 * changeIOToMainThread with the observer, and the Disposable is returned.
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

public class AgencyApplyModel extends BaseDataManager {
    /**
     * The values are forwarded unchanged, in parameter order.
     */
    public Disposable agentApply(BaseDisposableObserver<EmptyBean> observer, String consignee, String mobile, String card_no, String province, String city, String address) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<EmptyBean>> observable = service.agentApply(consignee, mobile, card_no, province, city, address);
        return changeIOToMainThread(observable, observer);
    }
}
