/*
 * Wraps three LiveService requests: shop detail, follow a shop and unfollow a shop. Each method
 * gets the service from MyApplication.mHttpHelper and passes the call and the caller's observer to
 * changeIOToMainThread, inherited from BaseDataManager. It returns the Disposable produced there,
 * so the caller can cancel the request.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.ShopDetailBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class ShopDetailModel extends BaseDataManager {

    /**
     * 店铺详情
     */
    public Disposable getShopDetail(final BaseDisposableObserver<ShopDetailBean> callback, String shop_id) {
        // shop_id is forwarded unchanged, and the result type ShopDetailBean is fixed by the
        // observer's type parameter.
        return changeIOToMainThread(MyApplication.mHttpHelper.getService(LiveService.class).getShopDetail(shop_id), callback);
    }

    /**
     * 关注店铺
     */
    public Disposable shopFollow(final BaseDisposableObserver<EmptyBean> callback,
                                 String shopId) {
        // Follow and unfollow both report through an EmptyBean observer, so success carries no
        // shop data back.
        return changeIOToMainThread(MyApplication.mHttpHelper.getService(LiveService.class).shopFollow(shopId)
                , callback);
    }

    /**
     * 取消关注店铺
     */
    public Disposable shopUnFollow(final BaseDisposableObserver<EmptyBean> callback,
                                   String shopId) {
        return changeIOToMainThread(MyApplication.mHttpHelper.getService(LiveService.class).shopUnFollow(shopId)
                , callback);
    }
}
