/*
 * Starts a recharge request for an amount and payment type through RechargeModel and passes the
 * resulting RechargeBean to RechargeView. On failure it clears loading, shows a toast only when
 * the server sent a message, and forwards code and message to showErrorMessage.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.RechargeBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.CommonModel;
import com.obmetia.songfu.model.RechargeModel;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.RechargeView;

public class RechargePresenter<T extends IBaseView> extends BasePresenter {
    private RechargeModel mRechargeModel = new RechargeModel();
    private final CommonModel mCommonModel = new CommonModel();

    /**
     * amount and payType are passed as strings unchanged, with no parsing or range check here;
     * nothing is sent when no view is attached.
     */
    public void recharge(String amount, String payType) {
        if (mView.get() != null) {
            if (mRechargeModel != null) {
                addDisposable(mRechargeModel.recharge(new BaseDisposableObserver<RechargeBean>() {
                    @Override
                    public void onHandleSuccess(RechargeBean rechargeBean) {
                        ((RechargeView) mView.get()).isShowLoading(false);
                        ((RechargeView) mView.get()).rechargeSuccess(rechargeBean);
                    }

                    @Override
                    public void onHandleError(String code, String message) {
                        ((RechargeView) mView.get()).isShowLoading(false);
                        // Keeps an empty message from producing a blank toast; showErrorMessage
                        // below still runs in every error case.
                        if (StringUtil.isNotEmpty(message)) {
                            ((RechargeView) mView.get()).toastCommon(message, 0, 0);
                        }
                        ((RechargeView) mView.get()).showErrorMessage(code, message);
                    }
                }, amount, payType));
            }
        }
    }
}
