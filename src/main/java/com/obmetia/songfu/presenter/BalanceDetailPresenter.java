/*
 * Fetches a user's wallet income and expense records through BalanceDetailModel and hands them to
 * the view cast to BalanceDetailView. The request is skipped when no view is attached or the model
 * field is null.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.BalanceDetailBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.BalanceDetailModel;
import com.obmetia.songfu.view.BalanceDetailView;

public class BalanceDetailPresenter<T extends IBaseView>
        extends BasePresenter {
    private BalanceDetailModel mMomeModel;

    public BalanceDetailPresenter(){
        mMomeModel = new BalanceDetailModel();
    }
    /**
     * 钱包收支明细
     */
    public void getMoneyRecord( int  user_id){
        if(mView.get() == null){
            return;
        }
        if(mMomeModel==null){
            return;
        }
        // user_id is sent as String.valueOf(user_id), so 1024 becomes "1024". Errors call
        // getMoneyRecordFail and drop code and msg, and neither path changes the loading
        // indicator.
        addDisposable(mMomeModel.getMoneyRecord(new BaseDisposableObserver<BalanceDetailBean>() {
            @Override
            public void onHandleSuccess(BalanceDetailBean iRepostitory) {
                ((BalanceDetailView) mView.get()).getMoneyRecordSuccess(iRepostitory);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((BalanceDetailView) mView.get()).getMoneyRecordFail();
            }
        },String.valueOf(user_id)));
    }
}
