/*
 * Shows one order and acts on it. getOrderDetail loads the order through PayOrderModel and hands
 * the raw bean to the view. It then flattens the bean into the row list in mCommonIndexBean: an
 * address row, one goods row per item and a closing order row. orderCancel and confirm go through
 * OrderDetailModel instead and report success with the returned EmptyBean. Every callback clears
 * the loading indicator on OrderDetailView before reporting success or an error.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.CommonIndexBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.GoodsBean;
import com.obmetia.songfu.bean.OrderDetailBean;
import com.obmetia.songfu.bean.OrderDetailShowBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.OrderDetailModel;
import com.obmetia.songfu.model.PayOrderModel;
import com.obmetia.songfu.view.OrderDetailView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPresenter<T extends IBaseView> extends BasePresenter {
    private OrderDetailModel mMomeModel = new OrderDetailModel();
    /**
     * Used only for loading details; cancel and confirm go through mMomeModel.
     */
    private PayOrderModel mPayOrderModel=new PayOrderModel();
    private CommonIndexBean mCommonIndexBean = new CommonIndexBean();

    /**
     * 订单详情
     */
    public void getOrderDetail(int orderId) {
        // -1 is treated as no order. Nothing is requested, and the loading indicator is left as
        // the caller set it.
        if (orderId==-1) {
            return;
        }
        if (mView.get() == null || mPayOrderModel == null) {
            return;
        }
        addDisposable(mPayOrderModel.getOrderDetail(new BaseDisposableObserver<OrderDetailBean>() {
            @Override
            public void onHandleSuccess(OrderDetailBean orderDetailBean) {
                ((OrderDetailView) mView.get()).isShowLoading(false);
                ((OrderDetailView) mView.get()).getOrderDetail(orderDetailBean);
                // Reuses one list instance: later loads clear it so rows are never appended twice,
                // and it is created only on the first success.
                if (mCommonIndexBean.itemInfoList != null) {
                    mCommonIndexBean.itemInfoList.clear();
                } else {
                    mCommonIndexBean.itemInfoList = new ArrayList<>();

                }
                // 65319: address row, 65320: goods row, 65321: order info row
                mCommonIndexBean.itemInfoList.add(new CommonIndexBean.ItemInfoListBean(65319, -1, null, null, orderDetailBean.getAddress()));
                OrderDetailBean.ShopBean shop = orderDetailBean.getShop();
                List<GoodsBean> orderListBean = orderDetailBean.getGoods();

                // Each goods row's index is its position in the goods list, and every row carries
                // the same total count. With three goods, the list holds 5 rows, and the goods
                // rows have indexes 0, 1 and 2.
                for (int j = 0; j < orderListBean.size(); j++) {
                    GoodsBean goodsBean = orderListBean.get(j);
                    OrderDetailShowBean showBean = new OrderDetailShowBean(shop, goodsBean, false, false, orderListBean.size());
                    mCommonIndexBean.itemInfoList.add(new CommonIndexBean.ItemInfoListBean(65320, j, null, null, showBean));
                }
                // The closing row carries the whole OrderDetailBean rather than a part of it, and
                // the finished list then goes to orderDetail.
                mCommonIndexBean.itemInfoList.add(new CommonIndexBean.ItemInfoListBean(65321, -1, null, null, orderDetailBean));
                ((OrderDetailView) mView.get()).orderDetail(mCommonIndexBean.itemInfoList);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((OrderDetailView) mView.get()).isShowLoading(false);
                ((OrderDetailView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(orderId)));
    }

    /**
     * 取消订单
     */
    public void orderCancel(int orderId) {
        if (mView.get() == null || mMomeModel == null) {
            return;
        }
        // The id is sent as decimal text; on success the view receives the EmptyBean the model
        // parsed.
        addDisposable(mMomeModel.orderCancel(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean addressBean) {
                ((OrderDetailView) mView.get()).isShowLoading(false);
                ((OrderDetailView) mView.get()).orderCancelSuccess(addressBean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((OrderDetailView) mView.get()).isShowLoading(false);
                ((OrderDetailView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(orderId)));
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
                ((OrderDetailView) mView.get()).isShowLoading(false);
                ((OrderDetailView) mView.get()).confirmSuccess(addressBean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((OrderDetailView) mView.get()).isShowLoading(false);
                ((OrderDetailView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(orderId)));
    }


}
