/*
 * Declares one callback, which receives a SetPsBean.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.SetPsBean;
import com.obmetia.songfu.common.IBaseView;

public interface SetPsView  extends IBaseView{
    void setPsSuccess(SetPsBean setPsBean);
}
