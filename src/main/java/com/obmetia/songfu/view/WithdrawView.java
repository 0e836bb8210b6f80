/*
 * Declares only success callbacks, which deliver withdrawal data, the bank list, and the result of
 * applying for a withdrawal.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.BankBean;
import com.obmetia.songfu.bean.WithdrawBean;
import com.obmetia.songfu.bean.WithdrawSuccessBean;
import com.obmetia.songfu.common.IBaseView;

public interface WithdrawView extends IBaseView {
    void getWithdrawSuccess(WithdrawBean withdrawBean);

    void getBanksSuccess(BankBean bankBean);

    void applyWithdrawSuccess(WithdrawSuccessBean withdrawSuccessBean);
}
