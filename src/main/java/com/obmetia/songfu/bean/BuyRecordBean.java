/*
 * Holds one page of purchase records, each with a description, price and creation time.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 购买记录，一页记录。
 */
public class BuyRecordBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String info;
        /**
         * Price and time stay strings; nothing here parses or formats them.
         */
        private String price;
        private String created_at;

        public String getInfo() {
            return info;
        }

        public String getPrice() {
            return price;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
