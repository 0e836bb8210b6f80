/*
 * Declares applySuccess with an EmptyBean and applyFail with a code and message.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.IBaseView;

public interface CommentView extends IBaseView {
    void applySuccess(EmptyBean emptyBean);
    void applyFail(String code,String msg);
}
