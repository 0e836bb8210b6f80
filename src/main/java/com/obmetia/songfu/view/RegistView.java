/*
 * Declares callbacks for a sent message (EmptyBean) and its failure, registration (RegistBean),
 * and forget (ForgetBean).
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.ForgetBean;
import com.obmetia.songfu.bean.RegistBean;
import com.obmetia.songfu.common.IBaseView;

public interface RegistView  extends IBaseView{
    void getMsg(EmptyBean emptyBean);
    void getMsgFail();
    void registerSuccess(RegistBean registBean);
    void forgetSuccess(ForgetBean forgetBean);
}
