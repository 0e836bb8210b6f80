/*
 * Declares loginOutSuccess with an EmptyBean and loginOutFail with a code and message.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.IBaseView;

public interface SettingView  extends IBaseView{
    void loginOutSuccess(EmptyBean emptyBean);
    void loginOutFail(String code,String msg);
}
