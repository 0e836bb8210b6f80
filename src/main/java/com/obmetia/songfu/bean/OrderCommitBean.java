/*
 * Holds only the id of the order just submitted.
 */
package com.obmetia.songfu.bean;

/**
 * 提交订单后返回的订单 id。
 */
public class OrderCommitBean {

    private int id;

    public int getId() {
        return id;
    }
}
