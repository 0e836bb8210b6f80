/*
 * Declares callbacks for a ShopDetailBean and for follow and unfollow results, each of which
 * receives an EmptyBean.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.ShopDetailBean;
import com.obmetia.songfu.common.IBaseView;

public interface ShopHomeView  extends IBaseView{
    void getShopDetail(ShopDetailBean shopDetailBean);
    void shopFollowSuccess(EmptyBean emptyBean);
    void shopUnFollowSuccess(EmptyBean emptyBean);
}
