/*
 * Pairs a String status code and message with a payload of type T; compare code with equals, not
 * ==.
 */
package com.obmetia.songfu.bean;

/**
 * 接口返回的统一外层：code 为 "1"（或 "302"）表示成功，data 为本次请求的数据。
 */
public class BaseBean<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
