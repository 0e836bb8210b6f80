/*
 * Loads one page of the invoice list for InvoiceView, making no request when the view or the model
 * is absent.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.InvoiceListBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.InvoiceModel;
import com.obmetia.songfu.view.InvoiceView;

public class InvoicePresenter<T extends IBaseView> extends BasePresenter {

    private InvoiceModel mMomeModel = new InvoiceModel();

    /**
     * The page number is sent as a string, so page 2 becomes "2". Failures go to FailList instead
     * of showErrorMessage, with the same code and message.
     */
    public void getInvoiceList(int page_id) {
        if (mView.get() == null) {
            return;
        }
        if (mMomeModel == null) {
            return;
        }
        addDisposable(mMomeModel.getInvoiceList(new BaseDisposableObserver<InvoiceListBean>() {
            @Override
            public void onHandleSuccess(InvoiceListBean bean) {
                ((InvoiceView) mView.get()).getInvoiceListSuccess(bean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((InvoiceView) mView.get()).FailList(code, msg);
            }
        }, String.valueOf(page_id)));
    }
}
