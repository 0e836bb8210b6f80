/*
 * Declares cart callbacks: the cart list, a failure with code and message, removal, search results
 * and setting an item's count.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopCartListBean;
import com.obmetia.songfu.common.IBaseView;

import java.util.ArrayList;

public interface BuyCartView extends IBaseView {
    void shopCartList(ShopCartListBean shopCartListBean);
    void shopCartFail(String code,String msg);
    /**
     * Carries the ids list alongside the EmptyBean, so the implementer knows which items the
     * removal concerned.
     */
    void removeGoodsSuccess(EmptyBean emptyBean,ArrayList<Integer>ids);
    void search(SearchBean searchBean);
    /**
     * Passes id and count with the result, letting the implementer update the matching item
     * without another lookup.
     */
    void setGoodsNumSuccess(EmptyBean emptyBean, int id, int count);
}
