/*
 * A single amount string, read-only; numeric use needs parsing first.
 */
package com.obmetia.songfu.bean;

/**
 * 可提现余额。
 */
public class WithdrawBean {

    private String money;

    public String getMoney() {
        return money;
    }
}
