/*
 * Submits a review for one goods item of an order through CommentModel and reports the result to
 * the CommentView in mView.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.CommentModel;
import com.obmetia.songfu.view.CommentView;

public class CommentPresenter<T extends IBaseView> extends BasePresenter {
    private CommentModel mCommentModel = new CommentModel();


    /**
     * The two ids and three integer ratings are converted to strings, while suggest and imgs are
     * passed as they come, all in the order the model call takes them. Both outcomes hide loading;
     * on failure the message is toasted and applyFail then receives code and msg.
     */
    public void comment(int orderId, int goodsId, int quality, int trade, int delivery, String suggest, String imgs) {
        addDisposable(mCommentModel.comment(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean data) {
                ((CommentView) mView.get()).isShowLoading(false);
                ((CommentView) mView.get()).applySuccess(data);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((CommentView) mView.get()).isShowLoading(false);
                ((CommentView) mView.get()).toastCommon(msg, 0, 0);
                ((CommentView) mView.get()).applyFail(code, msg);
            }
        }, String.valueOf(orderId), String.valueOf(goodsId), String.valueOf(quality), String.valueOf(trade), String.valueOf(delivery), suggest, imgs));
    }
}
