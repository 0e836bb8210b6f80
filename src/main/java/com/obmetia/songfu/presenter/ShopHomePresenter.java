/*
 * Fetches a shop's details and follows or unfollows that shop through ShopDetailModel, always
 * sending the shop id as a string. The follow and unfollow calls hide the loading indicator on
 * both success and error before reporting. The detail call leaves the indicator alone. None of
 * these methods checks mView.get() before sending, and every callback casts the view to
 * ShopHomeView.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.ShopDetailBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.ShopDetailModel;
import com.obmetia.songfu.view.ShopHomeView;

public class ShopHomePresenter<T extends IBaseView> extends BasePresenter {

    /**
     * Holds the ShopDetailModel used by all three requests.
     */
    private ShopDetailModel mGoodsListModel;


    public ShopHomePresenter() {
        mGoodsListModel = new ShopDetailModel();
    }

    /**
     * The detail reply is passed unchanged to the view's getShopDetail, and errors go to
     * showErrorMessage.
     */
    public void getShopDetail(int shopId) {
        addDisposable(mGoodsListModel.getShopDetail(new BaseDisposableObserver<ShopDetailBean>() {

            @Override
            public void onHandleSuccess(ShopDetailBean bean) {
                ((ShopHomeView) mView.get()).getShopDetail(bean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((ShopHomeView) mView.get()).showErrorMessage(code, message);
            }
        }, String.valueOf(shopId)));
    }

    /**
     * On success the view gets shopFollowSuccess; on failure it gets the server code and message.
     */
    public void shopFollow(int shopId) {
        addDisposable(mGoodsListModel.shopFollow(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean bean) {
                ((ShopHomeView) mView.get()).isShowLoading(false);
                ((ShopHomeView) mView.get()).shopFollowSuccess(bean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((ShopHomeView) mView.get()).isShowLoading(false);
                ((ShopHomeView) mView.get()).showErrorMessage(code, message);
            }
        }, String.valueOf(shopId)));
    }

    /**
     * Same flow as shopFollow but calls shopUnFollow and reports through shopUnFollowSuccess.
     */
    public void shopUnFollow(int shopId) {
        addDisposable(mGoodsListModel.shopUnFollow(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean bean) {
                ((ShopHomeView) mView.get()).isShowLoading(false);
                ((ShopHomeView) mView.get()).shopUnFollowSuccess(bean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((ShopHomeView) mView.get()).isShowLoading(false);
                ((ShopHomeView) mView.get()).showErrorMessage(code, message);
            }
        }, String.valueOf(shopId)));

    }


}
