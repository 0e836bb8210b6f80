/*
 * Declares callbacks for a ShopListBean and for a SearchBean, each with a failure form that takes
 * no arguments.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopListBean;
import com.obmetia.songfu.common.IBaseView;

public interface ShopHotView extends IBaseView {
    void getShopList(ShopListBean shopListBean);
    void getShopListFail();
    void search(SearchBean searchBean);
    void searchFail();
}
