/*
 * Holds bank cards, each with an id, card name, holder, number and a list of image strings.
 */
package com.obmetia.songfu.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡包（银行卡）列表。
 */
public class CardListBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private int id;
        private String name; //卡名称
        private String realname; //持卡人
        /**
         * A String keeps leading zeros and digits beyond the range of long.
         */
        private String number; //卡号
        /**
         * Declared as ArrayList, so getImages returns that concrete type.
         */
        private ArrayList<String> images;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRealname() {
            return realname;
        }

        public String getNumber() {
            return number;
        }

        public ArrayList<String> getImages() {
            return images;
        }
    }
}
