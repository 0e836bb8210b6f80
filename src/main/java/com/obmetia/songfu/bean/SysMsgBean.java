/*
 * One system message: an int id, the text and a creation time string, with getters only.
 */
package com.obmetia.songfu.bean;

/**
 * 一条系统消息。
 */
public class SysMsgBean {

    private int id;
    private String content;
    private String created_at;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
