/*
 * Wraps one page of the recommended video feed as a list of GoodsListShowBean items.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 推荐商品（视频流），一页记录。
 */
public class HomeRecommendBean {

    private List<GoodsListShowBean> items;

    public List<GoodsListShowBean> getItems() {
        return items;
    }
}
