/*
 * Callbacks for loading a withdrawal record: success delivers the bean, and failure carries no
 * detail.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.WithdrawDetailBean;
import com.obmetia.songfu.common.IBaseView;

public interface WithdrawDetailView extends IBaseView {
    void getWithdrawRecordSuccess(WithdrawDetailBean withdrawDetailBean);

    void getWithdrawRecordFail();
}
