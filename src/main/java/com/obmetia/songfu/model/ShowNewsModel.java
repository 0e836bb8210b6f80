/*
 * Groups the post requests of LiveService: a feed by type and location, one user's own posts, one
 * user's liked posts, deleting a post, and liking or unliking a post. Each method gets the service
 * from MyApplication.mHttpHelper, hands the call and observer to changeIOToMainThread, and returns
 * the Disposable. The three list requests deliver ShowNewsBean, while delete, praise and unpraise
 * report through EmptyBean with no payload.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.ShowNewsBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class ShowNewsModel extends BaseDataManager {

    /**
     * 秀新闻列表
     */
    public Disposable getShowNews(final BaseDisposableObserver<ShowNewsBean> callback,
                                  String type, String longitude, String latitude) {
        // type is forwarded first, followed by longitude and then latitude, in the same order as
        // getShowNews on the service.
        return changeIOToMainThread(MyApplication.mHttpHelper.getService(LiveService.class).getShowNews(type, longitude, latitude)
                , callback);
    }

    /**
     * 我的秀文列表
     */
    public Disposable getMyTopics(final BaseDisposableObserver<ShowNewsBean> callback, String user_id) {
        // getMyTopics and getPraises take the same user_id and yield the same ShowNewsBean, so
        // calling the wrong one still succeeds but returns a different list.
        return changeIOToMainThread(MyApplication.mHttpHelper.getService(LiveService.class).getMyTopics(user_id)
                , callback);
    }

    /**
     * 删除秀文
     */
    public Disposable deleteTopics(final BaseDisposableObserver<EmptyBean> callback, String topic_id) {
        // Deletion is keyed only by topic_id, and success reports no data.
        return changeIOToMainThread(MyApplication.mHttpHelper.getService(LiveService.class).deleteTopics(topic_id)
                , callback);
    }

    /**
     * 点赞秀文列表
     */
    public Disposable getPraises(final BaseDisposableObserver<ShowNewsBean> callback, String user_id) {
        return changeIOToMainThread(MyApplication.mHttpHelper.getService(LiveService.class).getPraises(user_id)
                , callback);
    }

    /**
     * 点赞
     */
    public Disposable praise(final BaseDisposableObserver<EmptyBean> callback, String topic_id) {
        // Liking and unliking are separate requests rather than a toggle, so the caller must know
        // the current state to choose between them.
        return changeIOToMainThread(MyApplication.mHttpHelper.getService(LiveService.class).praise(topic_id)
                , callback);
    }

    /**
     * 取消点赞
     */
    public Disposable unpraise(final BaseDisposableObserver<EmptyBean> callback, String topic_id) {
        return changeIOToMainThread(MyApplication.mHttpHelper.getService(LiveService.class).unpraise(topic_id)
                , callback);
    }


}
