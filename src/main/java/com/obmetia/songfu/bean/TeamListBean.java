package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 团队列表，一页记录。
 */
public class TeamListBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
    }
}
