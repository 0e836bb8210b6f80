/*
 * Declares a success callback that receives a BalanceDetailBean and a failure callback that takes
 * no arguments.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.BalanceDetailBean;
import com.obmetia.songfu.common.IBaseView;

public interface BalanceDetailView extends IBaseView {
    void getMoneyRecordFail();
    void getMoneyRecordSuccess(BalanceDetailBean balanceDetailBean);
}
