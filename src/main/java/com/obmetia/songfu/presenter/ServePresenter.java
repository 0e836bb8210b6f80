/*
 * Builds the service home screen as one ordered list of typed rows inside a single HomeIndexBean
 * and hands it to ServeView. getHomeList rebuilds that list from a HomeListBean reply.
 * getPromotion and getNews fetch two goods lists for the card row on their own, so their replies
 * can arrive before or after the home list. To cover both orders they cache the items in fields
 * that getHomeList reads, and when the card row already exists they patch it in place and ask the
 * view to refresh. fetch sends a HomeIndexBean requested by the name "homeindex.txt" straight to
 * the view, and every request is registered through addDisposable.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.CommonBannerBean;
import com.obmetia.songfu.bean.HomeCardItemBean;
import com.obmetia.songfu.bean.HomeIndexBean;
import com.obmetia.songfu.bean.HomeListBean;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.common.rxjava.ErrorDisposableObserver;
import com.obmetia.songfu.model.GoodsListModel;
import com.obmetia.songfu.model.HomeModel;
import com.obmetia.songfu.view.ServeView;

import java.util.ArrayList;
import java.util.List;

public class ServePresenter<T extends IBaseView> extends BasePresenter {

    private HomeModel mModel;
    /**
     * One instance is reused across refreshes: getHomeList clears its itemInfoList rather than
     * replacing it, so the view is always handed the same object.
     */
    private HomeIndexBean mHomeIndexBean;
    /**
     * Reused banner list, cleared on each rebuild so banners from an earlier reply do not pile up.
     */
    private List<CommonBannerBean.ItemsBean> mCommonBanner;
    private GoodsListModel mGoodsListModel;
    /**
     * Promotion items kept from the latest getPromotion reply so a later getHomeList can put them
     * into the card row.
     */
    private List<HotGoodsBean> mPromotionList;
    /**
     * New items kept from the latest getNews reply, used the same way as mPromotionList.
     */
    private List<HotGoodsBean> mNewList;

    public ServePresenter() {
        mModel = new HomeModel();
        mHomeIndexBean = new HomeIndexBean();
        mGoodsListModel = new GoodsListModel();
    }

    public void fetch() {
        // No request is made when mView.get() returns null, i.e. when no view is attached.
        if (mView.get() != null) {
            if (mModel != null) {
                // This reply goes to showList directly and does not touch mHomeIndexBean or its
                // rows.
                addDisposable(mModel.getData(new ErrorDisposableObserver<HomeIndexBean>() {
                    @Override
                    public void onNext(HomeIndexBean bean) {
                        ((ServeView) mView.get()).showList(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                }, HomeIndexBean.class, "homeindex.txt"));
            }
        }
    }

    public void getHomeList() {
        if (mView.get() != null) {
            if (mModel != null) {
                addDisposable(mModel.getHomeList(new BaseDisposableObserver<HomeListBean>() {
                    @Override
                    public void onHandleSuccess(HomeListBean bean) {

                        // Clearing keeps row positions fixed; without it a second refresh would
                        // append a full second set of rows after the first.
                        if (mHomeIndexBean.itemInfoList != null) {
                            mHomeIndexBean.itemInfoList.clear();
                        } else {
                            mHomeIndexBean.itemInfoList = new ArrayList<>();
                        }

                        if (mCommonBanner == null) {
                            mCommonBanner = new ArrayList<>();
                        } else {
                            mCommonBanner.clear();
                        }

                        // Each server banner becomes a CommonBannerBean.ItemsBean made from its
                        // type, shop id and image, and all of them go into the single topBanner
                        // row at index 0.
                        for (HomeListBean.BannersBean bannersBean : bean.getBanners()) {
                            mCommonBanner.add(new CommonBannerBean.ItemsBean(bannersBean.getType(), bannersBean.getShop_id(), bannersBean.getImage()));
                        }
                        mHomeIndexBean.itemInfoList.add(new HomeIndexBean.ItemInfoListBean("topBanner", null, mCommonBanner, null));

                        mHomeIndexBean.itemInfoList.add(new HomeIndexBean.ItemInfoListBean("server_icon", null, null, null));

                        // The card row is index 2, and getPromotion and getNews find it by that
                        // position, so adding or moving a row before it would make them patch the
                        // wrong row.
                        HomeCardItemBean homeCardItemBean = new HomeCardItemBean();
                        homeCardItemBean.setVideoList(bean.getVideos());
                        // These lists come from replies that arrived first; if they are still
                        // null, the card is built without them and the later reply fills it in
                        // through the patch path.
                        if (mPromotionList != null) {
                            homeCardItemBean.setPromotionList(mPromotionList);
                        }
                        if (mNewList != null) {
                            homeCardItemBean.setNewList(mNewList);
                        }
                        mHomeIndexBean.itemInfoList.add(new HomeIndexBean.ItemInfoListBean("server_center", null, null, homeCardItemBean));

                        mHomeIndexBean.itemInfoList.add(new HomeIndexBean.ItemInfoListBean("shopsTitle", MyApplication.getContext().getString(R.string.shopsTitle), null, null));
                        mHomeIndexBean.itemInfoList.add(new HomeIndexBean.ItemInfoListBean("shopsList", null, bean.getShops(), null));

                        mHomeIndexBean.itemInfoList.add(new HomeIndexBean.ItemInfoListBean("goodsTitle", MyApplication.getContext().getString(R.string.goodsTitle), null, null));
                        // Six fixed rows come first (0 to 5), then one goodsList row per hot good;
                        // e.g. three goods give nine rows, and a null or empty list leaves
                        // goodsTitle as the last row.
                        List<HotGoodsBean> goods = bean.getHot_goods();
                        if (goods != null && goods.size() > 0) {
                            for (HotGoodsBean goodsBean : goods) {
                                mHomeIndexBean.itemInfoList.add(new HomeIndexBean.ItemInfoListBean("goodsList", null, null, goodsBean));
                            }
                        }
                        // The view is updated only after every row is in place.
                        setData();
                    }

                    @Override
                    public void onHandleError(String code, String message) {
                        ((ServeView) mView.get()).showErrorMessage(code, message);
                    }
                }));
            }
        }
    }

    public void getPromotion() {
        // Asks GoodsListModel.getSearch with "1" and "2" as the first two arguments and "4" as the
        // last; getNews makes the same call with "5".
        addDisposable(mGoodsListModel.getSearch(new BaseDisposableObserver<SearchBean>() {
            @Override
            public void onHandleSuccess(SearchBean bean) {
                // A null list means no home list has been built in this presenter yet, so the
                // items are only cached for getHomeList to use.
                if (mHomeIndexBean.itemInfoList == null) {
                    mPromotionList = bean.getItems();
                } else if (mHomeIndexBean.itemInfoList.size() > 3) {
                    // The cast relies on row 2 being the server_center row, whose payload is a
                    // HomeCardItemBean.
                    HomeCardItemBean homeCardItemBean = (HomeCardItemBean) mHomeIndexBean.itemInfoList.get(2).mBeanData;
                    if (homeCardItemBean == null) {
                        mPromotionList = bean.getItems();
                    } else {
                        mPromotionList = bean.getItems();
                        // The card is changed in place and notifyRv redraws it without a full
                        // rebuild; the field is still updated so a later refresh keeps these
                        // items.
                        homeCardItemBean.setPromotionList(mPromotionList);
                        ((ServeView) mView.get()).notifyRv();
                    }
                } else {
                    mPromotionList = bean.getItems();
                }
            }


            @Override
            public void onHandleError(String code, String message) {
                ((ServeView) mView.get()).showErrorMessage(code, message);
            }
        }, String.valueOf(1), String.valueOf(2), null, null, null, null, null, null, null, null, "4"));
    }

    /**
     * Mirrors getPromotion but fills mNewList and the card's new list.
     */
    public void getNews() {
        addDisposable(mGoodsListModel.getSearch(new BaseDisposableObserver<SearchBean>() {

            @Override
            public void onHandleSuccess(SearchBean bean) {
                if (mHomeIndexBean.itemInfoList == null) {
                    mNewList = bean.getItems();
                } else if (mHomeIndexBean.itemInfoList.size() > 3) {
                    HomeCardItemBean homeCardItemBean = (HomeCardItemBean) mHomeIndexBean.itemInfoList.get(2).mBeanData;
                    if (homeCardItemBean == null) {
                        mNewList = bean.getItems();
                    } else {
                        mNewList = bean.getItems();
                        homeCardItemBean.setNewList(mNewList);
                        ((ServeView) mView.get()).notifyRv();
                    }
                } else {
                    mNewList = bean.getItems();
                }
            }

            @Override
            public void onHandleError(String code, String message) {
                ((ServeView) mView.get()).showErrorMessage(code, message);
            }
        }, String.valueOf(1), String.valueOf(2), null, null, null, null, null, null, null, null, "5"));
    }

    /**
     * Sends the shared bean to the view; the rows must already be complete, as getHomeList
     * ensures.
     */
    private void setData() {
        ((ServeView) mView.get()).showList(mHomeIndexBean);
    }


}
