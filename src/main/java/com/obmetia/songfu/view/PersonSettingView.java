/*
 * Declares message, image upload and name callbacks, each success form receiving an EmptyBean.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.IBaseView;

public interface PersonSettingView extends IBaseView {
    void getMsg(EmptyBean emptyBean);
    void uploadImageSuccess(EmptyBean emptyBean);
    void uploadImageFail();
    void setNameSuccess(EmptyBean emptyBean);
    void setNameFail();
}
