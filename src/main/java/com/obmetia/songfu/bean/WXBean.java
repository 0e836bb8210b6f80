/*
 * Read-only payment fields. package is a Java keyword, so the field is named packageX, and Gson's
 * @SerializedName maps it to and from the JSON key "package". timestamp is an int, while every
 * other field is a String.
 */
package com.obmetia.songfu.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数。
 */
public class WXBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private int timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
