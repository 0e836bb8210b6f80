/*
 * Declares callbacks for a UserInfoBean, a VipExplainBean and a pay result as a PayOrderBean, and
 * redeclares getConfigsSuccess.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.ConfigsBean;
import com.obmetia.songfu.bean.PayOrderBean;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.bean.VipExplainBean;
import com.obmetia.songfu.common.IBaseView;

public interface VipView extends IBaseView {
    void getUserInfo(UserInfoBean userInfoBean);
    void getVipExplainSuccess(VipExplainBean vipExplainBean);
    void payVipSuccess( PayOrderBean payOrderBean);
    @Override
    void getConfigsSuccess( ConfigsBean configsBean);
}
