/*
 * Holds a single upload token string, exposed read-only through its getter.
 */
package com.obmetia.songfu.bean;

/**
 * 七牛上传凭证。
 */
public class QNTokenBean {

    private String token;

    public String getToken() {
        return token;
    }
}
