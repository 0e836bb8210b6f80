/*
 * Gathers many single-call requests: cart add, goods detail, banners, cities, configs, banks,
 * categories, user info, file upload, oauth login, single pages, unread counts and file download.
 * Each method gets the LiveService from MyApplication.mHttpHelper, builds the observable and
 * passes it with the caller's observer to the inherited changeIOToMainThread. It then returns the
 * Disposable so the caller can cancel. Only download differs: it adjusts the URL first and
 * delivers the raw HTTP response.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.BankBean;
import com.obmetia.songfu.bean.BaseBean;
import com.obmetia.songfu.bean.CategoriesBean;
import com.obmetia.songfu.bean.CityBean;
import com.obmetia.songfu.bean.CommonBannerBean;
import com.obmetia.songfu.bean.ConfigsBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.GoodsDetailBean;
import com.obmetia.songfu.bean.NoReadBean;
import com.obmetia.songfu.bean.QNTokenBean;
import com.obmetia.songfu.bean.SetPsBean;
import com.obmetia.songfu.bean.SinglePageBean;
import com.obmetia.songfu.bean.UpLoadFileBean;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.bean.VipExplainBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class CommonModel extends BaseDataManager {

    /**
     * Sends the goods id and the quantity as strings; the observer is typed on EmptyBean.
     */
    public Disposable addCart(BaseDisposableObserver<EmptyBean> observer, String id, String num) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<EmptyBean>> observable = service.addCart(id, num);
        return changeIOToMainThread(observable, observer);

    }

    /**
     * Fetches one item by goods_id into GoodsDetailBean.
     */
    public Disposable getGoods(BaseDisposableObserver<GoodsDetailBean> observer, String goods_id) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<GoodsDetailBean>> observable = service.getGoods(goods_id);
        return changeIOToMainThread(observable, observer);
    }

    /**
     * position and type are forwarded as strings in that order.
     */
    public Disposable getBanners(BaseDisposableObserver<CommonBannerBean> observer, String position, String type) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<CommonBannerBean>> observable = service.getBanners(position, type);
        return changeIOToMainThread(observable, observer);
    }

    /**
     * Takes no arguments and returns CityBean data to the observer.
     */
    public Disposable getCities(BaseDisposableObserver<CityBean> observer) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<CityBean>> observable = service.getCities();
        return changeIOToMainThread(observable, observer);
    }

    /**
     * Takes no arguments; the observer is typed on ConfigsBean.
     */
    public Disposable getConfigs(BaseDisposableObserver<ConfigsBean> observer) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<ConfigsBean>> observable = service.getConfigs();
        return changeIOToMainThread(observable, observer);
    }

    /**
     * Takes no arguments; the observer is typed on QNTokenBean.
     */
    public Disposable getQNToken(BaseDisposableObserver<QNTokenBean> observer) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<QNTokenBean>> observable = service.getQNToken();
        return changeIOToMainThread(observable, observer);
    }

    /**
     * Takes no arguments; the observer receives BankBean data.
     */
    public Disposable getBanks(BaseDisposableObserver<BankBean> observer) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<BankBean>> observable = service.getBanks();
        return changeIOToMainThread(observable, observer);
    }

    /**
     * Takes no arguments; the observer is typed on CategoriesBean.
     */
    public Disposable getProductCategories(BaseDisposableObserver<CategoriesBean> observer) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<CategoriesBean>> observable = service.getProductCategories();
        return changeIOToMainThread(observable, observer);
    }

    /**
     * Takes no arguments; the observer receives VipExplainBean data.
     */
    public Disposable getVipExplain(BaseDisposableObserver<VipExplainBean> observer) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<VipExplainBean>> observable = service.getVipExplain();
        return changeIOToMainThread(observable, observer);
    }

    /**
     * Takes an already built multipart part; the caller supplies the form field name and body.
     */
    public Disposable uploadFile(BaseDisposableObserver<UpLoadFileBean> observer, MultipartBody.Part file) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<UpLoadFileBean>> observable = service.uploadFile(file);
        return changeIOToMainThread(observable, observer);
    }

    /**
     * Takes no arguments; the observer receives UserInfoBean data.
     */
    public Disposable getUserInfo(BaseDisposableObserver<UserInfoBean> observer) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<UserInfoBean>> observable = service.getUserInfo();
        return changeIOToMainThread(observable, observer);
    }

    /**
     * Sends the oauth id and type as strings; the observer receives SetPsBean data.
     */
    public Disposable oauthLogin(BaseDisposableObserver<SetPsBean> observer, String oAuthId, String oAuthType) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<SetPsBean>> observable = service.oauthLogin(oAuthId, oAuthType);
        return changeIOToMainThread(observable, observer);
    }

    /**
     * key selects the page to fetch; it is passed through as given.
     */
    public Disposable getSinglePage(BaseDisposableObserver<SinglePageBean> observer, String key) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<SinglePageBean>> observable = service.getSinglePage(key);
        return changeIOToMainThread(observable, observer);
    }

    /**
     * Takes no arguments; the observer receives NoReadBean data.
     */
    public Disposable getNoRead(BaseDisposableObserver<NoReadBean> observer) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<NoReadBean>> observable = service.getNoRead();
        return changeIOToMainThread(observable, observer);
    }

    /**
     * Uses a plain DisposableObserver over Response<ResponseBody> instead of a
     * BaseDisposableObserver, so the raw HTTP response, with its status, headers and body stream,
     * reaches the caller.
     */
    public Disposable download(DisposableObserver<Response<ResponseBody>> observer, String url) {
        String newUrl = url;
        // RetrofitUrlManager's setUrlNotChange marks the URL so that the manager's URL rewriting
        // leaves it as given. A full download URL on another host is therefore not redirected to
        // the app's base domain.
        newUrl = RetrofitUrlManager.getInstance().setUrlNotChange(newUrl);
        Observable<Response<ResponseBody>> observable = MyApplication.mHttpHelper
                .getService(LiveService.class).download(newUrl);
        return changeIOToMainThread(observable, observer);
    }
}
