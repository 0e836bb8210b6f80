/*
 * Holds a list of saved addresses; items is null until filled, so getItems can return null.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 收货地址列表。
 */
public class AddressListBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Each entry carries the same fields as AddressDetailBean plus an integer id.
     */
    public static class ItemsBean {

        /**
         * Defaults to 0 when not filled.
         */
        private int id;
        private String name; //收货人
        private String mobile;
        private String address; //省市区
        private String detail; //详细地址
        private int is_default; //1 默认地址

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getDetail() {
            return detail;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
