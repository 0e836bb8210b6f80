/*
 * Topic detail requests: loading a topic by id, loading a page of its comments, and posting a
 * comment. Each method routes one LiveService call and the caller's observer through the inherited
 * changeIOToMainThread and returns the Disposable.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.PublishCommentBean;
import com.obmetia.songfu.bean.PublishDetailBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class PublishDetailModel extends BaseDataManager {
    public Disposable getTopic(BaseDisposableObserver<PublishDetailBean> observer, String id) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getTopic(id),
                observer);
        return disposable;
    }

    /**
     * topicId comes before page in both this signature and the service call.
     */
    public Disposable getTopicComments(BaseDisposableObserver<PublishCommentBean> observer, String topicId, String page) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getTopicComments(topicId, page),
                observer);
        return disposable;
    }

    /**
     * commentText is sent as given, with no trimming or length check here, and the reply is typed
     * EmptyBean.
     */
    public Disposable comment(BaseDisposableObserver<EmptyBean> observer, String topicId, String commentText) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).comment(topicId, commentText),
                observer);
        return disposable;
    }
}
