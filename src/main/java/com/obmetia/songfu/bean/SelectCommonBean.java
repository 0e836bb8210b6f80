/*
 * The title is fixed at construction, and setSelect can flip the selection flag later. A list of
 * these can therefore track which entries are chosen.
 */
package com.obmetia.songfu.bean;

/**
 * 可选中的标题。
 */
public class SelectCommonBean {

    private String title;
    private boolean select; //是否选中

    public SelectCommonBean(String title, boolean select) {
        this.title = title;
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
