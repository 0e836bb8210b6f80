/*
 * Holds a list of AddressLevelItemBean entries in a public items field, also reachable through its
 * getter and setter.
 */
package com.obmetia.songfu.bean;

import java.util.List;

public class AddressLevelBean {

    public List<AddressLevelItemBean> items;

    public List<AddressLevelItemBean> getItems() {
        return items;
    }

    public void setItems(List<AddressLevelItemBean> items) {
        this.items = items;
    }
}
