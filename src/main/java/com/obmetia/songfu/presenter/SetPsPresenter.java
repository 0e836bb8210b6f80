/*
 * Sends a set password request or a reset password request through SetPsModel and reports the
 * result to SetPsView. Both requests report success through the same setPsSuccess callback, so
 * that callback alone does not show which request finished. Errors pass the server code and
 * message to showErrorMessage.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.SetPsBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.SetPsModel;
import com.obmetia.songfu.view.SetPsView;

public class SetPsPresenter<T extends IBaseView> extends BasePresenter {

    private SetPsModel mModel;

    public SetPsPresenter() {
        mModel = new SetPsModel();
    }


    /**
     * Sends pwd, pwd2 and imei, followed by two nulls for the model's remaining parameters.
     */
    public void setPs(String pwd, String pwd2, String imei) {
        // Nothing is sent when no view is attached, and the later casts assume the attached view
        // is a SetPsView.
        if (mView.get() != null) {
            if (mModel != null) {
                addDisposable(mModel.setPs(new BaseDisposableObserver<SetPsBean>() {

                    @Override
                    public void onHandleSuccess(SetPsBean bean) {
                        ((SetPsView) mView.get()).setPsSuccess(bean);
                    }

                    @Override
                    public void onHandleError(String code, String message) {
                        ((SetPsView) mView.get()).showErrorMessage(code, message);
                    }
                }, pwd, pwd2, imei, null, null));
            }
        }
    }


    /**
     * Takes the same three values as setPs, but the model's reSet call has no trailing parameters.
     */
    public void reSet(String pwd, String pwd2, String imei) {
        if (mView.get() != null) {
            if (mModel != null) {
                addDisposable(mModel.reSet(new BaseDisposableObserver<SetPsBean>() {

                    @Override
                    public void onHandleSuccess(SetPsBean bean) {
                        ((SetPsView) mView.get()).setPsSuccess(bean);
                    }

                    @Override
                    public void onHandleError(String code, String message) {
                        ((SetPsView) mView.get()).showErrorMessage(code, message);
                    }
                }, pwd, pwd2, imei));
            }
        }
    }
}
