/*
 * One page of shops, each with an int id, name, logo, introduction and int grade, plus meta.total.
 * The total is an int here, whereas SearchBean's total is a String.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 店铺列表，一页记录。
 */
public class ShopListBean {

    private List<ItemsBean> items;
    private MetaBean meta;

    public List<ItemsBean> getItems() {
        return items;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public static class ItemsBean {

        private int id;
        private String name;
        private String logo;
        private String introduce;
        /**
         * Kept as an int, matching ShopDetailBean.grade.
         */
        private int grade;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getGrade() {
            return grade;
        }
    }

    public static class MetaBean {

        /**
         * Counts all shops, not just this page, so it can be larger than items.size().
         */
        private int total; //店铺总数

        public int getTotal() {
            return total;
        }
    }
}
