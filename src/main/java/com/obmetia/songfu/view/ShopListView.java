/*
 * Declares callbacks for a banner, the shop list, cities and search; only the shop list has a
 * failure form.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.CityBean;
import com.obmetia.songfu.bean.CommonBannerBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopListBean;
import com.obmetia.songfu.common.IBaseView;

public interface ShopListView  extends IBaseView{
    /**
     * Receives a CommonBannerBean, even though the parameter is named shopBanner.
     */
    void getBanner(CommonBannerBean shopBanner);
    void getShopList(ShopListBean shopListBean);
    void getShopListFail();
    void getCities(CityBean cityBean);
    void search(SearchBean searchBean);
}
