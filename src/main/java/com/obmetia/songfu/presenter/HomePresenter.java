/*
 * Feeds the home screen. getHomeList fetches the home payload, passes it raw to the view, then
 * rebuilds the reused mHomeIndexBean section list and shows it through setData. fetch instead
 * loads a whole HomeIndexBean from the model, given the class and a file name, and shows that
 * directly. getPromotion and getNews run searches through GoodsListModel and send their results to
 * their own view callbacks without touching the section list. The card section reads
 * mPromotionList and mNewList when the home payload arrives and includes each only if it is
 * non-null.
 */
package com.obmetia.songfu.presenter;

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
import com.obmetia.songfu.view.HomeView;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter<T extends IBaseView> extends BasePresenter {

    private HomeModel mModel = new HomeModel();
    /**
     * Section container reused across loads; getHomeList clears its list rather than creating a
     * new one.
     */
    private HomeIndexBean mHomeIndexBean = new HomeIndexBean();

    private List<CommonBannerBean.ItemsBean> mCommonBanner;
    private List<HotGoodsBean> mPromotionList;
    private List<HotGoodsBean> mNewList;

    private GoodsListModel mGoodsListModel = new GoodsListModel();

    public void fetch() {
        // Both guards return silently, so no request is made when the view or model is gone.
        if (mView.get() == null) return;
        if (mModel == null) return;
        addDisposable(mModel.getData(new ErrorDisposableObserver<HomeIndexBean>() {
            @Override
            public void onNext(HomeIndexBean s) {
                ((HomeView) mView.get()).showList(s);
            }

            // Nothing happens on completion; only onNext updates the view.
            @Override
            public void onComplete() {

            }
        }, HomeIndexBean.class, "homeindex.txt"));
    }

    /**
     * 获取首页列表
     */
    public void getHomeList() {
        if (mView.get() == null) return;
        if (mModel == null) return;
        addDisposable(mModel.getHomeList(new BaseDisposableObserver<HomeListBean>() {
            @Override
            public void onHandleSuccess(HomeListBean mList) {
                ((HomeView) mView.get()).getHomeList(mList);
                // Clearing stops a reload from stacking a second copy of every section.
                if (mHomeIndexBean.itemInfoList != null) {
                    mHomeIndexBean.itemInfoList.clear();
                } else {
                    mHomeIndexBean.itemInfoList = new ArrayList<>();
                }
                // 头
                mHomeIndexBean.itemInfoList.add(new HomeIndexBean.ItemInfoListBean(
                        "iconList", null, null, null));
                // 公告
                mHomeIndexBean.itemInfoList.add(new HomeIndexBean.ItemInfoListBean(
                        "jdBulletin", null, null, mList.getMessage()));
                // 视频
                HomeCardItemBean mCardItemBean = new HomeCardItemBean();
                mCardItemBean.setVideoList(mList.getVideos());

                // The promotion and new-goods setters are called only when those lists are
                // non-null; otherwise they are skipped.
                if (mPromotionList != null) {
                    mCardItemBean.setPromotionList(mPromotionList);
                }

                if (mNewList != null) {
                    mCardItemBean.setNewList(mNewList);
                }
                mCardItemBean.setRecommend_image(mList.getRecommend_image());

                mHomeIndexBean.itemInfoList.add(new HomeIndexBean.ItemInfoListBean(
                        "cardBanner", null, null, mCardItemBean));
                // 爆款/推荐
                List<HotGoodsBean> mGoodsList = mList.getHot_goods();

                // Each hot good becomes its own section after the three fixed ones. Three hot
                // goods give six sections in total, while a null or empty list leaves only the
                // icon, bulletin and card sections.
                if (mGoodsList != null && mGoodsList.size() > 0) {
                    for (HotGoodsBean item : mGoodsList) {
                        mHomeIndexBean.itemInfoList.add(new HomeIndexBean.ItemInfoListBean(
                                "goodsList", null, null, item));
                    }
                }
                setData();

            }

            @Override
            public void onHandleError(String code, String msg) {
                ((HomeView) mView.get()).showErrorMessage(code, msg);
            }
        }));
    }

    /**
     * 特价列表数据
     */
    public void getPromotion() {
        // Requests page 1 with "2" as the second argument and "4" as the last, with every filter
        // in between null. The result goes to showPromotionList, not into the section list.
        addDisposable(mGoodsListModel.getSearch(new BaseDisposableObserver<SearchBean>() {
            @Override
            public void onHandleSuccess(SearchBean mSearchBean) {
                ((HomeView) mView.get()).showPromotionList(mSearchBean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((HomeView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(1), "2", null, null, null, null, null, null, null, null, "4"));
    }

    /**
     * 新品列表数据
     */
    public void getNews() {
        // Same search call as getPromotion, differing only in the second argument "4" and the last
        // argument "5". The result goes to showNewList.
        addDisposable(mGoodsListModel.getSearch(new BaseDisposableObserver<SearchBean>() {
            @Override
            public void onHandleSuccess(SearchBean mSearchBean) {
                ((HomeView) mView.get()).showNewList(mSearchBean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((HomeView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(1), "4", null, null, null, null, null, null, null, null, "5"));
    }

    /**
     * Shows the shared section list; it is called only after getHomeList has finished rebuilding
     * it.
     */
    private void setData() {
        ((HomeView) mView.get()).showList(mHomeIndexBean);
    }


}
