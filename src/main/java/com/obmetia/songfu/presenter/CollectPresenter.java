/*
 * Backs the favourites screen with three independent requests, each reporting to the CollectView
 * in mView: a goods search through GoodsListModel, the favourites list through CollectListModel,
 * and removal of favourites through GoodsDetailModel. No method keeps state between calls. The
 * positions of entries being removed travel inside the callback rather than in a field.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.CollectBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.CollectListModel;
import com.obmetia.songfu.model.GoodsDetailModel;
import com.obmetia.songfu.model.GoodsListModel;
import com.obmetia.songfu.view.CollectView;

import java.util.ArrayList;

public class CollectPresenter<T extends IBaseView> extends BasePresenter {

    /**
     * Used only for cancelCollect.
     */
    private GoodsDetailModel mMomeModel = new GoodsDetailModel();
    /**
     * Used only for getCollectList.
     */
    private CollectListModel mCollectListModel = new CollectListModel();
    /**
     * Used only for getSearch.
     */
    private GoodsListModel mGoodsListModel = new GoodsListModel();

    /**
     * 获取商品列表
     *
     * @param searchContent 搜索内容
     * @param page          页码
     */
    public void getSearch(String searchContent, int page) {
        // searchContent and page are the only caller-supplied arguments; the rest are fixed
        // strings or null. Results go to search, errors to showErrorMessage.
        addDisposable(mGoodsListModel.getSearch(new BaseDisposableObserver<SearchBean>() {
            @Override
            public void onHandleSuccess(SearchBean data) {
                ((CollectView) mView.get()).search(data);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((CollectView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(page), "10", searchContent, null, null, null, null, "1", null, null, "1"));
    }

    /**
     * 获取我的收藏列表
     */
    public void getCollectList() {
        // Takes no paging argument; on error the code and message are dropped and getCollectFail
        // is called.
        addDisposable(mCollectListModel.getCollectList(new BaseDisposableObserver<CollectBean>() {
            @Override
            public void onHandleSuccess(CollectBean data) {
                ((CollectView) mView.get()).getCollectList(data);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((CollectView) mView.get()).getCollectFail();
            }
        }));
    }

    /**
     * 取消收藏
     *
     * @param ids 收藏id集合
     */
    public void cancelCollect(String ids, ArrayList<Integer> removeList) {
        // ids is sent as given; removeList is captured by the callback and passed on to
        // cancelSuccess as the same list object, so the view learns which entries were removed.
        // Loading is hidden on both outcomes.
        addDisposable(mMomeModel.cancelCollect(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean data) {
                ((CollectView) mView.get()).isShowLoading(false);
                ((CollectView) mView.get()).cancelSuccess(data, removeList);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((CollectView) mView.get()).isShowLoading(false);
                ((CollectView) mView.get()).showErrorMessage(code, msg);
            }
        }, ids));
    }
}
