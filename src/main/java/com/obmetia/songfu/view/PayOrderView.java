/*
 * Declares three success-only callbacks, receiving an OrderDetailBean, a UserInfoBean and a
 * PayOrderBean.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.OrderDetailBean;
import com.obmetia.songfu.bean.PayOrderBean;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.common.IBaseView;

public interface PayOrderView  extends IBaseView{
    void getOrderDetail(OrderDetailBean orderDetailBean);
    void getUserInfo(UserInfoBean userInfoBean);
    void payOrderSuccess(PayOrderBean payOrderBean);
}
