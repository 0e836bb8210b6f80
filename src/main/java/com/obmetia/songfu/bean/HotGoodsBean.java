/*
 * Describes a goods card used in search and home lists, carrying id, name, image, price and an int
 * purchase flag.
 */
package com.obmetia.songfu.bean;

/**
 * 商品卡片，用于搜索、首页热销等列表。
 */
public class HotGoodsBean {

    private int id;
    private String name;
    private String image;
    private String price;
    /**
     * This is an int flag, not a boolean; the value 1 marks a company purchase item.
     */
    private int is_purchase; //1 企业采购商品

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public int getIs_purchase() {
        return is_purchase;
    }
}
