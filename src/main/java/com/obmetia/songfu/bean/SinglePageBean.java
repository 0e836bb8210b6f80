/*
 * Holds one rich-text string read-only; it is null until a value is set.
 */
package com.obmetia.songfu.bean;

/**
 * 单页富文本。
 */
public class SinglePageBean {

    private String content;

    public String getContent() {
        return content;
    }
}
