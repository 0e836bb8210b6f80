/*
 * Describes one goods entry inside an order, with its chosen SKU holding spec names, unit price
 * and quantity. The class and its nested SkuBean both implement Serializable, so the whole object
 * can be put into an Intent. The nested class must stay Serializable, or writing the outer object
 * fails.
 */
package com.obmetia.songfu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单中的一件商品，可通过 Intent 传递。
 */
public class GoodsBean implements Serializable {

    private int id;
    private String name;
    private String brand;
    private String image;
    private SkuBean sku;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getImage() {
        return image;
    }

    public SkuBean getSku() {
        return sku;
    }

    public static class SkuBean implements Serializable {

        /**
         * One string per spec value of the chosen variant.
         */
        private List<String> key_name; //规格
        private String price;
        private int num; //数量

        public List<String> getKey_name() {
            return key_name;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }
    }
}
