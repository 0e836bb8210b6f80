/*
 * Carries one item of the product video feed: id, name, price, sales count, favourite flag, image
 * and video lists, and the shop's id and logo. Only is_collect has a setter, so the favourite
 * state can be flipped in place without reloading the item.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 商品视频流中的一项。
 */
public class GoodsListShowBean {

    private int id;
    private String name;
    private String price;
    private int buy_num; //已售
    private boolean is_collect; //是否已收藏
    private List<String> images;
    private List<String> videos;
    private ShopBean shop;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getVideos() {
        return videos;
    }

    public ShopBean getShop() {
        return shop;
    }

    /**
     * A lighter shop record than GoodsDetailBean.ShopBean: it carries only the id and the logo.
     */
    public static class ShopBean {

        private int id;
        private String logo;

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }
    }
}
