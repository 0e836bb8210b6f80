/*
 * Message requests: a paged message list, one message's detail by id, and the home-screen message
 * summary. Each method gets LiveService from MyApplication.mHttpHelper, hands the call and
 * observer to the inherited changeIOToMainThread, and returns the Disposable for disposal.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.MsgHomeBean;
import com.obmetia.songfu.bean.MsgListBean;
import com.obmetia.songfu.bean.SysMsgBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class MsgModel extends BaseDataManager {

    /**
     * page is a string passed unchanged, and no page size is sent from here.
     */
    public Disposable getMessages(BaseDisposableObserver<MsgListBean> observer, String page) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getMessages(page),
                observer);
        return disposable;
    }

    public Disposable getMessageDetail(BaseDisposableObserver<SysMsgBean> observer, String messageId) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getMessageDetail(messageId),
                observer);
        return disposable;
    }

    /**
     * Takes no request parameters besides the observer.
     */
    public Disposable getHomeMessages(BaseDisposableObserver<MsgHomeBean> observer) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getHomeMessages(),
                observer);
        return disposable;
    }

}
