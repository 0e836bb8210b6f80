/*
 * Declares callbacks for the detail bean, its item list, and collecting or cancelling a collect,
 * where both receive an EmptyBean.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.GoodsDetailBean;
import com.obmetia.songfu.bean.GoodsDetailIndexBean;
import com.obmetia.songfu.common.IBaseView;

import java.util.List;

public interface GoodsDetailView extends IBaseView {
    void goodDetailData(GoodsDetailBean goodsDetailBean);
    /**
     * Receives the nested ItemInfoListBean list from GoodsDetailIndexBean, not the whole bean.
     */
    void  goodsData(List<GoodsDetailIndexBean.ItemInfoListBean> items);
    void collectSuccess(EmptyBean emptyBean);
    void cancelSuccess(EmptyBean emptyBean);
}
