/*
 * Creates or edits a published topic. publish sends title, content and images. publishEdit sends
 * the same fields with topicId in front and returns a PublishDetailBean instead of an EmptyBean.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.PublishDetailBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class PublishModel extends BaseDataManager {
    /**
     * images is a single string, so several images must be combined into one value by the caller
     * before this call.
     */
    public Disposable publish(BaseDisposableObserver<EmptyBean> observer, String title, String content, String images) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).publish(title, content, images),
                observer);
        return disposable;
    }

    public Disposable publishEdit(BaseDisposableObserver<PublishDetailBean> observer, String topicId, String title, String content, String images) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).publishEdit(topicId, title, content, images),
                observer);
        return disposable;
    }
}
