/*
 * Drives the shopping-cart screen: each public method starts one request on a model and, through a
 * BaseDisposableObserver, routes the success or error result to the BuyCartView held in mView.
 * Cart listing, quantity changes and removal go through BuyCartModel, while getSearch uses
 * GoodsListModel. Each subscription is handed to addDisposable. removeGoods is the one stateful
 * path: the isNext flag lets only one removal run at a time, and mRemoveList keeps the positions
 * being removed so the success callback can hand them back to the view.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopCartListBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.BuyCartModel;
import com.obmetia.songfu.model.GoodsListModel;
import com.obmetia.songfu.view.BuyCartView;

import java.util.ArrayList;

public class BuyCartPresenter<T extends IBaseView> extends BasePresenter {

    /**
     * Backs the cart list, quantity and removal requests.
     */
    private BuyCartModel mModel = new BuyCartModel();
    /**
     * Used only by getSearch.
     */
    private GoodsListModel mGoodsListModel = new GoodsListModel();
    /**
     * Gate for removeGoods: cleared when a removal starts and set back to true in both of its
     * callbacks, so a second call before the reply is dropped rather than queued.
     */
    private boolean isNext = true;
    /**
     * Copy of the positions passed to removeGoods, filled with addAll, so later changes the caller
     * makes to its own list do not change what the success callback reports.
     */
    private ArrayList<Integer> mRemoveList = new ArrayList<>();

    /**
     * Requests the cart contents; returns without a request when the view reference is empty, and
     * delivers either shopCartList or shopCartFail.
     */
    public void getShopCartList() {
        if (this.mView.get() == null) return;
        if (mModel != null) {
            addDisposable(mModel.getShopCartList(new BaseDisposableObserver<ShopCartListBean>() {
                @Override
                public void onHandleSuccess(ShopCartListBean data) {
                    ((BuyCartView) mView.get()).shopCartList(data);
                }

                @Override
                public void onHandleError(String code, String msg) {
                    ((BuyCartView) mView.get()).shopCartFail(code,msg);
                }
            }));
        }
    }


    /**
     * Sends num as the new quantity for goodsId, both as strings; position is not sent but goes
     * back with num to setGoodsNumSuccess so the view knows which entry changed.
     */
    public void setGoodsNum(int position, int goodsId, int num) {
        if (this.mView.get() == null) return;
        if (mModel != null) {
            addDisposable(mModel.setGoodsNum(new BaseDisposableObserver<EmptyBean>() {
                @Override
                public void onHandleSuccess(EmptyBean data) {
                    ((BuyCartView) mView.get()).isShowLoading(false);
                    ((BuyCartView) mView.get()).setGoodsNumSuccess(data, position, num);
                }

                @Override
                public void onHandleError(String code, String msg) {
                    ((BuyCartView) mView.get()).isShowLoading(false);
                    ((BuyCartView) mView.get()).showErrorMessage(code, msg);
                }
            }, String.valueOf(goodsId), String.valueOf(num)));
        }
    }

    /**
     * Deletes the goods named in goodsIds, sent as one string, and on success returns the stored
     * positions to removeGoodsSuccess. Example: a call made while an earlier removal is still
     * unanswered sees isNext false and returns without touching mRemoveList.
     */
    public void removeGoods(String goodsIds, ArrayList<Integer> removeList) {
        if (!isNext) return;
        isNext = false;
        // Cleared and refilled only after the gate passes, so a rejected call cannot overwrite the
        // positions of the pending removal.
        mRemoveList.clear();
        mRemoveList.addAll(removeList);
        if (this.mView.get() == null) return;
        if (mModel != null) {
            addDisposable(mModel.removeGoods(new BaseDisposableObserver<EmptyBean>() {
                @Override
                public void onHandleSuccess(EmptyBean data) {
                    // The gate reopens before the view is notified, so the view may start another
                    // removal from inside removeGoodsSuccess.
                    isNext = true;
                    ((BuyCartView) mView.get()).isShowLoading(false);
                    ((BuyCartView) mView.get()).removeGoodsSuccess(data, mRemoveList);
                }

                @Override
                public void onHandleError(String code, String msg) {
                    // Reset on failure too; without it one error would block every later removal.
                    isNext = true;
                    ((BuyCartView) mView.get()).isShowLoading(false);
                    ((BuyCartView) mView.get()).showErrorMessage(code, msg);
                }
            }, goodsIds));
        }
    }


    /**
     * 获取商品列表
     */
    public void getSearch(int page) {
        // Only page comes from the caller; every other search argument is a fixed string or null.
        // Results go to search, errors to showErrorMessage.
        addDisposable(mGoodsListModel.getSearch(new BaseDisposableObserver<SearchBean>() {
            @Override
            public void onHandleSuccess(SearchBean data) {
                ((BuyCartView) mView.get()).search(data);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((BuyCartView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(page), "10", null, null, null, null, null, "1", null, null, "2"));
    }

}
