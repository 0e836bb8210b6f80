/*
 * Declares callbacks for an item list, a home recommendation with a failure that carries a code
 * and message, and collect and cancel results.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.GoodsDetailIndexBean;
import com.obmetia.songfu.bean.HomeRecommendBean;
import com.obmetia.songfu.common.IBaseView;

import java.util.List;

public interface GoodsListShowView extends IBaseView {
    /**
     * Uses the same ItemInfoListBean list type as GoodsDetailView's goodsData, so one
     * implementation can serve both shapes.
     */
    void goodsData(List<GoodsDetailIndexBean.ItemInfoListBean> items);
    void collectSuccess(EmptyBean emptyBean);
    void  getHomeRecommendSuccess(HomeRecommendBean homeRecommendBean);
    void getHomeRecommendFail(String code,String msg);
    void cancelSuccess(EmptyBean emptyBean);
}
