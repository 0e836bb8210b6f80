/*
 * Holds brand entries, each an integer id and a name; getItems returns null until the list is
 * filled.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 品牌筛选列表。
 */
public class BrandBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
