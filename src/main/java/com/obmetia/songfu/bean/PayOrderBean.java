package com.obmetia.songfu.bean;

/**
 * 支付参数：content 交给 setPay（微信为 JSON 字符串，支付宝为订单串）。
 */
public class PayOrderBean {

    private String content;

    public String getContent() {
        return content;
    }
}
