/*
 * Declares four success-only callbacks, for a ShopCartListBean, a SearchBean, a ClassifyBean and a
 * BrandBean; none of them has a failure form.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.BrandBean;
import com.obmetia.songfu.bean.ClassifyBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShopCartListBean;
import com.obmetia.songfu.common.IBaseView;

public interface GoodsListView extends IBaseView {
    void shopCartList(ShopCartListBean shopCartListBean);
    void search(SearchBean searchBean);
    void classifyList(ClassifyBean classifyBean);
    void brandList(BrandBean brandBean);
}
