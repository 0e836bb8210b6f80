/*
 * Loads paged post lists, deletes a post and toggles a like, forwarding results to the attached
 * view cast to ShowNewsView. getShowNews, getMyPublish and getPraises all report through the same
 * getShowNewsList and getShowNewsFail callbacks, so the view handles whichever list it last
 * requested in the same way. Numeric arguments become decimal strings before they reach
 * ShowNewsModel; for example, page 2 becomes "2". None of these methods checks the view before
 * sending, and no callback here changes loading state.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.ShowNewsBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.ShowNewsModel;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.ShowNewsView;

public class ShowNewsPresenter<T extends IBaseView> extends BasePresenter {

    private ShowNewsModel mShowNewsModel = new ShowNewsModel();

    /**
     * 热门朋友圈
     */
    public void getShowNews(int pageIndex, int pageSize, String keyword) {
        // keyword is passed through unchanged, after the page index and page size strings.
        addDisposable(mShowNewsModel.getShowNews(new BaseDisposableObserver<ShowNewsBean>() {
            @Override
            public void onHandleSuccess(ShowNewsBean showNewsBean) {
                ((ShowNewsView) mView.get()).getShowNewsList(showNewsBean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((ShowNewsView) mView.get()).getShowNewsFail();
            }
        }, String.valueOf(pageIndex), String.valueOf(pageSize), keyword));
    }

    public void getMyPublish(int pageIndex) {
        // Only a page index is sent. The list that comes back goes to the same getShowNewsList
        // callback as the other two lists.
        addDisposable(mShowNewsModel.getMyTopics(new BaseDisposableObserver<ShowNewsBean>() {
            @Override
            public void onHandleSuccess(ShowNewsBean showNewsBean) {
                ((ShowNewsView) mView.get()).getShowNewsList(showNewsBean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((ShowNewsView) mView.get()).getShowNewsFail();
            }
        }, String.valueOf(pageIndex)));
    }


    public void getPraises(int pageIndex) {
        // Routes results the same way as getMyPublish, but through the model's getPraises call.
        addDisposable(mShowNewsModel.getPraises(new BaseDisposableObserver<ShowNewsBean>() {
            @Override
            public void onHandleSuccess(ShowNewsBean showNewsBean) {
                ((ShowNewsView) mView.get()).getShowNewsList(showNewsBean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((ShowNewsView) mView.get()).getShowNewsFail();
            }
        }, String.valueOf(pageIndex)));
    }

    public void deletePublish(int id) {
        addDisposable(mShowNewsModel.deleteTopics(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean base) {
                ((ShowNewsView) mView.get()).deleteSuccess(base);
            }

            @Override
            public void onHandleError(String code, String message) {
                // A toast appears only for a non-empty server message, but deleteFail is called in
                // every error case, whether or not a toast was shown.
                if (StringUtil.isNotEmpty(message)) {
                    ((ShowNewsView) mView.get()).toastCommon(message, 0, 0);
                }
                ((ShowNewsView) mView.get()).deleteFail();
            }
        }, String.valueOf(id)));
    }

    /**
     * 点赞，取消点赞
     */
    public void praise(int id, boolean type, int position) {
        // true sends praise and false sends unpraise. Both success paths pass the same type and
        // position back to praiseSuccess, so the view can update the item at that list position.
        // The anonymous observers capture type and position, which works because both parameters
        // are effectively final.
        if (type) {
            addDisposable(mShowNewsModel.praise(new BaseDisposableObserver<EmptyBean>() {
                @Override
                public void onHandleSuccess(EmptyBean emptyBean) {
                    ((ShowNewsView) mView.get()).praiseSuccess(emptyBean, type, position);
                }

                // A failure in either direction reports praiseFail with no code, message or
                // position.
                @Override
                public void onHandleError(String code, String message) {
                    ((ShowNewsView) mView.get()).praiseFail();
                }
            }, String.valueOf(id)));
        } else {
            addDisposable(mShowNewsModel.unpraise(new BaseDisposableObserver<EmptyBean>() {
                @Override
                public void onHandleSuccess(EmptyBean emptyBean) {
                    ((ShowNewsView) mView.get()).praiseSuccess(emptyBean, type, position);
                }

                @Override
                public void onHandleError(String code, String message) {
                    ((ShowNewsView) mView.get()).praiseFail();
                }
            }, String.valueOf(id)));
        }
    }
}
