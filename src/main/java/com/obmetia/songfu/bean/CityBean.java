/*
 * Holds city entries, each a name and a code; getItems returns null until the list is filled.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 城市列表。
 */
public class CityBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String name;
        private String code; //城市编码（数字字符串）

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
