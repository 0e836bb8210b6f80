/*
 * Declares callbacks for a news list, praise and delete, each with a failure form that takes no
 * arguments.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.ShowNewsBean;
import com.obmetia.songfu.common.IBaseView;

public interface ShowNewsView extends IBaseView {
    void getShowNewsList(ShowNewsBean showNewsBean);
    void getShowNewsFail();
    /**
     * Same signature as PublishSearchView's praiseSuccess: isPraise and position identify which
     * entry changed.
     */
    void praiseSuccess(EmptyBean emptyBean,boolean isPraise,int position);
    void praiseFail();
    void deleteSuccess(EmptyBean emptyBean);
    void deleteFail();
}
