/*
 * Supports creating and editing a published post. getTopic loads an existing post through
 * PublishDetailModel and hands it to getMessagesSuccess. publish creates a new post and
 * publishEdit updates one, both through PublishModel. Create and edit share the same failure path:
 * it clears loading, toasts the server message and calls applyFail with code and message.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.PublishDetailBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.PublishDetailModel;
import com.obmetia.songfu.model.PublishModel;
import com.obmetia.songfu.view.PublishSendView;

public class PublishSendPresenter<T extends IBaseView> extends BasePresenter {
    /**
     * Handles publish and publishEdit.
     */
    private PublishModel mModel = new PublishModel();
    /**
     * Used only for getTopic.
     */
    private PublishDetailModel mMomeModel = new PublishDetailModel();

    public void getTopic(int topicId) {
        if (mView.get() != null) {
            if (mMomeModel != null) {
                addDisposable(mMomeModel.getTopic(new BaseDisposableObserver<PublishDetailBean>() {

                    @Override
                    public void onHandleSuccess(PublishDetailBean publishDetailBean) {
                        ((PublishSendView) mView.get()).getMessagesSuccess(publishDetailBean);
                    }

                    @Override
                    public void onHandleError(String code, String message) {
                        ((PublishSendView) mView.get()).showErrorMessage(code, message);
                    }
                }, String.valueOf(topicId)));
            }
        }
    }

    /**
     * Arguments reach the model in the order title, description, img; img is a single string, and
     * no view check precedes the request.
     */
    public void publish(String title, String description, String img) {
        addDisposable(mModel.publish(new BaseDisposableObserver<EmptyBean>() {

            @Override
            public void onHandleSuccess(EmptyBean emptyBean) {
                ((PublishSendView) mView.get()).isShowLoading(false);
                ((PublishSendView) mView.get()).applySuccess(emptyBean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((PublishSendView) mView.get()).isShowLoading(false);
                ((PublishSendView) mView.get()).toastCommon(message, 0, 0);
                ((PublishSendView) mView.get()).applyFail(code, message);
            }
        }, title, description, img));
    }

    /**
     * The parameter order here is title, img, description, which differs from publish; the model
     * receives them in that order after the stringified id. Success returns a PublishDetailBean,
     * which is handed to editSuccess.
     */
    public void publishEdit(int id, String title, String img, String description) {
        addDisposable(mModel.publishEdit(new BaseDisposableObserver<PublishDetailBean>() {

            @Override
            public void onHandleSuccess(PublishDetailBean emptyBean) {
                ((PublishSendView) mView.get()).isShowLoading(false);
                ((PublishSendView) mView.get()).editSuccess(emptyBean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((PublishSendView) mView.get()).isShowLoading(false);
                ((PublishSendView) mView.get()).toastCommon(message, 0, 0);
                ((PublishSendView) mView.get()).applyFail(code, message);
            }
        }, String.valueOf(id), title, img, description));
    }
}
