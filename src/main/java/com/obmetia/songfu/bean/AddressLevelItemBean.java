package com.obmetia.songfu.bean;

/**
 * 地址层级中的一项；目前没有成员被读取。
 */
public class AddressLevelItemBean {
}
