/*
 * Offers two withdrawal requests through LiveService and changeIOToMainThread. getWithdraw reads
 * the fee info with no arguments and returns a WithdrawBean, and applyWithdraw submits an
 * application and returns a WithdrawSuccessBean. Both return the Disposable.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.WithdrawBean;
import com.obmetia.songfu.bean.WithdrawSuccessBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class WithdrawModel extends BaseDataManager {

    /**
     * 获取提现手续费
     */
    public Disposable getWithdraw(final BaseDisposableObserver<WithdrawBean> callback) {
        return changeIOToMainThread(MyApplication.mHttpHelper.getService(LiveService.class).getWithdraw()
                , callback);
    }

    /**
     * 申请提现
     */
    public Disposable applyWithdraw(final BaseDisposableObserver<WithdrawSuccessBean> callback,
                                    String user_id, String bank_id, String money, String type) {
        // money travels as a string along with the ids, and no format or range check happens here,
        // so it must be validated before this call.
        return changeIOToMainThread(MyApplication.mHttpHelper.getService(LiveService.class).applyWithdraw(user_id, bank_id, money, type)
                , callback);
    }
}
