/*
 * Loads reviews for one goods item through GoodsDetailModel and passes them to the EvaluateView in
 * mView.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.CommentBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.GoodsDetailModel;
import com.obmetia.songfu.view.EvaluateView;

public class EvaluatePresenter<T extends IBaseView> extends BasePresenter {

    private GoodsDetailModel mMomeModel = new GoodsDetailModel();

    /**
     * A goodsId of -1 returns at once with no request. Otherwise goodsId and status are sent as
     * strings with a fixed third argument; results go to comments, errors to showErrorMessage.
     */
    public void getComments(int goodsId, int status) {
        if (goodsId == -1) return;
        addDisposable(mMomeModel.getComments(new BaseDisposableObserver<CommentBean>() {
            @Override
            public void onHandleSuccess(CommentBean data) {
                ((EvaluateView) mView.get()).comments(data);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((EvaluateView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(goodsId), String.valueOf(status), "10"));
    }
}
