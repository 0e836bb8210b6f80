/*
 * Loads data for ShopListView through four independent requests: banners and cities through
 * CommonModel, shops through ShopListModel and a goods search through GoodsListModel. Each reply
 * goes to the matching view method. Errors go to showErrorMessage, except for the shop list, which
 * calls getShopListFail without the code or message. The requests share no state, so they can be
 * made in any order.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.CityBean;
import com.obmetia.songfu.bean.CommonBannerBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopListBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.CommonModel;
import com.obmetia.songfu.model.GoodsListModel;
import com.obmetia.songfu.model.ShopListModel;
import com.obmetia.songfu.view.ShopListView;

public class ShopListPresenter<T extends IBaseView> extends BasePresenter {

    private ShopListModel mShopListModel;
    private CommonModel mCommonModel;
    private GoodsListModel mGoodsListModel;

    public ShopListPresenter() {
        mShopListModel = new ShopListModel();
        mCommonModel = new CommonModel();
        mGoodsListModel = new GoodsListModel();
    }

    /**
     * Asks for banners with a fixed "1" and the given city id, which is passed through as it was
     * given.
     */
    public void getBanners(String cityId) {
        addDisposable(mCommonModel.getBanners(new BaseDisposableObserver<CommonBannerBean>() {

            @Override
            public void onHandleSuccess(CommonBannerBean bean) {
                ((ShopListView) mView.get()).getBanner(bean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((ShopListView) mView.get()).showErrorMessage(code, message);
            }
        }, "1", cityId));
    }

    /**
     * Takes no arguments and passes the whole CityBean reply to the view.
     */
    public void getCities() {
        addDisposable(mCommonModel.getCities(new BaseDisposableObserver<CityBean>() {

            @Override
            public void onHandleSuccess(CityBean bean) {
                ((ShopListView) mView.get()).getCities(bean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((ShopListView) mView.get()).showErrorMessage(code, message);
            }
        }));
    }

    /**
     * Converts i and regionId to strings; cityId and keyword are passed through unchanged, so a
     * null keyword reaches the model as null.
     */
    public void getShopList(int i, String cityId, int regionId, String keyword) {
        addDisposable(mShopListModel.getShopList(new BaseDisposableObserver<ShopListBean>() {

            @Override
            public void onHandleSuccess(ShopListBean bean) {
                ((ShopListView) mView.get()).getShopList(bean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((ShopListView) mView.get()).getShopListFail();
            }
        }, String.valueOf(i), cityId, String.valueOf(regionId), keyword));
    }

    /**
     * Only i varies: the call always sends "10" second, "1" in the eighth place and "1" last, with
     * no keyword or city.
     */
    public void getSearch(int i) {
        addDisposable(mGoodsListModel.getSearch(new BaseDisposableObserver<SearchBean>() {
            @Override
            public void onHandleSuccess(SearchBean bean) {
                ((ShopListView) mView.get()).search(bean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((ShopListView) mView.get()).showErrorMessage(code, message);
            }
        }, String.valueOf(i), "10", null, null, null, null, null, "1", null, null, "1"));
    }

}
