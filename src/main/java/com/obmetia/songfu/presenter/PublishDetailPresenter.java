/*
 * Backs the topic detail screen: it loads one topic, pages through comments, posts a new comment
 * and toggles the praise mark. Topic and comment requests go through PublishDetailModel, the
 * praise toggle through ShowNewsModel, and every subscription is registered with addDisposable
 * from BasePresenter. Each callback casts the view to PublishDetailView and forwards either the
 * parsed bean or a failure signal. Only the comment request clears the loading indicator; the load
 * and praise calls leave it alone.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.PublishCommentBean;
import com.obmetia.songfu.bean.PublishDetailBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.PublishDetailModel;
import com.obmetia.songfu.model.ShowNewsModel;
import com.obmetia.songfu.view.PublishDetailView;

public class PublishDetailPresenter<T extends IBaseView> extends BasePresenter {

    /**
     * Serves getTopic, getTopicComments and comment.
     */
    private PublishDetailModel mMomeModel = new PublishDetailModel();
    /**
     * Used only for praise and unpraise.
     */
    private ShowNewsModel mShowNewsModel = new ShowNewsModel();

    /**
     * The int id is sent as its decimal string; for example, 42 becomes "42".
     */
    public void getTopic(int topicId) {
        if (mView.get() != null) {
            if (mMomeModel != null) {
                addDisposable(mMomeModel.getTopic(new BaseDisposableObserver<PublishDetailBean>() {

                    @Override
                    public void onHandleSuccess(PublishDetailBean publishDetailBean) {
                        ((PublishDetailView) mView.get()).getMessagesSuccess(publishDetailBean);
                    }

                    @Override
                    public void onHandleError(String code, String message) {
                        ((PublishDetailView) mView.get()).showErrorMessage(code, message);
                    }
                }, String.valueOf(topicId)));
            }
        }
    }

    /**
     * Only page and pageSize are sent, with no topic id, so which topic the comments belong to is
     * decided outside this presenter. For example, page 1 with size 10 reaches the model as "1"
     * and "10".
     */
    public void getTopicComments(int page, int pageSize) {
        if (mView.get() != null) {
            if (mMomeModel != null) {
                addDisposable(mMomeModel.getTopicComments(new BaseDisposableObserver<PublishCommentBean>() {

                    @Override
                    public void onHandleSuccess(PublishCommentBean commentBean) {
                        ((PublishDetailView) mView.get()).getTopicCommentsSuccess(commentBean);
                    }

                    // A failed comments page reports only getTopicCommentsFail; the code and
                    // message are dropped.
                    @Override
                    public void onHandleError(String code, String message) {
                        ((PublishDetailView) mView.get()).getTopicCommentsFail();
                    }
                }, String.valueOf(page), String.valueOf(pageSize)));
            }
        }
    }

    /**
     * Posts content under topicId; content is passed through unchanged, with no empty check here.
     */
    public void comment(int topicId, String content) {
        if (mView.get() != null) {
            if (mMomeModel != null) {
                addDisposable(mMomeModel.comment(new BaseDisposableObserver<EmptyBean>() {

                    @Override
                    public void onHandleSuccess(EmptyBean emptyBean) {
                        ((PublishDetailView) mView.get()).isShowLoading(false);
                        ((PublishDetailView) mView.get()).commentSuccess(emptyBean);
                    }

                    // Failure both toasts the message and passes code and message to
                    // showErrorMessage, so the view receives the error twice in two forms.
                    @Override
                    public void onHandleError(String code, String message) {
                        ((PublishDetailView) mView.get()).isShowLoading(false);
                        ((PublishDetailView) mView.get()).toastCommon(message, 0, 0);
                        ((PublishDetailView) mView.get()).showErrorMessage(code, message);
                    }
                }, String.valueOf(topicId), content));
            }
        }
    }

    /**
     * type selects the request: true sends praise and false sends unpraise, for the same id. Both
     * paths call praiseSuccess with the original type, so the view learns which state the server
     * accepted; failures only signal praiseFail.
     */
    public void praise(int id, boolean type) {
        if (type) {
            addDisposable(mShowNewsModel.praise(new BaseDisposableObserver<EmptyBean>() {

                @Override
                public void onHandleSuccess(EmptyBean emptyBean) {
                    ((PublishDetailView) mView.get()).praiseSuccess(emptyBean, type);
                }

                @Override
                public void onHandleError(String code, String message) {
                    ((PublishDetailView) mView.get()).praiseFail();
                }
            }, String.valueOf(id)));
        } else {
            addDisposable(mShowNewsModel.unpraise(new BaseDisposableObserver<EmptyBean>() {

                @Override
                public void onHandleSuccess(EmptyBean emptyBean) {
                    ((PublishDetailView) mView.get()).praiseSuccess(emptyBean, type);
                }

                @Override
                public void onHandleError(String code, String message) {
                    ((PublishDetailView) mView.get()).praiseFail();
                }
            }, String.valueOf(id)));
        }

    }
}
