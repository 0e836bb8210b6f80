/*
 * Sends shop entry, file upload and product category requests through two model objects, and
 * reports each outcome to the attached view cast to ShopsIntoView. Every callback first calls
 * isShowLoading(false), so the view's loading state is cleared on both success and error before
 * the result callback runs. uploadFile and getProductCategories issue a request only while
 * mView.get() returns a view, but shopApply sends without that check. Each returned disposable is
 * handed to addDisposable from the base class.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.CategoriesBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.UpLoadFileBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.CommonModel;
import com.obmetia.songfu.model.ShopsIntoModel;
import com.obmetia.songfu.view.ShopsIntoView;

import okhttp3.MultipartBody;

public class ShopsIntoPresenter<T extends IBaseView> extends BasePresenter {
    /**
     * Model for the entry application. The CommonModel below serves the upload and category calls
     * and is created the same way by several other presenters here.
     */
    private ShopsIntoModel mShopsIntoModel = new ShopsIntoModel();
    private CommonModel mCommonModel = new CommonModel();

    /**
     * 商家入驻
     */
    public void shopApply(String type, String shopName, String address, String full_name,
                          String contact, String business_license, String photo, String idcard, String picid) {
        // All nine strings go to the model in the order received, after the observer. They share
        // one type, so a swapped pair would still compile but send the wrong fields.
        addDisposable(mShopsIntoModel.shopApply(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean emptyBean) {
                ((ShopsIntoView) mView.get()).isShowLoading(false);
                ((ShopsIntoView) mView.get()).shopApplySuccess(emptyBean);
            }

            // The server message is shown as a toast before shopApplyFail receives both the code
            // and the message.
            @Override
            public void onHandleError(String code, String message) {
                ((ShopsIntoView) mView.get()).isShowLoading(false);
                ((ShopsIntoView) mView.get()).toastCommon(message, 0, 0);
                ((ShopsIntoView) mView.get()).shopApplyFail(code, message);
            }
        }, type, shopName, address, full_name, contact, business_license, photo, idcard, picid));
    }

    /**
     * 文件上传
     *
     * @param file
     */
    @Override
    public void uploadFile(MultipartBody.Part file, final String path) {
        // path is final so the anonymous observer can capture it and return it with the result.
        // This lets the view match the upload response to the local file path it came from.
        if (mView.get() != null && mCommonModel != null) {
            addDisposable(mCommonModel.uploadFile(new BaseDisposableObserver<UpLoadFileBean>() {
                @Override
                public void onHandleSuccess(UpLoadFileBean upLoadFileBean) {
                    ((ShopsIntoView) mView.get()).isShowLoading(false);
                    ((ShopsIntoView) mView.get()).uploadImageSuccess(upLoadFileBean,path);
                }

                // Errors drop the code and the message, so the view only learns that the upload
                // failed.
                @Override
                public void onHandleError(String code, String message) {
                    ((ShopsIntoView) mView.get()).isShowLoading(false);
                    ((ShopsIntoView) mView.get()).uploadImageFail();
                }
            }, file));
        }
    }

    /**
     * 获取商品分类
     */
    public void getProductCategories() {
        if (mView.get() != null && mCommonModel != null) {
            addDisposable(mCommonModel.getProductCategories(new BaseDisposableObserver<CategoriesBean>() {
                @Override
                public void onHandleSuccess(CategoriesBean categoriesBean) {
                    ((ShopsIntoView) mView.get()).isShowLoading(false);
                    ((ShopsIntoView) mView.get()).getProductCategoriesSuccess(categoriesBean);
                }

                @Override
                public void onHandleError(String code, String message) {
                    ((ShopsIntoView) mView.get()).isShowLoading(false);
                    ((ShopsIntoView) mView.get()).getProductCategoriesFail();
                }
            }));
        }
    }

}
