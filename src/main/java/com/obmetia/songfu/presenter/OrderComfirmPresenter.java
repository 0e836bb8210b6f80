/*
 * Prepares the order confirmation screen and submits the order. orderConfirm sends the cart string
 * to OrderComfirmModel and flattens the response into one row list held in mCommonIndexBean: an
 * address row, then one goods row per product, then a pay row. It also totals the product count.
 * orderSubmit sends the cart with coupon, note, pay type and delivery price, and reports the
 * created order. Both methods report through OrderComfirmView, clearing loading or showing errors.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.CommonIndexBean;
import com.obmetia.songfu.bean.OrderComfirmBean;
import com.obmetia.songfu.bean.OrderCommitBean;
import com.obmetia.songfu.bean.OrderShowBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.OrderComfirmModel;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.OrderComfirmView;

import java.util.ArrayList;
import java.util.List;

public class OrderComfirmPresenter<T extends IBaseView> extends BasePresenter {
    private OrderComfirmModel mMomeModel = new OrderComfirmModel();
    /**
     * Holds the row list across calls; each successful confirm reuses and refills the same list
     * object that was handed to the view before.
     */
    private CommonIndexBean mCommonIndexBean = new CommonIndexBean();
    public void orderConfirm(String cart) {
        if (mView.get() == null || mMomeModel == null) {
            return;
        }

        addDisposable(mMomeModel.orderConfirm(new BaseDisposableObserver<OrderComfirmBean>() {
            @Override
            public void onHandleSuccess(OrderComfirmBean orderComfirmBean) {
                // Clears the previous rows instead of appending, so repeating the request does not
                // duplicate the address, goods or pay rows.
                if (mCommonIndexBean.itemInfoList != null) {
                    mCommonIndexBean.itemInfoList.clear();
                } else {
                    mCommonIndexBean.itemInfoList = new ArrayList<>();

                }
                // 65319: address row, 65320: goods row, 65321: pay row
                mCommonIndexBean.itemInfoList.add(new CommonIndexBean.ItemInfoListBean(65319, -1, null, null, orderComfirmBean.getAddress()));

                List<OrderComfirmBean.ItemsBean> list = orderComfirmBean.getItems();
                int productTatal = 0;
                // Goods rows carry the shop group index i, and each OrderShowBean gets its own
                // shop's product count. With two shops of 2 and 3 products, the list becomes 7
                // rows, the goods rows have indexes 0,0,1,1,1, and productTatal ends at 5.
                for (int i = 0; i < list.size(); i++) {
                    OrderComfirmBean.ItemsBean bean = list.get(i);
                    OrderComfirmBean.ItemsBean.ShopBean shop = bean.getShop();
                    List<OrderComfirmBean.ItemsBean.ListBean> listProduct = bean.getList();
                    for (int j = 0; j < listProduct.size(); j++) {
                        OrderComfirmBean.ItemsBean.ListBean goodsBean = listProduct.get(j);
                        OrderShowBean showBean = new OrderShowBean(shop, goodsBean, false, false, listProduct.size());
                        mCommonIndexBean.itemInfoList.add(new CommonIndexBean.ItemInfoListBean(65320, i, null, null, showBean));
                    }
                    productTatal += listProduct.size();
                }

                mCommonIndexBean.itemInfoList.add(new CommonIndexBean.ItemInfoListBean(65321, -1, null, null, orderComfirmBean));
                ((OrderComfirmView) mView.get()).orderConfirmDetail(orderComfirmBean.getAmount(), productTatal, orderComfirmBean.getScore_deduct());
                ((OrderComfirmView) mView.get()).orderConfirmSuccess(mCommonIndexBean.itemInfoList);
            }

            @Override
            public void onHandleError(String code, String msg) {
                // A non-empty message is also shown as a toast; showErrorMessage runs either way.
                if(StringUtil.isNotEmpty(msg)){
                    ((OrderComfirmView) mView.get()).toastCommon(msg, 0, 0);
                }
                ((OrderComfirmView) mView.get()).showErrorMessage(code, msg);
            }
        }, cart));
    }

    public void orderSubmit(String cart, String couponId, String noteAll, String payType, String deliverPrice
            ) {
        if (mView.get() == null || mMomeModel == null) {
            return;
        }
        addDisposable(mMomeModel.orderSubmit(new BaseDisposableObserver<OrderCommitBean>() {
            @Override
            public void onHandleSuccess(OrderCommitBean orderCommitBean) {
                ((OrderComfirmView) mView.get()).isShowLoading(false);
                ((OrderComfirmView) mView.get()).orderCommitSuccess(orderCommitBean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((OrderComfirmView) mView.get()).isShowLoading(false);
                ((OrderComfirmView) mView.get()).showErrorMessage(code, msg);
            }
        }, cart, couponId, noteAll, payType, deliverPrice));
    }
}
