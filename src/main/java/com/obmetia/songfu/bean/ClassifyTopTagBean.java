/*
 * Holds one filter tag: an int id, its display text and a selected flag. Only the flag can change
 * after construction, through setCheck.
 */
package com.obmetia.songfu.bean;

/**
 * 筛选标签：title 是 id，content 是显示文字，check 是否选中。
 */
public class ClassifyTopTagBean {

    /**
     * Although it is named title, this field holds the numeric id, not text; the visible text is
     * in content.
     */
    private int title; //id
    private String content; //显示文字
    private boolean check; //是否选中

    public ClassifyTopTagBean(int title, String content, boolean check) {
        this.title = title;
        this.content = content;
        this.check = check;
    }

    public int getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
