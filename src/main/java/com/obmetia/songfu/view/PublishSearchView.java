/*
 * Declares callbacks for search and a news list, each with a failure form that takes no arguments,
 * plus praise results.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShowNewsBean;
import com.obmetia.songfu.common.IBaseView;

public interface PublishSearchView  extends IBaseView{
    void search(SearchBean searchBean);
    void searchFail();
    void getShowNewsList(ShowNewsBean showNewsBean);
    void getShowNewsFail();
    /**
     * Passes isPraise and position so the implementer can update the single affected list entry.
     */
    void praiseSuccess(EmptyBean emptyBean,boolean isPraise,int position);
    void praiseFail();
}
