/*
 * Fetches one page of withdrawal records through WithdrawDetailModel and reports it to the view
 * cast to WithdrawDetailView.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.WithdrawDetailBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.WithdrawDetailModel;
import com.obmetia.songfu.view.WithdrawDetailView;

public class WithdrawDetailPresenter<T extends IBaseView> extends BasePresenter {

    private WithdrawDetailModel mWithdrawDetailModel = new WithdrawDetailModel();

    /**
     * 获取提现记录
     */
    public void getWithdrawRecord(int page) {
        // The request is made only while mView.get() returns a view. The page goes out as a
        // decimal string, and the error callback drops the code and the message, so the view only
        // learns that loading failed.
        if (mView.get() != null && mWithdrawDetailModel != null) {
            addDisposable(mWithdrawDetailModel.getWithdrawRecord(new BaseDisposableObserver<WithdrawDetailBean>() {
                @Override
                public void onHandleSuccess(WithdrawDetailBean withdrawDetailBean) {
                    ((WithdrawDetailView) mView.get()).getWithdrawRecordSuccess(withdrawDetailBean);
                }

                @Override
                public void onHandleError(String code, String message) {
                    ((WithdrawDetailView) mView.get()).getWithdrawRecordFail();
                }
            }, String.valueOf(page)));
        }
    }



}
