/*
 * Declares a success callback that receives an InvoiceSelectBean and FailList, which receives a
 * code and message.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.InvoiceSelectBean;
import com.obmetia.songfu.common.IBaseView;

public interface InvoiceSelectView  extends IBaseView{
    void getInvoiceSelectListSuccess(InvoiceSelectBean invoiceSelectBean);
    void FailList(String code,String msg);
}
