/*
 * Handles sign-in: sending an SMS code, logging in by password or by SMS code, and fetching
 * authentication info. Each method first checks that the view and its model exist, then registers
 * one request with addDisposable and reports back through LoginView. Both login paths use the same
 * loginSuccess callback with a SetPsBean, so that callback alone does not show which path
 * succeeded.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.AuthBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.SetPsBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.LoginModel;
import com.obmetia.songfu.model.RegistModel;
import com.obmetia.songfu.view.LoginView;

public class LoginPresenter<T extends IBaseView> extends BasePresenter {
    private LoginModel mModel = new LoginModel();
    /**
     * SMS sending goes through the registration model, while the login and auth calls use
     * LoginModel.
     */
    private RegistModel mRegister = new RegistModel();

    public void sendMsg(String mobile, String smsType) {
        if (mView.get() == null) {
            return;
        }
        if (mRegister == null) {
            return;
        }

        addDisposable(mRegister.sendMsg(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean mer) {
                ((LoginView) mView.get()).isShowLoading(false);
                ((LoginView) mView.get()).getMsg(mer);
            }

            // On failure the view is first told the send failed. It is then shown an error whose
            // code slot holds the localized register_error text in place of the server code, while
            // the server message is kept.
            @Override
            public void onHandleError(String code, String msg) {
                ((LoginView) mView.get()).isShowLoading(false);
                ((LoginView) mView.get()).sendMsgFail();
                ((LoginView) mView.get()).showErrorMessage(MyApplication.getContext().getString(R.string.register_error), msg);
            }
        }, mobile, smsType));
    }

    public void login(String userName, String password) {
        if (mView.get() == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        // Loading is cleared on both outcomes before the result is reported. smsLogin below
        // follows the same pattern, with the mobile number and SMS code in place of the user name
        // and password.
        addDisposable(mModel.login(new BaseDisposableObserver<SetPsBean>() {
            @Override
            public void onHandleSuccess(SetPsBean bean) {
                ((LoginView) mView.get()).isShowLoading(false);
                ((LoginView) mView.get()).loginSuccess(bean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((LoginView) mView.get()).isShowLoading(false);
                ((LoginView) mView.get()).showErrorMessage(code, msg);
            }
        }, userName, password));
    }

    //登录
    public void smsLogin(String mobile, String sms) {
        if (mView.get() == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        addDisposable(mModel.smsLogin(new BaseDisposableObserver<SetPsBean>() {
            @Override
            public void onHandleSuccess(SetPsBean bean) {
                ((LoginView) mView.get()).isShowLoading(false);
                ((LoginView) mView.get()).loginSuccess(bean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((LoginView) mView.get()).isShowLoading(false);
                ((LoginView) mView.get()).showErrorMessage(code, msg);
            }
        }, mobile, sms));
    }

    /**
     * 获取认证信息
     */
    public void getAuthInfo(){
        if (mView.get() == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        // Unlike the other calls here, neither outcome clears the loading indicator; the result or
        // error is passed straight to the view.
        addDisposable(mModel.getAuthInfo(new BaseDisposableObserver<AuthBean>() {
            @Override
            public void onHandleSuccess(AuthBean bean) {
                ((LoginView) mView.get()).getAuthInfoSuccess(bean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((LoginView) mView.get()).showErrorMessage(code,msg);
            }
        }));
    }
}
