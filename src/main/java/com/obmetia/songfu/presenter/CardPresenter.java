/*
 * Loads one page of cards of a given type through CardModel and reports the result to the CardView
 * in mView.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.CardListBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.CardModel;
import com.obmetia.songfu.view.CardView;

public class CardPresenter<T extends IBaseView> extends BasePresenter {
    private CardModel mCardModel = new CardModel();

    /**
     * page and type are both sent as strings; on error the code and message are dropped and
     * getCardListFail is called with no arguments.
     */
    public void getCardList(int page, int type) {
        addDisposable(mCardModel.getCardList(new BaseDisposableObserver<CardListBean>() {
            @Override
            public void onHandleSuccess(CardListBean data) {
                ((CardView) mView.get()).getCardList(data);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((CardView) mView.get()).getCardListFail();
            }
        }, String.valueOf(page), String.valueOf(type)));
    }

}
