/*
 * Holds a list of banner items, each with a type, an optional shop id to open on tap and an image.
 * Unlike the banner types in HomeListBean and CompanyHomeBean, these items can be built directly
 * through the constructor.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 轮播图列表。
 */
public class CommonBannerBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String type;
        private String shop_id; //点击跳转的店铺 id，可为空
        private String image;

        public ItemsBean(String type, String shop_id, String image) {
            this.type = type;
            this.shop_id = shop_id;
            this.image = image;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getImage() {
            return image;
        }
    }
}
