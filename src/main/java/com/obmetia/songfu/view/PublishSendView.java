/*
 * Declares applySuccess and applyFail, which carries a code and message, plus two callbacks that
 * each receive a PublishDetailBean.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.PublishDetailBean;
import com.obmetia.songfu.common.IBaseView;

public interface PublishSendView extends IBaseView {
    void applySuccess(EmptyBean emptyBean);
    void applyFail(String code,String msg);
    void getMessagesSuccess(PublishDetailBean publishDetailBean);
    void editSuccess(PublishDetailBean publishDetailBean);
}
