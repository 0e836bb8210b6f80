/*
 * Serves ShopHotView with a keyword goods search, a shop list filtered by city, region and
 * keyword, and the list of followed shops. Both shop list requests report results through
 * getShopList and failures through getShopListFail, so the view handles them the same way. Only
 * the goods search passes the server code and message on through showErrorMessage.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopListBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.GoodsListModel;
import com.obmetia.songfu.model.ShopListModel;
import com.obmetia.songfu.view.ShopHotView;

public class ShopSearchPresenter<T extends IBaseView> extends BasePresenter {

    private ShopListModel mShopListModel;
    private GoodsListModel mGoodsListModel;

    public ShopSearchPresenter() {
        mShopListModel = new ShopListModel();
        mGoodsListModel = new GoodsListModel();
    }

    /**
     * Uses the same fixed values as ShopListPresenter.getSearch ("10", "1" in the eighth place,
     * "1" last), but also sends the search key third and the city id ninth.
     */
    public void getSearch(String mSearchKey, int i, String cityId) {
        addDisposable(mGoodsListModel.getSearch(new BaseDisposableObserver<SearchBean>() {

            @Override
            public void onHandleSuccess(SearchBean bean) {
                ((ShopHotView) mView.get()).search(bean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((ShopHotView) mView.get()).showErrorMessage(code, message);
            }
        }, String.valueOf(i), "10", mSearchKey, null, null, null, null, "1", cityId, null, "1"));
    }

    /**
     * Converts the page and region to strings, while the city id and keyword go through unchanged.
     */
    public void getShopList(int i, String cityId, int regionId, String keyword) {
        addDisposable(mShopListModel.getShopList(new BaseDisposableObserver<ShopListBean>() {

            @Override
            public void onHandleSuccess(ShopListBean bean) {
                ((ShopHotView) mView.get()).getShopList(bean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((ShopHotView) mView.get()).getShopListFail();
            }
        }, String.valueOf(i), cityId, String.valueOf(regionId), keyword));
    }

    /**
     * Only the value i is sent, converted to a string.
     */
    public void getShopFocusList(int i) {
        addDisposable(mShopListModel.getShopFocusList(new BaseDisposableObserver<ShopListBean>() {

            @Override
            public void onHandleSuccess(ShopListBean bean) {
                ((ShopHotView) mView.get()).getShopList(bean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((ShopHotView) mView.get()).getShopListFail();
            }
        }, String.valueOf(i)));
    }
}
