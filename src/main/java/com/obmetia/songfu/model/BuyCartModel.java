/*
 * Reads and edits the shopping cart: it lists items, sets an item's quantity and removes an item.
 * Each method builds one service call, passes it to changeIOToMainThread with the observer and
 * returns the Disposable.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.BaseBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.ShopCartListBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class BuyCartModel extends BaseDataManager {

    /**
     * Takes no arguments; the observer is typed on ShopCartListBean.
     */
    public Disposable getShopCartList(BaseDisposableObserver<ShopCartListBean> observer ) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<ShopCartListBean>> observable = service.getShopCartList();
        return changeIOToMainThread(observable, observer);

    }

    /**
     * Sends the item id and its new count as strings.
     */
    public Disposable setGoodsNum(BaseDisposableObserver<EmptyBean> observer,String id, String num) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<EmptyBean>> observable = service.setGoodsNum(id, num);
        return changeIOToMainThread(observable, observer);
    }
    /**
     * Only the item id is sent; the observer is typed on EmptyBean.
     */
    public Disposable removeGoods(BaseDisposableObserver<EmptyBean> observer , String id) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<EmptyBean>> observable = service.removeGoods(id);
        return changeIOToMainThread(observable, observer);
    }
}
