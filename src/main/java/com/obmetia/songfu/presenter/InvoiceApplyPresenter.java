/*
 * Handles the invoice application screen: submitting an invoice request for an order and loading
 * the bank list. Each call returns without a request when the view reference is empty, and reports
 * success or failure back to InvoiceApplyView.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.BankBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.InvoiceModel;
import com.obmetia.songfu.view.InvoiceApplyView;

public class InvoiceApplyPresenter<T extends IBaseView> extends BasePresenter {

    private InvoiceModel mMomeModel = new InvoiceModel();

    public void invoiceSubmit(String invoiceHeader, String unitTaxCode, String registerAddress, String registerPhoneNumber, String createBank,
                              String bankAccountNumber, String invoiceEmail, String detailSendEmail, String remark, int orderId) {
        if (mView.get() == null) {
            return;
        }
        // All form fields are forwarded unchanged as strings, and only orderId is converted, so
        // order 42 is sent as "42". Unlike getBanks, neither outcome touches the loading
        // indicator.
        if (mMomeModel != null) {
            addDisposable(mMomeModel.invoiceSubmit(new BaseDisposableObserver<EmptyBean>() {
                @Override
                public void onHandleSuccess(EmptyBean bean) {
                    ((InvoiceApplyView) mView.get()).invoiceSubmitSuccess(bean);
                }

                @Override
                public void onHandleError(String code, String msg) {
                    ((InvoiceApplyView) mView.get()).showErrorMessage(code, msg);
                }
            }, invoiceHeader, unitTaxCode, registerAddress, registerPhoneNumber, createBank,
                    bankAccountNumber, invoiceEmail, detailSendEmail, remark, String.valueOf(orderId)));
        }
    }

    public void getBanks() {
        if (mView.get() == null) {
            return;
        }
        // The bank list comes from mCommonModel, inherited from BasePresenter rather than the
        // invoice model, so this guard covers that shared model.
        if (mCommonModel == null) {
            return;
        }
        // Loading is cleared on both outcomes before the bank list or the error is reported.
        addDisposable(mCommonModel.getBanks(new BaseDisposableObserver<BankBean>() {
            @Override
            public void onHandleSuccess(BankBean bean) {
                ((InvoiceApplyView) mView.get()).isShowLoading(false);
                ((InvoiceApplyView) mView.get()).getBanksSuccess(bean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((InvoiceApplyView) mView.get()).isShowLoading(false);
                ((InvoiceApplyView) mView.get()).showErrorMessage(code, msg);
            }
        }));
    }
}
