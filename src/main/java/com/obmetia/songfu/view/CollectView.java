/*
 * Declares callbacks for the collect list and for search, each with a failure form that takes no
 * arguments, plus cancellation of collected items.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.CollectBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.IBaseView;

import java.util.ArrayList;

public interface CollectView extends IBaseView {
    void getCollectList(CollectBean collectBean);
    void getCollectFail();
    void search(SearchBean searchBean);
    void searchFail();
    /**
     * Passes the ids with the EmptyBean result so the implementer can tell which entries were
     * cancelled.
     */
    void cancelSuccess(EmptyBean emptyBean,ArrayList<Integer>ids);
}
