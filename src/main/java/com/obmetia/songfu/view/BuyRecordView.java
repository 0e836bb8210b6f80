/*
 * Declares two callbacks: getPayRecord receives a BuyRecordBean and getPayRecordFail takes no
 * arguments.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.BuyRecordBean;
import com.obmetia.songfu.common.IBaseView;

public interface BuyRecordView extends IBaseView {
    void getPayRecordFail();
    void getPayRecord(BuyRecordBean balanceDetailBean);
}
