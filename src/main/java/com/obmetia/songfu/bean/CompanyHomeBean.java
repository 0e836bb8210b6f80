/*
 * Gathers the data for the company purchasing home screen: banners, categories, shops and a goods
 * list that reuses the shared HotGoodsBean card type. Only a category title can be changed after
 * loading, through setTitle.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 企业采购首页。
 */
public class CompanyHomeBean {

    private List<BannersBean> banners;
    private List<CategoriesBean> categories;
    private List<ShopsBean> shops;
    /**
     * The field is named goods, not hot_goods as in HomeListBean, though both hold HotGoodsBean
     * cards.
     */
    private List<HotGoodsBean> goods;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public List<ShopsBean> getShops() {
        return shops;
    }

    public List<HotGoodsBean> getGoods() {
        return goods;
    }

    /**
     * Same fields as HomeListBean.BannersBean and CommonBannerBean.ItemsBean, but a separate type,
     * so one cannot be passed where another is expected.
     */
    public static class BannersBean {

        private String type;
        private String shop_id;
        private String image;

        public String getType() {
            return type;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getImage() {
            return image;
        }
    }

    public static class CategoriesBean {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Rewrites a category title in place. getCategories returns the same list object, so the
         * change is seen by every holder of that list.
         */
        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class ShopsBean {

        private int id;
        private String name;
        private String logo;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
