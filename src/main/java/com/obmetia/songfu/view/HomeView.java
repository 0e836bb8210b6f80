/*
 * Declares a data-free notifyRv signal plus callbacks for a HomeListBean, a HomeIndexBean and two
 * SearchBean lists.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.HomeIndexBean;
import com.obmetia.songfu.bean.HomeListBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.IBaseView;

public interface HomeView  extends IBaseView{
    void notifyRv();
    void getHomeList(HomeListBean homeListBean);
    void showList(HomeIndexBean homeIndexBean);
    /**
     * Both showNewList and showPromotionList take a SearchBean, so the method that is called, not
     * the bean type, tells the two lists apart.
     */
    void showNewList(SearchBean searchBean);
    void showPromotionList(SearchBean searchBean);
}
