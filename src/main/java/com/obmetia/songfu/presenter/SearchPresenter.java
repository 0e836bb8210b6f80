/*
 * Presenter that creates one SearchModel when it is constructed and keeps it in a private field;
 * getSearch accepts a keyword and a page number.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.model.SearchModel;

public class SearchPresenter<T extends IBaseView> extends BasePresenter{

    private SearchModel mMomeModel;

    public SearchPresenter(){
        mMomeModel = new SearchModel();
    }

    public void getSearch(String keyword, int page) {
    }
}
