/*
 * Loads withdrawal data and the bank list and submits withdrawal applications, reporting to the
 * view cast to WithdrawView. Each method sends its request only while mView.get() returns a view,
 * and every failure ends in showErrorMessage with the server code and message. applyWithdraw and
 * getBanks hide loading in both callbacks, but getWithdraw leaves loading state untouched.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.BankBean;
import com.obmetia.songfu.bean.WithdrawBean;
import com.obmetia.songfu.bean.WithdrawSuccessBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.CommonModel;
import com.obmetia.songfu.model.WithdrawModel;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.WithdrawView;

public class WithdrawPresenter<T extends IBaseView> extends BasePresenter {
    private WithdrawModel mWithdrawModel = new WithdrawModel();
    private final CommonModel mCommonModel = new CommonModel();

    public void getWithdraw() {
        if (mView.get() != null && mWithdrawModel != null) {
            addDisposable(mWithdrawModel.getWithdraw(new BaseDisposableObserver<WithdrawBean>() {
                @Override
                public void onHandleSuccess(WithdrawBean withdrawBean) {
                    ((WithdrawView) mView.get()).getWithdrawSuccess(withdrawBean);
                }

                @Override
                public void onHandleError(String code, String message) {
                    ((WithdrawView) mView.get()).showErrorMessage(code, message);
                }
            }));
        }
    }
    /**
     * 提现申请接口
     */
    public void applyWithdraw(String price, String card_id, String payment_account, String payment_name) {
        if (mView.get() != null && mWithdrawModel != null) {
            // The four values go to the model as strings in the order price, card_id,
            // payment_account, payment_name. Since they share one type, reordering them would
            // still compile but send the wrong fields.
            addDisposable(mWithdrawModel.applyWithdraw(new BaseDisposableObserver<WithdrawSuccessBean>() {
                @Override
                public void onHandleSuccess(WithdrawSuccessBean successBean) {
                    ((WithdrawView) mView.get()).isShowLoading(false);
                    ((WithdrawView) mView.get()).applyWithdrawSuccess(successBean);
                }

                @Override
                public void onHandleError(String code, String message) {
                    ((WithdrawView) mView.get()).isShowLoading(false);
                    // A non-empty message is toasted first. showErrorMessage runs in every case
                    // after that, so the view gets the code even when the message is empty.
                    if (StringUtil.isNotEmpty(message)) {
                        ((WithdrawView) mView.get()).toastCommon(message, 0, 0);
                    }
                    ((WithdrawView) mView.get()).showErrorMessage(code, message);

                }
            },  price,
                    card_id, payment_account,  payment_name));
        }
    }

    public void getBanks() {
        if (mView.get() != null && mCommonModel != null) {
            // Bank list results reach getBanksSuccess after loading is hidden. Errors use the same
            // showErrorMessage path as the other calls.
            addDisposable(mCommonModel.getBanks(new BaseDisposableObserver<BankBean>() {
                @Override
                public void onHandleSuccess(BankBean bankBean) {
                    ((WithdrawView) mView.get()).isShowLoading(false);
                    ((WithdrawView) mView.get()).getBanksSuccess(bankBean);
                }

                @Override
                public void onHandleError(String code, String message) {
                    ((WithdrawView) mView.get()).isShowLoading(false);
                    ((WithdrawView) mView.get()).showErrorMessage(code, message);

                }
            }));
        }

    }
}
