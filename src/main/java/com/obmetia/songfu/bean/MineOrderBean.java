/*
 * Holds an order entry with a title, an image resource id and a badge count. Only the count is
 * mutable, so badges can be refreshed without rebuilding the entries.
 */
package com.obmetia.songfu.bean;

/**
 * 我的订单入口：标题、图片资源 id 和角标数量。
 */
public class MineOrderBean {

    private String title;
    private int resouceId; //图片资源 id
    private int number; //角标数量

    public MineOrderBean(String title, int resouceId, int number) {
        this.title = title;
        this.resouceId = resouceId;
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public int getResouceId() {
        return resouceId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
