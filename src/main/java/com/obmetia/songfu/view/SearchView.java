/*
 * Declares clear, which receives an EmptyBean, and search, which receives a SearchBean.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.IBaseView;

public interface SearchView extends IBaseView {
    void clear(EmptyBean emptyBean);
    void search(SearchBean searchBean);
}
