/*
 * Handles the account flows that share RegistModel: requesting a verification code, registering,
 * the forgot request and binding. Each method checks for an attached view, subscribes through
 * addDisposable and routes the result to RegistView. sendMsg, register and forgot clear the
 * loading indicator in both callbacks, while bind leaves it untouched. register, forgot and bind
 * each take a code argument alongside the mobile.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.ForgetBean;
import com.obmetia.songfu.bean.RegistBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.RegistModel;
import com.obmetia.songfu.view.RegistView;

public class RegistPresenter<T extends IBaseView> extends BasePresenter {

    /**
     * A single model instance serves every request in this presenter.
     */
    private RegistModel mModel = new RegistModel();

    /**
     * code is passed as the second argument of sendMsg; inside onHandleError, the callback's own
     * code parameter shadows it.
     */
    public void sendMsg(String mobile, String code) {
        if (mView.get() != null) {
            if (mModel != null) {
                addDisposable(mModel.sendMsg(new BaseDisposableObserver<EmptyBean>() {

                    @Override
                    public void onHandleSuccess(EmptyBean emptyBean) {
                        ((RegistView) mView.get()).isShowLoading(false);
                        ((RegistView) mView.get()).getMsg(emptyBean);
                    }

                    // Failure first calls getMsgFail. It then passes the localized register_error
                    // text as the first argument of showErrorMessage, with the server message
                    // second; the server's error code is not forwarded.
                    @Override
                    public void onHandleError(String code, String message) {
                        ((RegistView) mView.get()).isShowLoading(false);
                        ((RegistView) mView.get()).getMsgFail();
                        ((RegistView) mView.get()).showErrorMessage(MyApplication.getContext().getString(R.string.register_error), message);
                    }
                }, mobile, code));
            }
        }
    }

    /**
     * All four strings go to the model unchanged; inviteCode gets no check here.
     */
    public void register(String mobile, String code, String password, String inviteCode) {
        if (mView.get() != null) {
            if (mModel != null) {
                addDisposable(mModel.register(new BaseDisposableObserver<RegistBean>() {

                    @Override
                    public void onHandleSuccess(RegistBean registBean) {
                        ((RegistView) mView.get()).isShowLoading(false);
                        ((RegistView) mView.get()).registerSuccess(registBean);
                    }

                    @Override
                    public void onHandleError(String code, String message) {
                        ((RegistView) mView.get()).isShowLoading(false);
                        ((RegistView) mView.get()).showErrorMessage(code, message);
                    }
                }, mobile, code, password, inviteCode));
            }
        }
    }

    /**
     * Success returns a ForgetBean through forgetSuccess.
     */
    public void forgot(String mobile, String code) {
        if (mView.get() != null) {
            if (mModel != null) {
                addDisposable(mModel.forgot(new BaseDisposableObserver<ForgetBean>() {

                    @Override
                    public void onHandleSuccess(ForgetBean forgetBean) {
                        ((RegistView) mView.get()).isShowLoading(false);
                        ((RegistView) mView.get()).forgetSuccess(forgetBean);
                    }

                    @Override
                    public void onHandleError(String code, String message) {
                        ((RegistView) mView.get()).isShowLoading(false);
                        ((RegistView) mView.get()).showErrorMessage(code, message);
                    }
                }, mobile, code));
            }
        }
    }

    /**
     * bind reuses ForgetBean and forgetSuccess, so the view gets a bind result through the same
     * callback as forgot. reffer is passed through as the third argument, and neither callback
     * touches the loading indicator.
     */
    public void bind(String mobile, String code, String reffer) {
        if (mView.get() != null) {
            if (mModel != null) {
                addDisposable(mModel.bind(new BaseDisposableObserver<ForgetBean>() {

                    @Override
                    public void onHandleSuccess(ForgetBean forgetBean) {
                        ((RegistView) mView.get()).forgetSuccess(forgetBean);
                    }

                    @Override
                    public void onHandleError(String code, String message) {
                        ((RegistView) mView.get()).showErrorMessage(code, message);
                    }
                }, mobile, code, reffer));
            }
        }
    }

}
