/*
 * Loads the address list and deletes an address through AddressModel, pushing results to the view
 * cast to AddressView. Each method skips the request when mView.get() is null or the model field
 * is null. It then registers the Disposable with addDisposable.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.AddressListBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.AddressModel;
import com.obmetia.songfu.view.AddressView;

public class AddressPresenter<T extends IBaseView>
        extends BasePresenter {

    private AddressModel mMomeModel;

    public AddressPresenter(){
        mMomeModel = new AddressModel();
    }

    /**
     * 获取收货地址
     */
    public void getAddressList(){
        if(mView.get() == null){
            return;
        }
        if(mMomeModel==null){
            return;
        }
        // Neither path touches the loading indicator, and errors go to showErrorMessage with both
        // code and msg.
        addDisposable(mMomeModel.getAddressList(new BaseDisposableObserver<AddressListBean>() {
            @Override
            public void onHandleSuccess(AddressListBean iRepostitory) {
                ((AddressView) mView.get()).getAddressList(iRepostitory);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((AddressView) mView.get()).showErrorMessage(code, msg);
            }
        }));
    }

    /**
     * 删除地址
     */
    public void getAddressDelete(int address_id){
        if(mView.get() == null){
            return;
        }
        if(mMomeModel==null){
            return;
        }
        // Both outcomes clear the loading indicator before reporting. address_id is sent as
        // String.valueOf(address_id), so 3 becomes "3".
        addDisposable(mMomeModel.getAddressDelete(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean iRepostitory) {
                ((AddressView) mView.get()).isShowLoading(false);
                ((AddressView) mView.get()).getAddressDelete(iRepostitory);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((AddressView) mView.get()).isShowLoading(false);
                ((AddressView) mView.get()).showErrorMessage(code, msg);
            }
        },String.valueOf(address_id)));
    }
}
