/*
 * Loads an order for the payment screen and starts its payment through PayOrderModel. Both methods
 * skip an orderId of -1 and return when no view is attached. They clear the loading indicator on
 * PayOrderView when the request ends. getOrderDetail forwards the bean or the error, and payOrder
 * forwards the PayOrderBean the model returns.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.OrderDetailBean;
import com.obmetia.songfu.bean.PayOrderBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.PayOrderModel;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.PayOrderView;

public class PayOrderPresenter<T extends IBaseView> extends BasePresenter {
    private PayOrderModel mMomeModel = new PayOrderModel();

    /**
     * 订单详情
     */
    public void getOrderDetail(int orderId) {
        // -1 is treated as no order, so the method returns before touching the view or the model.
        if (orderId == -1) {
            return;
        }
        if (mView.get() == null || mMomeModel == null) {
            return;
        }
        addDisposable(mMomeModel.getOrderDetail(new BaseDisposableObserver<OrderDetailBean>() {
            @Override
            public void onHandleSuccess(OrderDetailBean orderDetailBean) {
                ((PayOrderView) mView.get()).isShowLoading(false);
                ((PayOrderView) mView.get()).getOrderDetail(orderDetailBean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((PayOrderView) mView.get()).isShowLoading(false);
                ((PayOrderView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(orderId)));
    }

    /**
     * 支付接口
     */
    public void payOrder(int orderId, String type) {
        // Same -1 check as getOrderDetail, so no payment request is sent without an order id.
        if (orderId == -1) {
            return;
        }
        if (mView.get() == null || mMomeModel == null) {
            return;
        }
        // orderId goes as decimal text, and type is passed through unchanged.
        addDisposable(mMomeModel.payOrder(new BaseDisposableObserver<PayOrderBean>() {
            @Override
            public void onHandleSuccess(PayOrderBean orderDetailBean) {
                ((PayOrderView) mView.get()).isShowLoading(false);
                ((PayOrderView) mView.get()).payOrderSuccess(orderDetailBean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((PayOrderView) mView.get()).isShowLoading(false);
                // A non-empty failure message is shown as a toast before showErrorMessage, which
                // runs either way; an empty message reaches only showErrorMessage.
                if(StringUtil.isNotEmpty(msg)){
                    ((PayOrderView) mView.get()).toastCommon(msg, 0, 0);
                }
                ((PayOrderView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(orderId), type));
    }
}
