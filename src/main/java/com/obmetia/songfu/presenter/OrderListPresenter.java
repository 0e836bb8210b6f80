/*
 * Drives the order list screen: loading a page of orders by type and keyword, running a search,
 * and cancelling, confirming receipt of or deleting single orders. Listing uses OrderListModel,
 * search uses GoodsListModel, and the per-order actions use OrderDetailModel. Every callback
 * reaches the screen through mView cast to OrderListView. The list and action callbacks clear the
 * loading indicator first. Only the three action methods check for an attached view before
 * starting a request.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.OrderListBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.GoodsListModel;
import com.obmetia.songfu.model.OrderDetailModel;
import com.obmetia.songfu.model.OrderListModel;
import com.obmetia.songfu.view.OrderListView;

public class OrderListPresenter<T extends IBaseView> extends BasePresenter {
    private OrderListModel mOrderListModel = new OrderListModel();
    private GoodsListModel mGoodsListModel = new GoodsListModel();
    private OrderDetailModel mMomeModel = new OrderDetailModel();

    public void getOrderList(int page, String type, String keyword) {
        // page goes as a decimal string, while type and keyword pass through unchanged.
        addDisposable(mOrderListModel.getOrderList(new BaseDisposableObserver<OrderListBean>() {
            @Override
            public void onHandleSuccess(OrderListBean orderListBean) {
                ((OrderListView) mView.get()).isShowLoading(false);
                ((OrderListView) mView.get()).getOrderList(orderListBean);
            }

            // Failure goes to getOrderListFail without the code or message, so the screen learns
            // only that the page did not load.
            @Override
            public void onHandleError(String code, String msg) {
                ((OrderListView) mView.get()).isShowLoading(false);
                ((OrderListView) mView.get()).getOrderListFail();
            }
        }, String.valueOf(page), type, keyword));
    }

    /**
     * 订单搜索
     */
    public void getSearch(int page, int orderType, String keyword, String shopId) {
        // Arguments are positional: page, a fixed "10", shopId, three nulls, the order type,
        // keyword, two nulls and a fixed "1". Their order must match GoodsListModel.getSearch. An
        // orderType of -1 becomes an empty string, and any other value becomes its decimal text,
        // so 3 becomes "3".
        addDisposable(mGoodsListModel.getSearch(new BaseDisposableObserver<SearchBean>() {
            @Override
            public void onHandleSuccess(SearchBean userBean) {
                ((OrderListView) mView.get()).search(userBean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((OrderListView) mView.get()).searchFail();
            }
        }, String.valueOf(page), "10", shopId, null, null, null, orderType == -1 ? "" : String.valueOf(orderType), keyword, null, null, "1"));
    }

    /**
     * 取消订单
     */
    public void orderCancel(int id) {
        if (mView.get() == null || mMomeModel == null) {
            return;
        }
        // On success the cancelled id is passed back with orderCancelSuccess alongside the result;
        // confirm and delete report only the EmptyBean.
        addDisposable(mMomeModel.orderCancel(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean addressBean) {
                ((OrderListView) mView.get()).isShowLoading(false);
                ((OrderListView) mView.get()).orderCancelSuccess(addressBean,id);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((OrderListView) mView.get()).isShowLoading(false);
                ((OrderListView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(id)));
    }

    /**
     * 确认收货
     */
    public void confirm(int orderId) {
        if (mView.get() == null || mMomeModel == null) {
            return;
        }
        addDisposable(mMomeModel.confirm(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean addressBean) {
                ((OrderListView) mView.get()).isShowLoading(false);
                ((OrderListView) mView.get()).confirmSuccess(addressBean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((OrderListView) mView.get()).isShowLoading(false);
                ((OrderListView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(orderId)));
    }

    /**
     * 删除订单
     */
    public void deleteOrder(int orderId) {
        // Delete follows the same steps as cancel and confirm: check the view, send the id as
        // text, clear loading, then report success or call showErrorMessage.
        if (mView.get() == null || mMomeModel == null) {
            return;
        }
        addDisposable(mMomeModel.deleteOrder(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean addressBean) {
                ((OrderListView) mView.get()).isShowLoading(false);
                ((OrderListView) mView.get()).deleteOrderSuccess(addressBean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((OrderListView) mView.get()).isShowLoading(false);
                ((OrderListView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(orderId)));
    }
}
