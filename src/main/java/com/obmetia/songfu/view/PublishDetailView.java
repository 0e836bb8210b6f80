/*
 * Declares callbacks for a PublishDetailBean, for topic comments with a failure form, for
 * praising, and for commenting.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.PublishCommentBean;
import com.obmetia.songfu.bean.PublishDetailBean;
import com.obmetia.songfu.common.IBaseView;

public interface PublishDetailView extends IBaseView {
    void getMessagesSuccess(PublishDetailBean publishDetailBean);
    void getTopicCommentsSuccess(PublishCommentBean publishCommentBean);
    void getTopicCommentsFail();
    /**
     * isPraise travels with the result so the implementer knows which way the praise state
     * changed.
     */
    void praiseSuccess(EmptyBean emptyBean, boolean isPraise);
    void praiseFail();
    void commentSuccess(EmptyBean emptyBean);
}
