/*
 * Declares a success callback that receives an InvoiceListBean and FailList, which receives a code
 * and message.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.InvoiceListBean;
import com.obmetia.songfu.common.IBaseView;

public interface InvoiceView extends IBaseView {
    void getInvoiceListSuccess(InvoiceListBean invoiceListBean);
    void FailList(String code,String msg);
}
