/*
 * Requests a paged goods search through GoodsListModel and banner data through CommonModel,
 * forwarding each result to the view cast to WalletView.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.CommonBannerBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.CommonModel;
import com.obmetia.songfu.model.GoodsListModel;
import com.obmetia.songfu.view.WalletView;

public class WalletPresenter<T extends IBaseView> extends BasePresenter {
    private CommonModel mCommonModel = new CommonModel();
    private GoodsListModel mGoodsListModel = new GoodsListModel();

    public void getSearch(int page) {
        // Only the page varies between calls. It is sent as its decimal string, followed by a
        // fixed "10" and by null and "1" arguments in fixed positions; for example, page 3 sends
        // "3" and then "10". Errors pass the code and the message to getSearchFail.
        addDisposable(mGoodsListModel.getSearch(new BaseDisposableObserver<SearchBean>() {
            @Override
            public void onHandleSuccess(SearchBean searchBean) {
                //商品集合（分页）
                ((WalletView) mView.get()).search(searchBean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((WalletView) mView.get()).getSearchFail(code, message);
            }
        }, String.valueOf(page), String.valueOf(10), null, null, null, null, null, "1", null, null, "1"));
    }

    /**
     * 轮播
     */
    public void getBanners(String pageNumber) {
        // pageNumber is passed as given after a fixed "1". Failures go to the generic
        // showErrorMessage, not to a banner-specific callback.
        addDisposable(mCommonModel.getBanners(new BaseDisposableObserver<CommonBannerBean>() {
            @Override
            public void onHandleSuccess(CommonBannerBean commonBannerBean) {
                ((WalletView) mView.get()).getBanner(commonBannerBean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((WalletView) mView.get()).showErrorMessage(code, message);
            }
        }, "1", pageNumber));
    }


}
