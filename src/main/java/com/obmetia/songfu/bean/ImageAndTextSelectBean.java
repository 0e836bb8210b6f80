/*
 * Pairs a title with an image resource id and a selected flag. Only the flag is mutable, so a
 * selection list can toggle items in place.
 */
package com.obmetia.songfu.bean;

/**
 * 可选中的图标加文字。
 */
public class ImageAndTextSelectBean {

    private String title;
    private int resouceId; //图片资源 id
    private boolean check; //是否选中

    public ImageAndTextSelectBean(String title, int resouceId, boolean check) {
        this.title = title;
        this.resouceId = resouceId;
        this.check = check;
    }

    public String getTitle() {
        return title;
    }

    public int getResouceId() {
        return resouceId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
