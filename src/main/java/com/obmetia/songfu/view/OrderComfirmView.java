/*
 * Declares three callbacks: confirmation items as an ItemInfoListBean list, a status with a total
 * count, and a commit result as an OrderCommitBean.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.CommonIndexBean;
import com.obmetia.songfu.bean.OrderCommitBean;
import com.obmetia.songfu.common.IBaseView;

import java.util.List;

public interface OrderComfirmView  extends IBaseView{
    void orderConfirmSuccess(List<CommonIndexBean.ItemInfoListBean> items);
    /**
     * Carries code and msg alongside totalCount, so the implementer gets the status and the count
     * in a single call.
     */
    void orderConfirmDetail(String code,int totalCount,String msg);
    void orderCommitSuccess( OrderCommitBean orderCommitBean);
}
