/*
 * Loads a user's withdrawal records from LiveService by user_id and delivers them as
 * WithdrawDetailBean to the caller's observer through changeIOToMainThread, returning the
 * Disposable.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.WithdrawDetailBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class WithdrawDetailModel extends BaseDataManager {

    /**
     * 获取提现记录
     */
    public Disposable getWithdrawRecord(final BaseDisposableObserver<WithdrawDetailBean> callback, String user_id) {
        // user_id is forwarded unchanged, and no paging or filter arguments are sent.
        return changeIOToMainThread(MyApplication.mHttpHelper.getService(LiveService.class).getWithdrawRecord(user_id)
                , callback);
    }
}
