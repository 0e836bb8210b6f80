/*
 * Wraps six LiveService calls for a goods page: detail, comments, collecting and uncollecting, and
 * two recommendation lists. Each method fetches the service from MyApplication.mHttpHelper, builds
 * one request, hands it with the observer to the inherited changeIOToMainThread, and returns the
 * Disposable. The class has no fields of its own, so nothing carries over between calls.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.CommentBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.GoodsDetailBean;
import com.obmetia.songfu.bean.HomeRecommendBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class GoodsDetailModel extends BaseDataManager {
    public Disposable getGoods(BaseDisposableObserver<GoodsDetailBean> observer, String pageSize) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getGoods(pageSize),
                observer);
        return disposable;
    }

    /**
     * The service call takes page, pageSize and goodsId in that order, unlike this method's
     * goodsId-first signature, so the arguments are reordered here. For example, goodsId "7", page
     * "1" and pageSize "10" become getComments("1", "10", "7"), and keeping this mapping is needed
     * when either signature changes.
     */
    public Disposable getComments(BaseDisposableObserver<CommentBean> observer, String goodsId, String page, String pageSize) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getComments(page, pageSize, goodsId),
                observer);
        return disposable;
    }

    /**
     * Pairs with cancelCollect below: both take only a goodsId and type their result as EmptyBean,
     * so the caller tracks the collected state itself.
     */
    public Disposable getCollect(BaseDisposableObserver<EmptyBean> observer, String goodsId) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getCollect(goodsId),
                observer);
        return disposable;
    }

    public Disposable cancelCollect(BaseDisposableObserver<EmptyBean> observer, String goodsId) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).cancelCollect(goodsId),
                observer);
        return disposable;
    }

    public Disposable getHomeRecommend(BaseDisposableObserver<HomeRecommendBean> observer, String sessionId) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getHomeRecommend(sessionId),
                observer);
        return disposable;
    }

    /**
     * start and limit reach the service as given and in the same order; no paging arithmetic or
     * bounds check happens here.
     */
    public Disposable getHotGoodsList(BaseDisposableObserver<HomeRecommendBean> observer, String start, String limit) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getHotGoodsList(start, limit),
                observer);
        return disposable;
    }
}
