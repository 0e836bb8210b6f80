/*
 * Holds one path string, read through its only getter.
 */
package com.obmetia.songfu.bean;

/**
 * 上传文件后返回的路径。
 */
public class UpLoadFileBean {

    private String path;

    public String getPath() {
        return path;
    }
}
