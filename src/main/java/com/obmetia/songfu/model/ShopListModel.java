/*
 * Builds two shop-list requests on LiveService: nearby shops filtered by location, category and
 * keyword, and followed shops filtered by category. Each is routed with the caller's ShopListBean
 * observer through changeIOToMainThread, and the resulting Disposable is returned.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.ShopListBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class ShopListModel extends BaseDataManager {

    /**
     * 按条件查找附近商家列表
     */
    public Disposable getShopList(final BaseDisposableObserver<ShopListBean> callback,
                                  String longitude, String latitude, String cate_id, String keyword) {
        // All filters travel as strings in the order longitude, latitude, cate_id, keyword, so
        // swapping the two coordinates would query a different place without any error.
        return changeIOToMainThread(MyApplication.mHttpHelper.getService(LiveService.class).getShopList(longitude, latitude, cate_id, keyword)
                , callback);
    }

    /**
     * 获取关注的商家列表
     */
    public Disposable getShopFocusList(final BaseDisposableObserver<ShopListBean> callback, String cate_id) {
        // Only cate_id is sent here, and the result uses the same ShopListBean as the nearby
        // search.
        return changeIOToMainThread(MyApplication.mHttpHelper.getService(LiveService.class).getShopFocusList(cate_id)
                , callback);
    }

}
