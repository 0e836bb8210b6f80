/*
 * Supplies a goods listing with three calls: a classification list by id, brands under a class id,
 * and a filtered, sorted search. Each method routes one LiveService call and the observer through
 * the inherited changeIOToMainThread and returns the Disposable.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.BrandBean;
import com.obmetia.songfu.bean.ClassifyBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class GoodsListModel extends BaseDataManager {
    public Disposable getClassifyList(BaseDisposableObserver<ClassifyBean> observer, String id) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getClassifyList(id),
                observer);
        return disposable;
    }

    public Disposable getBrandList(BaseDisposableObserver<BrandBean> observer, String classId) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getBrandList(classId),
                observer);
        return disposable;
    }

    /**
     * All eleven filters are strings passed positionally in the same order as this method's
     * parameters. Swapping two neighbours such as minPrice and maxPrice would still compile but
     * send wrong values, and no defaults or validation are applied here.
     */
    public Disposable getSearch(BaseDisposableObserver<SearchBean> observer, String keyword, String cid, String brand, String minPrice, String maxPrice, String sortField, String sortType, String properties, String start, String page, String limit) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getSearch(keyword, cid, brand, minPrice, maxPrice, sortField, sortType, properties, start, page, limit),
                observer);
        return disposable;
    }

}
