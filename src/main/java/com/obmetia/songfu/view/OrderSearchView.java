/*
 * Declares search with a SearchBean and searchFail, which takes no arguments.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.IBaseView;

public interface OrderSearchView  extends IBaseView{
    void search(SearchBean searchBean);
    void searchFail();
}
