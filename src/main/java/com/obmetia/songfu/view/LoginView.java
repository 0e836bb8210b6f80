/*
 * Declares callbacks for a sent message (EmptyBean), login (SetPsBean) and auth info (AuthBean);
 * only sending the message has a failure form.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.AuthBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.SetPsBean;
import com.obmetia.songfu.common.IBaseView;

public interface LoginView  extends IBaseView{
    void getMsg(EmptyBean emptyBean);
    void loginSuccess( SetPsBean setPsBean);
    void getAuthInfoSuccess(AuthBean authBean);
    void sendMsgFail();
}
