/*
 * Declares one callback, comments, which receives a CommentBean.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.CommentBean;
import com.obmetia.songfu.common.IBaseView;

public interface EvaluateView  extends IBaseView{
    void comments(CommentBean commentBean);
}
