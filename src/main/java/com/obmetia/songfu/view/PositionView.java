/*
 * Declares getPositionData, which receives a PositionBean, and getCities, which receives a
 * CityBean.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.CityBean;
import com.obmetia.songfu.bean.PositionBean;
import com.obmetia.songfu.common.IBaseView;

public interface PositionView extends IBaseView {

    void getPositionData(PositionBean positionBean);

    void getCities(CityBean cityBean);
}
