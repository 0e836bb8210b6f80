/*
 * Carries a single string, forgot_key, read and written through its getter and setter.
 */
package com.obmetia.songfu.bean;

public class ForgetBean {
    private String forgot_key;

    public String getForgot_key() {
        return forgot_key;
    }

    public void setForgot_key(String forgot_key) {
        this.forgot_key = forgot_key;
    }
}
