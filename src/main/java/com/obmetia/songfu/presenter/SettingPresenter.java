/*
 * Sends a logout request through SettingModel and tells SettingView how it ended. Both the success
 * path and the error path turn the loading indicator off before reporting, so the view's own
 * handlers run with the indicator already hidden.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.SettingModel;
import com.obmetia.songfu.view.SettingView;

public class SettingPresenter<T extends IBaseView> extends BasePresenter {

    private SettingModel mSettingModel;

    public SettingPresenter() {
        mSettingModel = new SettingModel();
    }

    public void loginOut() {
        // The request is sent only while a view is attached.
        if (mView.get() != null) {
            if (mSettingModel != null) {
                addDisposable(mSettingModel.loginOut(new BaseDisposableObserver<EmptyBean>() {
                    @Override
                    public void onHandleSuccess(EmptyBean bean) {
                        ((SettingView) mView.get()).isShowLoading(false);
                        ((SettingView) mView.get()).loginOutSuccess(bean);
                    }

                    @Override
                    public void onHandleError(String code, String message) {
                        ((SettingView) mView.get()).isShowLoading(false);
                        ((SettingView) mView.get()).loginOutFail(code, message);
                    }
                }));
            }
        }
    }
}
