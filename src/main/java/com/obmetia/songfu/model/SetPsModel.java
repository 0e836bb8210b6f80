/*
 * Password changes. setPs sends the old password, new password, confirmation, mobile and captcha,
 * while reSet sends mobile, new password and confirmation. Both route one LiveService call through
 * the inherited changeIOToMainThread and report a SetPsBean.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.SetPsBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class SetPsModel extends BaseDataManager {
    /**
     * newPassword and confirmPassword are both forwarded without being compared here.
     */
    public Disposable setPs(BaseDisposableObserver<SetPsBean> observer, String oldPassword, String newPassword,
                            String confirmPassword, String mobile, String captcha) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).setPs(oldPassword, newPassword, confirmPassword,
                        mobile, captcha),
                observer);
        return disposable;
    }
    /**
     * Unlike setPs, sends no old password or captcha.
     */
    public Disposable reSet(BaseDisposableObserver<SetPsBean> observer, String mobile, String newPassword,
                            String confirmPassword) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).reSet(mobile, newPassword, confirmPassword),
                observer);
        return disposable;
    }
}
