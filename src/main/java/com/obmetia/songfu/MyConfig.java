package com.obmetia.songfu;

/**
 * 全局配置
 */
public class MyConfig {
    /**
     * 接口根地址。LiveService 的路径都是相对路径，所以必须以 "/" 结尾；
     * 可用系统属性 songfu.base_url 指向别的服务器（测试时指向本地服务）。
     */
    public static String BASE_URL = System.getProperty("songfu.base_url", "http://127.0.0.1:8360/");
    /**
     * 取不到定位时的默认位置，格式 "经度,纬度"（AddAddressActivity 按逗号拆分）
     */
    public static String mLocationDefault = "116.397428,39.909230";
}
