/*
 * Declares callbacks for the order list and for search, each with a failure form that takes no
 * arguments, plus cancel, confirm and delete results.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.OrderListBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.IBaseView;

public interface OrderListView extends IBaseView {
    void getOrderList(OrderListBean orderListBean);
    void getOrderListFail();
    void search(SearchBean searchBean);
    void searchFail();
    /**
     * Only cancellation passes an id with its result; confirmSuccess and deleteOrderSuccess
     * receive just the EmptyBean.
     */
    void orderCancelSuccess(EmptyBean emptyBean,int id);
    void confirmSuccess(EmptyBean emptyBean);
    void deleteOrderSuccess(EmptyBean emptyBean);
}
