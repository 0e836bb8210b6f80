/*
 * Declares one callback, which receives a RechargeBean.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.RechargeBean;
import com.obmetia.songfu.common.IBaseView;

public interface RechargeView  extends IBaseView{
    void rechargeSuccess( RechargeBean rechargeBean);
}
