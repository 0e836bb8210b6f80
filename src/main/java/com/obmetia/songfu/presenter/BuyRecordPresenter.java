/*
 * Fetches one page of purchase records through BuyRecordModel and passes the result to the
 * BuyRecordView in mView, or calls getPayRecordFail on error.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.BuyRecordBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.BuyRecordModel;
import com.obmetia.songfu.view.BuyRecordView;

public class BuyRecordPresenter<T extends IBaseView> extends BasePresenter {
    private BuyRecordModel mBuyRecordModel = new BuyRecordModel();

    /**
     * The page number is sent as a string; on error the code and message are dropped, since
     * getPayRecordFail takes no arguments.
     */
    public void getPayRecord(int page) {
        addDisposable(mBuyRecordModel.getPayRecord(new BaseDisposableObserver<BuyRecordBean>() {
            @Override
            public void onHandleSuccess(BuyRecordBean data) {
                ((BuyRecordView) mView.get()).getPayRecord(data);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((BuyRecordView) mView.get()).getPayRecordFail();
            }
        }, String.valueOf(page)));
    }

}
