/*
 * Holds bank names as plain strings, not objects with ids.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 可选银行名称列表。
 */
public class BankBean {

    private List<String> items;

    public List<String> getItems() {
        return items;
    }
}
