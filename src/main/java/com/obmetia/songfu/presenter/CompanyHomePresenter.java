/*
 * Loads a store page through CompanyHomeModel: the classification list and the store's home data
 * are separate requests, each reporting to the CompanyHomeView in mView. The two calls share no
 * state in this class, so neither depends on the other having run.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.ClassifyBean;
import com.obmetia.songfu.bean.CompanyHomeBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.CompanyHomeModel;
import com.obmetia.songfu.view.CompanyHomeView;

public class CompanyHomePresenter<T extends IBaseView> extends BasePresenter {
    private CompanyHomeModel mCompanyHomeModel = new CompanyHomeModel();

    /**
     * Takes no arguments, and errors go to showErrorMessage. Unlike getCompanyHome, it leaves the
     * loading indicator alone.
     */
    public void getCompanyClassify() {
        addDisposable(mCompanyHomeModel.getCompanyClassify(new BaseDisposableObserver<ClassifyBean>() {
            @Override
            public void onHandleSuccess(ClassifyBean data) {
                ((CompanyHomeView) mView.get()).getCompanyClassifySuccess(data);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((CompanyHomeView) mView.get()).showErrorMessage(code, msg);
            }
        }));
    }

    /**
     * storeId is sent as a string; loading is hidden before either getCompanyHomeSuccess or
     * getCompanyHomeFail is called.
     */
    public void getCompanyHome(int storeId) {
        addDisposable(mCompanyHomeModel.getCompanyHome(new BaseDisposableObserver<CompanyHomeBean>() {
            @Override
            public void onHandleSuccess(CompanyHomeBean data) {
                ((CompanyHomeView) mView.get()).isShowLoading(false);
                ((CompanyHomeView) mView.get()).getCompanyHomeSuccess(data);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((CompanyHomeView) mView.get()).isShowLoading(false);
                ((CompanyHomeView) mView.get()).getCompanyHomeFail(code, msg);
            }
        }, String.valueOf(storeId)));
    }
}
