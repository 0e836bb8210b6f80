/*
 * One page of point records, each with a description, a score kept as a string and a creation
 * time. items stays null unless it was set, since it has no initializer.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 积分明细，一页记录。
 */
public class ScoreListBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String info;
        private String score;
        private String created_at;

        public String getInfo() {
            return info;
        }

        public String getScore() {
            return score;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
