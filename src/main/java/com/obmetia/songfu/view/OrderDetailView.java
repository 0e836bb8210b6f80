/*
 * Declares callbacks for an OrderDetailBean, its item list, and cancel and confirm results that
 * each receive an EmptyBean.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.CommonIndexBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.OrderDetailBean;
import com.obmetia.songfu.common.IBaseView;

import java.util.List;

public interface OrderDetailView  extends IBaseView{
    void getOrderDetail(OrderDetailBean orderDetailBean);
    /**
     * Receives the nested CommonIndexBean.ItemInfoListBean list, which is the same type that
     * OrderComfirmView's orderConfirmSuccess takes.
     */
    void orderDetail(List<CommonIndexBean.ItemInfoListBean>items);
    void orderCancelSuccess(EmptyBean emptyBean);
    void confirmSuccess(EmptyBean emptyBean);
}
