/*
 * Declares callbacks for a MsgHomeBean, a MsgListBean and a SysMsgBean; only the list request has
 * a failure form, which takes no arguments.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.MsgHomeBean;
import com.obmetia.songfu.bean.MsgListBean;
import com.obmetia.songfu.bean.SysMsgBean;
import com.obmetia.songfu.common.IBaseView;

public interface MsgView extends IBaseView {
    void getHomeMessagesSuccess( MsgHomeBean msgListBean);
    void getMessagesSuccess( MsgListBean msgListBean);
    void getMessagesFail();
    void getMsgDetailSuccess(SysMsgBean sysMsgBean);
}
