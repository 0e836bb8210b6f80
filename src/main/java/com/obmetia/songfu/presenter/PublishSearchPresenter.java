/*
 * Feeds the search screen from two sources, both filtered by keyWord. getSearch queries goods
 * through GoodsListModel, and getShowNews queries show posts through ShowNewsModel. praise toggles
 * the like on one show post and echoes the list position back to the view. None of the methods
 * checks for an attached view or touches the loading indicator; results and failures go straight
 * to PublishSearchView.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.bean.ShowNewsBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.GoodsListModel;
import com.obmetia.songfu.model.ShowNewsModel;
import com.obmetia.songfu.view.PublishSearchView;

public class PublishSearchPresenter<T extends IBaseView> extends BasePresenter {

    private ShowNewsModel mShowNewsModel = new ShowNewsModel();
    private GoodsListModel mGoodsListModel = new GoodsListModel();

    /**
     * Page size is fixed at "10" regardless of input. For page 3 the model receives "3", "10" and
     * name. The nulls and fixed "1" strings then fill the remaining positional arguments of
     * GoodsListModel.getSearch in the order it declares them.
     */
    public void getSearch(String name, int page, String keyWord) {
        addDisposable(mGoodsListModel.getSearch(new BaseDisposableObserver<SearchBean>() {

            @Override
            public void onHandleSuccess(SearchBean searchBean) {
                ((PublishSearchView) mView.get()).search(searchBean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((PublishSearchView) mView.get()).showErrorMessage(code, message);
            }
        }, String.valueOf(page), "10", name, null, null, null, null, "1", keyWord, null, "1"));
    }

    /**
     * Unlike getSearch, the page size here comes from the caller.
     */
    public void getShowNews(int page, int pageSize, String keyWord) {
        addDisposable(mShowNewsModel.getShowNews(new BaseDisposableObserver<ShowNewsBean>() {

            @Override
            public void onHandleSuccess(ShowNewsBean showNewsBean) {
                ((PublishSearchView) mView.get()).getShowNewsList(showNewsBean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((PublishSearchView) mView.get()).getShowNewsFail();
            }
        }, String.valueOf(page), String.valueOf(pageSize), keyWord));
    }

    /**
     * position is never sent to the server. Both callbacks capture it and return it in
     * praiseSuccess, together with type, so the view can update that list row. type true sends
     * praise; false sends unpraise.
     */
    public void praise(int id, boolean type, int position) {
        if (type) {
            addDisposable(mShowNewsModel.praise(new BaseDisposableObserver<EmptyBean>() {

                @Override
                public void onHandleSuccess(EmptyBean showNewsBean) {

                    ((PublishSearchView) mView.get()).praiseSuccess(showNewsBean, type, position);
                }

                @Override
                public void onHandleError(String code, String message) {
                    ((PublishSearchView) mView.get()).praiseFail();
                }
            }, String.valueOf(id)));
        } else {
            addDisposable(mShowNewsModel.unpraise(new BaseDisposableObserver<EmptyBean>() {

                @Override
                public void onHandleSuccess(EmptyBean showNewsBean) {

                    ((PublishSearchView) mView.get()).praiseSuccess(showNewsBean, type, position);
                }

                @Override
                public void onHandleError(String code, String message) {
                    ((PublishSearchView) mView.get()).praiseFail();
                }
            }, String.valueOf(id)));
        }
    }
}
