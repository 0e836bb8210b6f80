/*
 * Requests one shop's details through ShopDetailModel and hands the result, or the error code and
 * message, to the attached view cast to ShopHomeView.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.ShopDetailBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.ShopDetailModel;
import com.obmetia.songfu.view.ShopHomeView;

public class OrderAllPresenter<T extends IBaseView> extends BasePresenter {
    private ShopDetailModel mGoodsListModel = new ShopDetailModel();

    /**
     * 店铺详情
     */
    public void getShopDetail(int gid) {
        // gid is sent as its decimal string, for example 12 as "12", and the resulting disposable
        // is handed to addDisposable.
        addDisposable(mGoodsListModel.getShopDetail(new BaseDisposableObserver<ShopDetailBean>() {
            @Override
            public void onHandleSuccess(ShopDetailBean shopDetailBean) {
                ((ShopHomeView) mView.get()).getShopDetail(shopDetailBean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((ShopHomeView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(gid)));
    }
}
