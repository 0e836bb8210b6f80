/*
 * One page of team members, each exposing name and mobile strings. items has no initializer and
 * stays null if never set.
 */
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

    /** 团队成员。 */
    public static class ItemsBean {
        private String name;
        private String mobile;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
