/*
 * Declares setChangeSuccess, which receives an EmptyBean, and setChangeFail, which takes no
 * arguments.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.IBaseView;

public interface ChangePsView  extends IBaseView{
    void setChangeSuccess(EmptyBean emptyBean);
    void setChangeFail();
}
