/*
 * Fetches company-section data. Each method gets the LiveService proxy from the static
 * MyApplication.mHttpHelper, calls one endpoint, and passes that stream with the caller's observer
 * to the inherited changeIOToMainThread helper. It returns the resulting Disposable so the caller
 * can dispose the subscription.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.ClassifyBean;
import com.obmetia.songfu.bean.CompanyHomeBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class CompanyHomeModel extends BaseDataManager {
    public Disposable getCompanyClassify(BaseDisposableObserver<ClassifyBean> observer) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getCompanyClassify(),
                observer);
        return disposable;
    }

    /**
     * markId is forwarded unchanged as the only argument of the service's getCompanyHome.
     */
    public Disposable getCompanyHome(BaseDisposableObserver<CompanyHomeBean> observer, String markId) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getCompanyHome(markId),
                observer);
        return disposable;
    }
}
