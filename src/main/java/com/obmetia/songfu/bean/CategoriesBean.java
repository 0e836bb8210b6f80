/*
 * Holds category entries of integer id and title; unlike the other list beans here, ItemsBean has
 * setters, so callers can build or edit entries in place.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 经营类目列表。
 */
public class CategoriesBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
