/*
 * Card values are set once in the constructor and only read afterwards, since no setters exist.
 * Score and distance stay strings, so any formatting happens before construction. Serializable
 * with only an int and String fields, so it can travel in an Intent or Bundle.
 */
package com.obmetia.songfu.bean;

import java.io.Serializable;

/**
 * 餐饮店铺卡片（本地数据）。
 */
public class RepastShopBean implements Serializable {

    private int resourceId; //图片资源 id
    private String name;
    private String score; //评分
    private String distance; //距离

    public RepastShopBean(int resourceId, String name, String score, String distance) {
        this.resourceId = resourceId;
        this.name = name;
        this.score = score;
        this.distance = distance;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getDistance() {
        return distance;
    }
}
