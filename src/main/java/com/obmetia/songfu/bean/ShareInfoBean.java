/*
 * Title, url and icon strings. The class implements Serializable so it can sit inside
 * PublishDetailBean, which is itself Serializable.
 */
package com.obmetia.songfu.bean;

import java.io.Serializable;

/**
 * 分享内容。
 */
public class ShareInfoBean implements Serializable {

    private String title;
    private String url;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }
}
