/*
 * Profile updates: uploading an image as a multipart part, changing the name, and changing the
 * mobile number with a code. Each passes one LiveService call and the observer to the inherited
 * changeIOToMainThread, and each reply is typed EmptyBean.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

public class PersonSettingModel extends BaseDataManager {
    /**
     * The caller builds the MultipartBody.Part, including its field name and body, and this method
     * forwards it untouched.
     */
    public Disposable uploadImage(BaseDisposableObserver<EmptyBean> observer, MultipartBody.Part file) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).uploadImage(file),
                observer);
        return disposable;
    }

    public Disposable setName(BaseDisposableObserver<EmptyBean> observer, String name) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).setName(name),
                observer);
        return disposable;
    }
    public Disposable setMobile(BaseDisposableObserver<EmptyBean> observer, String mobile, String code) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).setMobile( mobile, code),
                observer);
        return disposable;
    }
}
