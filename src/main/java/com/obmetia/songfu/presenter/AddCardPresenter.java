/*
 * Handles a bank-card screen: adding and deleting a card through AddCardModel, and uploading an
 * image through CommonModel. Outcomes go to the view cast to AddCardView, and each request's
 * Disposable goes to addDisposable. Every callback clears the loading indicator first and then
 * reports. Errors from adding or deleting a card are also shown as a toast.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.UpLoadFileBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.AddCardModel;
import com.obmetia.songfu.model.CommonModel;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.AddCardView;

import okhttp3.MultipartBody;

public class AddCardPresenter<T extends IBaseView>
        extends BasePresenter {
    private AddCardModel mAddCardModel;
    private CommonModel mCommonModel;
    public AddCardPresenter(){
        mAddCardModel = new AddCardModel();
        mCommonModel = new CommonModel();
    }

    /**
     * 新增银行卡
     */
    public void addCard(String number,String bank,String name,String phone,String is_default){
        // The five fields are forwarded in the order number, bank, name, phone, is_default.
        addDisposable(mAddCardModel.addCard(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean iRepostitory) {
                ((AddCardView) mView.get()).isShowLoading(false);
                ((AddCardView) mView.get()).addCardSuccess(iRepostitory);
            }

            // On error, msg is toasted with toastCommon and then code and msg are passed to
            // addCardFail, so the view gets both the toast and the details.
            @Override
            public void onHandleError(String code, String msg) {
                ((AddCardView) mView.get()).isShowLoading(false);
                ((AddCardView) mView.get()).toastCommon(msg, 0, 0);
                ((AddCardView) mView.get()).addCardFail(code, msg);
            }
        },number,bank,name,phone,is_default));
    }

    //上传文件
    @Override
    public void uploadFile(MultipartBody.Part file,String tag){
        if(mView.get() == null){
            return;
        }
        if(mCommonModel==null){
            return;
        }
        addDisposable(mCommonModel.uploadFile(new BaseDisposableObserver<UpLoadFileBean>() {
            @Override
            public void onHandleSuccess(UpLoadFileBean iRepostitory) {
                ((AddCardView) mView.get()).isShowLoading(false);
                ((AddCardView) mView.get()).uploadImageSuccess(iRepostitory,tag);
            }

            // Failure calls uploadImageFail with no code or message, so the view cannot show the
            // server's reason.
            @Override
            public void onHandleError(String code, String msg) {
                ((AddCardView) mView.get()).isShowLoading(false);
                ((AddCardView) mView.get()).uploadImageFail();
            }
        },file));
    }
    /**
     * 删除银行卡
     */
    public void deleteCard(int id){
        if(mView.get() == null){
            return;
        }
        if(mAddCardModel==null){
            return;
        }
        // id is converted with String.valueOf, so 7 becomes "7".
        addDisposable(mAddCardModel.deleteCard(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean iRepostitory) {
                ((AddCardView) mView.get()).isShowLoading(false);
                ((AddCardView) mView.get()).deleteCardSuccess(iRepostitory);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((AddCardView) mView.get()).isShowLoading(false);
                // The toast appears only when StringUtil.isNotEmpty(msg) holds, but deleteCardFail
                // is called either way.
                if(StringUtil.isNotEmpty(msg)){
                    ((AddCardView) mView.get()).toastCommon(msg,0,0);
                }
                ((AddCardView) mView.get()).deleteCardFail();
            }
        },String.valueOf(id)));
    }
}
