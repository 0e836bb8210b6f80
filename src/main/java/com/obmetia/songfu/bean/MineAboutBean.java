/*
 * Holds an immutable icon grid entry: a title and an image resource id, both set once in the
 * constructor.
 */
package com.obmetia.songfu.bean;

/**
 * 图标入口：标题和图片资源 id。
 */
public class MineAboutBean {

    private String title;
    private int resouceId; //图片资源 id

    public MineAboutBean(String title, int resouceId) {
        this.title = title;
        this.resouceId = resouceId;
    }

    public String getTitle() {
        return title;
    }

    public int getResouceId() {
        return resouceId;
    }
}
