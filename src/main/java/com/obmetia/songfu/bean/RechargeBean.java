/*
 * Read-only recharge result: pay type, time and a content string carrying payment parameters, all
 * kept as strings.
 */
package com.obmetia.songfu.bean;

/**
 * 充值下单结果。
 */
public class RechargeBean {

    private String pay_type;
    private String recharge_at;
    private String content; //支付参数

    public String getPay_type() {
        return pay_type;
    }

    public String getRecharge_at() {
        return recharge_at;
    }

    public String getContent() {
        return content;
    }
}
