/*
 * Drives an address add/edit screen: it sends new and edited addresses, the detail lookup and
 * deletion to AddAddressModel or AddressModel, and passes results to the attached view cast to
 * AddAddressView. Each public method returns early when mView.get() yields null or its model field
 * is null. It then registers the request's Disposable with addDisposable from BasePresenter.
 * Submit, update and delete clear the loading indicator on both outcomes, while the detail lookup
 * leaves it untouched.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.AddressDetailBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.AddAddressModel;
import com.obmetia.songfu.model.AddressModel;
import com.obmetia.songfu.view.AddAddressView;

public class AddAddressPresenter<T extends IBaseView>
        extends BasePresenter {
    /**
     * Serves submit, update and detail, while deletion uses mAddressModel, the same model type the
     * address list screen uses.
     */
    private AddAddressModel mMomeModel;
    private AddressModel mAddressModel;
    public AddAddressPresenter(){
        mMomeModel = new AddAddressModel();
        mAddressModel = new AddressModel();
    }
    /**
     * 新增收货地址
     */
    public void addressSubmit(String linkman,String phone,String province_id,String city_id,String district_id,String address,String is_default){
        // With no view attached, no request is started, so nothing can be sent or reported back.
        if(mView.get() == null){
            return;
        }
        if(mMomeModel==null){
            return;
        }
        // isShowLoading(false) runs before the result on both paths, so the indicator is cleared
        // whether the submit succeeds or fails.
        addDisposable(mMomeModel.addressSubmit(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean iRepostitory) {
                ((AddAddressView) mView.get()).isShowLoading(false);
                ((AddAddressView) mView.get()).addressCommitSuccess(iRepostitory);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((AddAddressView) mView.get()).isShowLoading(false);
                ((AddAddressView) mView.get()).showErrorMessage(code, msg);
            }
        },linkman,phone,province_id,city_id,district_id,address,is_default));
    }
    /**
     * 修改收货地址
     */
    public void upDateAddress(String id,String linkman,String phone,String province_id,String city_id,String district_id,String address,String is_default){
        if(mView.get() == null){
            return;
        }
        if(mMomeModel==null){
            return;
        }
        // id comes first, ahead of the same fields addressSubmit sends. Success reaches the same
        // addressCommitSuccess, so the view cannot tell an add from an edit by this callback
        // alone.
        addDisposable(mMomeModel.upDateAddress(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean iRepostitory) {
                ((AddAddressView) mView.get()).isShowLoading(false);
                ((AddAddressView) mView.get()).addressCommitSuccess(iRepostitory);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((AddAddressView) mView.get()).isShowLoading(false);
                ((AddAddressView) mView.get()).showErrorMessage(code, msg);
            }
        },id,linkman,phone,province_id,city_id,district_id,address,is_default));
    }
    /**
     * 获取地址详情
     */
    public void getAddressDetail(int address_id){
        if(mView.get() == null){
            return;
        }
        if(mMomeModel==null){
            return;
        }
        // address_id is turned into a string with String.valueOf, so 15 becomes "15". Neither
        // callback calls isShowLoading.
        addDisposable(mMomeModel.getAddressDetail(new BaseDisposableObserver<AddressDetailBean>() {
            @Override
            public void onHandleSuccess(AddressDetailBean iRepostitory) {
                ((AddAddressView) mView.get()).getAddressDetail(iRepostitory);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((AddAddressView) mView.get()).showErrorMessage(code, msg);
            }
        },String.valueOf(address_id)));
    }

    /**
     * 删除地址
     */
    public void getAddressDelete(int address_id){
        if(mView.get() == null){
            return;
        }
        // Deletion uses mAddressModel, so this check tests that field rather than mMomeModel.
        if(mAddressModel==null){
            return;
        }
        // address_id is converted the same way as in the detail lookup, and both outcomes clear
        // the loading indicator before reporting.
        addDisposable(mAddressModel.getAddressDelete(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean iRepostitory) {
                ((AddAddressView) mView.get()).isShowLoading(false);
                ((AddAddressView) mView.get()).getAddressDelete(iRepostitory);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((AddAddressView) mView.get()).isShowLoading(false);
                ((AddAddressView) mView.get()).showErrorMessage(code, msg);
            }
        },String.valueOf(address_id)));
    }


}
