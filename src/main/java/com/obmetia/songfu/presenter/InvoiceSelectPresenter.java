/*
 * Loads one page of selectable invoices for InvoiceSelectView, making no request when the view or
 * the model is absent.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.InvoiceSelectBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.InvoiceModel;
import com.obmetia.songfu.view.InvoiceSelectView;

public class InvoiceSelectPresenter<T extends IBaseView> extends BasePresenter {

    private InvoiceModel mMomeModel = new InvoiceModel();

    /**
     * page_id is converted to a string before the call, so 1 becomes "1". Success and failure both
     * go straight to the view, failure through FailList with the server code and message.
     */
    public void getInvoiceSelectList(int page_id) {
        if (mView.get() == null) {
            return;
        }
        if (mMomeModel == null) {
            return;
        }
        addDisposable(mMomeModel.getInvoiceSelectList(new BaseDisposableObserver<InvoiceSelectBean>() {
            @Override
            public void onHandleSuccess(InvoiceSelectBean bean) {
                ((InvoiceSelectView) mView.get()).getInvoiceSelectListSuccess(bean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((InvoiceSelectView) mView.get()).FailList(code, msg);
            }
        }, String.valueOf(page_id)));
    }
}
