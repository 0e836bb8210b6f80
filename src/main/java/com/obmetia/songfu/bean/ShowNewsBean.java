/*
 * One page of posts, each a full PublishDetailBean with its own counts.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 动态列表，一页记录。
 */
public class ShowNewsBean {

    private List<PublishDetailBean> items;

    public List<PublishDetailBean> getItems() {
        return items;
    }
}
