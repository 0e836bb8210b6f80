/*
 * Holds one page of balance changes; each item gives a description, the change, the balance after
 * it and a creation time, all as strings.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 余额明细，一页记录。
 */
public class BalanceDetailBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String info; //说明
        /**
         * Amounts stay strings, so any arithmetic needs parsing first.
         */
        private String money; //变动金额
        private String surplus_money; //变动后余额
        private String created_at;

        public String getInfo() {
            return info;
        }

        public String getMoney() {
            return money;
        }

        public String getSurplus_money() {
            return surplus_money;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
