/*
 * Runs a product search for OrderSearchView through GoodsListModel and passes the SearchBean, or
 * the error code and message, to the view.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.GoodsListModel;
import com.obmetia.songfu.view.OrderSearchView;

public class OrderSearchPresenter<T extends IBaseView> extends BasePresenter {
    private GoodsListModel mGoodsListModel = new GoodsListModel();

    /**
     * 商品搜索
     */
    public void getSearch(String keyword, int page) {
        // The keyword goes in the third positional slot and a fixed "1" in the eighth;
        // OrderListPresenter puts shopId and keyword in those slots instead. page is sent as
        // decimal text.
        addDisposable(mGoodsListModel.getSearch(new BaseDisposableObserver<SearchBean>() {
            @Override
            public void onHandleSuccess(SearchBean userBean) {
                ((OrderSearchView) mView.get()).search(userBean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((OrderSearchView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(page), "10", keyword, null, null, null, null, "1", null, null,"1"));
    }

}
