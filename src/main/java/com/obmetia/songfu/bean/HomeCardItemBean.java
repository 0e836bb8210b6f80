/*
 * Bundles the data for one home card: promotion and new goods lists, a video list, a recommend
 * image string and a free value of type T. The lists and mData are public fields, and their
 * getters and setters, named without the m prefix, reach the same fields; only recommend_image is
 * private.
 */
package com.obmetia.songfu.bean;

import java.util.List;

public class HomeCardItemBean<T> {

    public List<HotGoodsBean> mPromotionList;//特惠
    public List<HotGoodsBean> mNewList;//新品
    public List<HomeListBean.VideosBean> mVideoList;//视频
    private String recommend_image;//推荐图片

    public String getRecommend_image() {
        return recommend_image;
    }

    public void setRecommend_image(String recommend_image) {
        this.recommend_image = recommend_image;
    }

    public List<HotGoodsBean> getPromotionList() {
        return mPromotionList;
    }

    public void setPromotionList(List<HotGoodsBean> promotionList) {
        this.mPromotionList = promotionList;
    }

    public List<HotGoodsBean> getNewList() {
        return mNewList;
    }

    public void setNewList(List<HotGoodsBean> newList) {
        this.mNewList = newList;
    }

    public List<HomeListBean.VideosBean> getVideoList() {
        return mVideoList;
    }

    public void setVideoList(List<HomeListBean.VideosBean> mVideoList) {
        this.mVideoList = mVideoList;
    }

    public T mData;

    public T getData() {
        return mData;
    }

    public void setData(T mData) {
        this.mData = mData;
    }

}
