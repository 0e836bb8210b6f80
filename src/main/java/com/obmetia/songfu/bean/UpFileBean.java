/*
 * Wrapper whose data block holds the uploaded file key. Unlike most beans here, both levels have
 * setters, so the object can be built in code.
 */
package com.obmetia.songfu.bean;

/**
 * 七牛上传返回，data.key 为文件 key。
 */
public class UpFileBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
