/*
 * Handles goods listings through one GoodsDetailModel: recommendations, hot goods, reviews and
 * adding or removing favourites, each reporting to the GoodsListShowView in mView. Every public
 * method returns early on a -1 argument before making a request. getHomeRecommend and
 * getHotGoodsList both deliver to getHomeRecommendSuccess, so the view receives their data through
 * the same callback. getComments is the one stateful path: it adds the reviews as an entry to the
 * itemInfoList of mIndexBean, which lives as long as the presenter, and sends the whole list to
 * goodsData.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.CommentBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.GoodsDetailIndexBean;
import com.obmetia.songfu.bean.HomeRecommendBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.GoodsDetailModel;
import com.obmetia.songfu.view.GoodsListShowView;

import java.util.ArrayList;

/**
 * 首页商品列表
 **/
public class GoodListShowPresenter<T extends IBaseView> extends BasePresenter {

    /**
     * Single model instance shared by all five request methods.
     */
    private GoodsDetailModel mMomeModel = new GoodsDetailModel();
    /**
     * Created once per presenter and changed only in getComments; this class never replaces or
     * resets it.
     */
    private GoodsDetailIndexBean mIndexBean = new GoodsDetailIndexBean();


    /**
     * A hot value of -1 skips the request; any other value is sent as a string. Errors go to
     * getHomeRecommendFail with code and msg, while getHotGoodsList uses showErrorMessage.
     */
    public void getHomeRecommend(int hot) {
        if (hot == -1) return;
        addDisposable(mMomeModel.getHomeRecommend(new BaseDisposableObserver<HomeRecommendBean>() {
            @Override
            public void onHandleSuccess(HomeRecommendBean data) {
                ((GoodsListShowView) mView.get()).getHomeRecommendSuccess(data);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((GoodsListShowView) mView.get()).getHomeRecommendFail(code, msg);
            }
        }, String.valueOf(hot)));
    }

    /**
     * The guard tests page, not isHost: page -1 skips the request. Both values are sent as
     * strings, and success goes to the same getHomeRecommendSuccess as getHomeRecommend.
     */
    public void getHotGoodsList(int isHost, int page) {
        if (page == -1) return;
        addDisposable(mMomeModel.getHotGoodsList(new BaseDisposableObserver<HomeRecommendBean>() {
            @Override
            public void onHandleSuccess(HomeRecommendBean data) {
                ((GoodsListShowView) mView.get()).getHomeRecommendSuccess(data);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((GoodsListShowView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(isHost), String.valueOf(page)));
    }

    /**
     * Requests reviews for goodsId with two fixed extra arguments and wraps the result as a list
     * entry; the view receives the full list, not just the reviews.
     */
    public void getComments(int goodsId) {
        if (goodsId == -1) return;
        addDisposable(mMomeModel.getComments(new BaseDisposableObserver<CommentBean>() {
            @Override
            public void onHandleSuccess(CommentBean data) {
                // The entry goes in at index 3, or at the end when itemInfoList holds fewer than
                // three entries. Each success inserts another entry, so repeated calls
                // keep growing the list.
                if (mIndexBean.itemInfoList == null) mIndexBean.itemInfoList = new ArrayList<>();
                // The new entry carries the reviews as its last constructor argument, with the two
                // middle arguments null. Example: with five entries the index is min(3, 5) = 3, so
                // the reviews become the fourth entry and the old fourth entry moves to index 4.
                mIndexBean.itemInfoList.add(Math.min(3, mIndexBean.itemInfoList.size()), new GoodsDetailIndexBean.ItemInfoListBean(65317, null , null, data));
                ((GoodsListShowView) mView.get()).goodsData(mIndexBean.itemInfoList);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((GoodsListShowView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(goodsId), "1", "2"));
    }

    /**
     * Marks goodsId as a favourite; loading is hidden on both outcomes, then collectSuccess or
     * showErrorMessage is called.
     */
    public void getCollect(int goodsId) {
        if (goodsId == -1) return;
        addDisposable(mMomeModel.getCollect(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean data) {
                ((GoodsListShowView) mView.get()).isShowLoading(false);
                ((GoodsListShowView) mView.get()).collectSuccess(data);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((GoodsListShowView) mView.get()).isShowLoading(false);
                ((GoodsListShowView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(goodsId)));
    }



    /**
     * Same guard and loading handling as getCollect, but it calls the model's cancelCollect and
     * success goes to cancelSuccess; the single int id is sent as a string.
     */
    public void cancelCollect(int goodsId) {
        if (goodsId == -1) return;
        addDisposable(mMomeModel.cancelCollect(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean data) {
                ((GoodsListShowView) mView.get()).isShowLoading(false);
                ((GoodsListShowView) mView.get()).cancelSuccess(data);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((GoodsListShowView) mView.get()).isShowLoading(false);
                ((GoodsListShowView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(goodsId)));
    }
}
