/*
 * Holds the unread message count as a string, so it must be parsed before any arithmetic.
 */
package com.obmetia.songfu.bean;

/**
 * 未读消息数。
 */
public class NoReadBean {

    private String num;

    public String getNum() {
        return num;
    }
}
