/*
 * Loads in-site messages for a MsgView: a paged list, one message's detail and the message home
 * summary. Each public method first checks that a view is attached. It then starts a MsgModel
 * request with a BaseDisposableObserver and passes the returned disposable to addDisposable. The
 * observer casts the attached view to MsgView and forwards either the parsed bean or the error.
 * The methods share no state beyond the model instance, so they can be called in any order and
 * more than once.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.MsgHomeBean;
import com.obmetia.songfu.bean.MsgListBean;
import com.obmetia.songfu.bean.SysMsgBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.MsgModel;
import com.obmetia.songfu.view.MsgView;

public class MsgPresenter<T extends IBaseView> extends BasePresenter {
    private MsgModel mMomeModel = new MsgModel();

    /**
     * 站内信列表
     */
    public void getMessages(int page) {
        // Returns before any observer or request is created when no view is attached.
        if (mView.get() == null || mMomeModel == null) {
            return;
        }
        addDisposable(mMomeModel.getMessages(new BaseDisposableObserver<MsgListBean>() {
            @Override
            public void onHandleSuccess(MsgListBean msgListBean) {
                ((MsgView) mView.get()).getMessagesSuccess(msgListBean);
            }

            // The list failure path calls getMessagesFail with no arguments, so code and msg are
            // dropped; detail and home hand both to showErrorMessage instead.
            @Override
            public void onHandleError(String code, String msg) {
                ((MsgView) mView.get()).getMessagesFail();
            }
        }, String.valueOf(page)));
    }

    /**
     * 站内信详情
     */
    public void getMessageDetail(int id) {
        if (mView.get() == null || mMomeModel == null) {
            return;
        }
        // The message id goes to the model as its decimal string, for example 7 as "7".
        addDisposable(mMomeModel.getMessageDetail(new BaseDisposableObserver<SysMsgBean>() {
            @Override
            public void onHandleSuccess(SysMsgBean msgListBean) {
                ((MsgView) mView.get()).getMsgDetailSuccess(msgListBean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((MsgView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(id)));
    }

    /**
     * 站内信首页
     */
    public void getHomeMessages() {
        if (mView.get() == null || mMomeModel == null) {
            return;
        }
        addDisposable(mMomeModel.getHomeMessages(new BaseDisposableObserver<MsgHomeBean>() {
            @Override
            public void onHandleSuccess(MsgHomeBean msgHomeBean) {
                ((MsgView) mView.get()).getHomeMessagesSuccess(msgHomeBean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((MsgView) mView.get()).showErrorMessage(code, msg);
            }
        }));
    }
}
