/*
 * Submits a password change through ChangePsModel and reports the outcome to the ChangePsView in
 * mView.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.ChangePsModel;
import com.obmetia.songfu.view.ChangePsView;

public class ChangePsPresenter<T extends IBaseView> extends BasePresenter {

    private ChangePsModel mMomeModel = new ChangePsModel();


    /**
     * Does nothing when the view reference is empty. Both outcomes hide loading first; on failure
     * the message is shown through toastCommon before setChangeFail is called.
     */
    public void changePs(String oldPassword,String password) {
        if (this.mView.get() == null) return;
        if (mMomeModel != null) {
            addDisposable(mMomeModel.changePs(new BaseDisposableObserver<EmptyBean>() {
                @Override
                public void onHandleSuccess(EmptyBean data) {
                    ((ChangePsView)mView.get()).isShowLoading(false);
                    ((ChangePsView)mView.get()).setChangeSuccess(data);
                }

                // Only msg reaches the view here; code is not used.
                @Override
                public void onHandleError(String code, String msg) {
                    ((ChangePsView)mView.get()).isShowLoading(false);
                    ((ChangePsView)mView.get()).toastCommon(msg, 0, 0);
                    ((ChangePsView)mView.get()).setChangeFail();

                }
            }, oldPassword,password));
        }
    }

}
