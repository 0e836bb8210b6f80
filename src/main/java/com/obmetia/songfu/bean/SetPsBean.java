/*
 * Read-only pair of strings: an access token and its token type.
 */
package com.obmetia.songfu.bean;

/**
 * 登录凭证。
 */
public class SetPsBean {

    private String access_token;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
