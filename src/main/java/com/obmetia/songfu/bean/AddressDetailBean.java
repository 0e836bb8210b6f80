/*
 * Holds one address with recipient, mobile number, region, street detail and default flag; it has
 * getters only, so nothing outside sets its fields directly.
 */
package com.obmetia.songfu.bean;

/**
 * 收货地址详情（编辑地址时回填）。
 */
public class AddressDetailBean {

    private String name; //收货人
    private String mobile;
    private String address; //省市区
    private String detail; //详细地址
    private int is_default; //1 默认地址

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getDetail() {
        return detail;
    }

    public int getIs_default() {
        return is_default;
    }
}
