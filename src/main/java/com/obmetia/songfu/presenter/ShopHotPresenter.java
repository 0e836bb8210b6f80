/*
 * Runs goods searches for ShopHotView through GoodsListModel. The other fields are created in the
 * constructor, but getSearch is the only method and it uses only mGoodsListModel.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.BuyCartModel;
import com.obmetia.songfu.model.GoodsListModel;
import com.obmetia.songfu.view.ShopHotView;

import java.util.ArrayList;

public class ShopHotPresenter<T extends IBaseView> extends BasePresenter {

    private BuyCartModel mModel;
    private GoodsListModel mGoodsListModel;
    private boolean isNext = true;
    private ArrayList<Integer> mRemoveList;


    public ShopHotPresenter() {
        mModel = new BuyCartModel();
        mGoodsListModel = new GoodsListModel();
        mRemoveList = new ArrayList<>();
    }

    /**
     * Sends i and a fixed "10" first, then the key, city, area, sort and type; a cityId of -1 is
     * sent as an empty string and any other value as its digits (e.g. 12 becomes "12"). An error
     * calls searchFail with no arguments, so the code and message are not passed on.
     */
    public void getSearch(int i, int cityId, String areaId, String mSkey, String sort, int type) {
        addDisposable(mGoodsListModel.getSearch(new BaseDisposableObserver<SearchBean>() {
            @Override
            public void onHandleSuccess(SearchBean bean) {
                ((ShopHotView) mView.get()).search(bean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((ShopHotView) mView.get()).searchFail();
            }
        }, String.valueOf(i), "10", mSkey, null, null, null, cityId == -1 ? "" : String.valueOf(cityId), areaId, sort, null, String.valueOf(type)));
    }
}
