/*
 * Result of a withdrawal request: application time and an info message, both strings.
 */
package com.obmetia.songfu.bean;

/**
 * 提现申请结果。
 */
public class WithdrawSuccessBean {

    private String apply_at;
    private String info;

    public String getApply_at() {
        return apply_at;
    }

    public String getInfo() {
        return info;
    }
}
