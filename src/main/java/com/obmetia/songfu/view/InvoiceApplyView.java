/*
 * Declares invoiceSubmitSuccess with an EmptyBean and getBanksSuccess with a BankBean; neither has
 * a failure form.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.BankBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.IBaseView;

public interface InvoiceApplyView extends IBaseView {
    void invoiceSubmitSuccess(EmptyBean emptyBean);
    void  getBanksSuccess( BankBean bankBean);
}
