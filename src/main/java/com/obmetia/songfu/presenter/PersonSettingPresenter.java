/*
 * Drives the personal settings screen: each public method checks that a view is attached, starts
 * one request on PersonSettingModel or RegistModel, and registers the returned subscription
 * through addDisposable from BasePresenter. Results come back through anonymous
 * BaseDisposableObserver callbacks. Each callback casts the view to PersonSettingView, clears its
 * loading indicator, and forwards either the EmptyBean or a failure notice. No method here turns
 * the loading indicator on, so that is left to the caller. The methods share no state beyond the
 * two model fields and the view reference.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.PersonSettingModel;
import com.obmetia.songfu.model.RegistModel;
import com.obmetia.songfu.view.PersonSettingView;

import okhttp3.MultipartBody;

public class PersonSettingPresenter<T extends IBaseView> extends BasePresenter {
    /**
     * Model that carries the avatar upload, nickname and mobile change requests; it is created
     * once with the presenter.
     */
    private PersonSettingModel mMomeModel = new PersonSettingModel();
    /**
     * RegistModel is used here only by sendMsg, the verification code request.
     */
    private RegistModel mRegister = new RegistModel();

    /**
     * Sends the prepared multipart part as given; if no view is attached, the request is not
     * started and nothing is reported.
     */
    public void uploadImage(MultipartBody.Part part) {
        if (mView.get() != null) {
            if (mMomeModel != null) {
                addDisposable(mMomeModel.uploadImage(new BaseDisposableObserver<EmptyBean>() {

                    @Override
                    public void onHandleSuccess(EmptyBean emptyBean) {
                        ((PersonSettingView) mView.get()).isShowLoading(false);
                        ((PersonSettingView) mView.get()).uploadImageSuccess(emptyBean);
                    }

                    // Upload failures drop the server code and message and only signal
                    // uploadImageFail, unlike setName, which also toasts the message.
                    @Override
                    public void onHandleError(String code, String message) {
                        ((PersonSettingView) mView.get()).isShowLoading(false);
                        ((PersonSettingView) mView.get()).uploadImageFail();
                    }
                }, part));
            }
        }
    }

    /**
     * The name string goes to the model as given, with no trimming or empty check here.
     */
    public void setName(String name) {
        if (mView.get() != null) {
            if (mMomeModel != null) {
                addDisposable(mMomeModel.setName(new BaseDisposableObserver<EmptyBean>() {

                    @Override
                    public void onHandleSuccess(EmptyBean emptyBean) {
                        ((PersonSettingView) mView.get()).isShowLoading(false);
                        ((PersonSettingView) mView.get()).setNameSuccess(emptyBean);
                    }

                    // On failure the server message is shown as a toast with both extra toast
                    // arguments at 0, then setNameFail is called.
                    @Override
                    public void onHandleError(String code, String message) {
                        ((PersonSettingView) mView.get()).isShowLoading(false);
                        ((PersonSettingView) mView.get()).toastCommon(message, 0, 0);
                        ((PersonSettingView) mView.get()).setNameFail();
                    }
                }, name));
            }
        }
    }

    /**
     * Sends the mobile and verification code together. Success and failure are reported through
     * setNameSuccess and setNameFail, the same callbacks setName uses, so a view that needs to
     * distinguish the two requests must track which one it started.
     */
    public void setMobile(String mobile, String code) {
        if (mView.get() != null) {
            if (mMomeModel != null) {
                addDisposable(mMomeModel.setMobile(new BaseDisposableObserver<EmptyBean>() {

                    @Override
                    public void onHandleSuccess(EmptyBean emptyBean) {
                        ((PersonSettingView) mView.get()).isShowLoading(false);
                        ((PersonSettingView) mView.get()).setNameSuccess(emptyBean);
                    }

                    @Override
                    public void onHandleError(String code, String message) {
                        ((PersonSettingView) mView.get()).isShowLoading(false);
                        ((PersonSettingView) mView.get()).toastCommon(message, 0, 0);
                        ((PersonSettingView) mView.get()).setNameFail();
                    }
                }, mobile, code));
            }
        }
    }

    /**
     * Requests a verification code for mobile through RegistModel; token is passed through as the
     * second argument.
     */
    public void sendMsg(String mobile, String token) {
        if (mView.get() != null) {
            if (mRegister != null) {
                addDisposable(mRegister.sendMsg(new BaseDisposableObserver<EmptyBean>() {

                    @Override
                    public void onHandleSuccess(EmptyBean emptyBean) {
                        ((PersonSettingView) mView.get()).isShowLoading(false);
                        ((PersonSettingView) mView.get()).getMsg(emptyBean);
                    }

                    // Errors show the localized register_error text in the toast instead of the
                    // server message. The server message survives only as the second argument to
                    // showErrorMessage, and the server code is dropped.
                    @Override
                    public void onHandleError(String code, String message) {
                        ((PersonSettingView) mView.get()).isShowLoading(false);
                        ((PersonSettingView) mView.get()).toastCommon(MyApplication.getContext().getString(R.string.register_error), 0, 0);
                        ((PersonSettingView) mView.get()).showErrorMessage(MyApplication.getContext().getString(R.string.register_error), message);
                    }
                }, mobile, token));
            }
        }
    }
}
