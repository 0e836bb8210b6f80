/*
 * Drives a goods listing screen by fetching the shopping cart, the category list, the brand list
 * and paged search results. Each is its own request: a success result goes straight to the
 * matching GoodsListView callback, and a failure goes to showErrorMessage. Integer filters use -1
 * for "unset", which is turned into a null argument before the model call. The presenter keeps no
 * state beyond its two models.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.BrandBean;
import com.obmetia.songfu.bean.ClassifyBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopCartListBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.BuyCartModel;
import com.obmetia.songfu.model.GoodsListModel;
import com.obmetia.songfu.view.GoodsListView;

public class GoodsListPresenter<T extends IBaseView> extends BasePresenter {

    private GoodsListModel mMomeModel = new GoodsListModel();
    /**
     * Cart requests go through a separate model from the listing, brand and search requests.
     */
    private BuyCartModel mBuyCartModel = new BuyCartModel();

    /**
     * Skips the request entirely when the view reference has been cleared.
     */
    public void getShopCartList() {
        if (mView.get() != null) {
            if (mBuyCartModel != null) {
                addDisposable(mBuyCartModel.getShopCartList(new BaseDisposableObserver<ShopCartListBean>() {
                    @Override
                    public void onHandleSuccess(ShopCartListBean mShopCartListBean) {
                        ((GoodsListView) mView.get()).shopCartList(mShopCartListBean);
                    }

                    @Override
                    public void onHandleError(String code, String msg) {
                        ((GoodsListView) mView.get()).showErrorMessage(code, msg);
                    }
                }));
            }
        }
    }

    /**
     * parent_id is forwarded unchanged, with no sentinel check, unlike the integer filters below.
     */
    public void getClassifyList(String parent_id) {
        addDisposable(mMomeModel.getClassifyList(new BaseDisposableObserver<ClassifyBean>() {
            @Override
            public void onHandleSuccess(ClassifyBean mClassifyBean) {
                ((GoodsListView) mView.get()).classifyList(mClassifyBean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((GoodsListView) mView.get()).showErrorMessage(code, msg);
            }
        }, parent_id));
    }

    /**
     * 品牌
     *
     * @param category_id
     */
    public void getBrandList(int category_id) {
        // A category_id of -1 is sent as null, so no category filter is passed, while 12 is sent
        // as "12".
        addDisposable(mMomeModel.getBrandList(new BaseDisposableObserver<BrandBean>() {
            @Override
            public void onHandleSuccess(BrandBean mBrandBean) {
                ((GoodsListView) mView.get()).brandList(mBrandBean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((GoodsListView) mView.get()).showErrorMessage(code, msg);
            }
        }, category_id == -1 ? null : String.valueOf(category_id)));
    }

    /**
     * 搜索
     *
     * @param page
     * @param category_id
     * @param brand_id
     * @param store_id
     * @param sort
     * @param keyword
     * @param is_new
     * @param is_promotion
     */
    public void getSearch(int page, int category_id, int brand_id, int store_id, int sort, String keyword, String is_new, String is_promotion) {

        // Each integer filter follows the same -1 to null rule, while keyword, is_new and
        // is_promotion are forwarded as given. For example, page 3 with category 7 and brand -1
        // sends "3", "7" and null for the brand. The fixed "10" and the two null slots are sent on
        // every search, whatever the arguments.
        addDisposable(mMomeModel.getSearch(new BaseDisposableObserver<SearchBean>() {
            @Override
            public void onHandleSuccess(SearchBean mSearchBean) {
                ((GoodsListView) mView.get()).search(mSearchBean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((GoodsListView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(page), "10", is_new,
                category_id == -1 ? null : String.valueOf(category_id),
                brand_id == -1 ? null : String.valueOf(brand_id),
                store_id == -1 ? null : String.valueOf(store_id),
                null,
                sort == -1 ? null : String.valueOf(sort),
                keyword,
                is_promotion,
                null
        ));
    }

}
