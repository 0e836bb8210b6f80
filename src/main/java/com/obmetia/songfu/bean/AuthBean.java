package com.obmetia.songfu.bean;

/**
 * 支付宝授权信息（oauth/alipay/get_auth_info_str）；LoginActivity 把 auth_info_str 交给 AuthTask.authV2。
 * 键名 auth_info_str 取自接口名，代码中没有其他依据。
 */
public class AuthBean {

    private String auth_info_str;

    public String getAuth_info_str() {
        return auth_info_str;
    }
}
