/*
 * List of entries, each holding one rich-text content string. items stays null unless it was set.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 会员说明。
 */
public class VipExplainBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String content; //富文本

        public String getContent() {
            return content;
        }
    }
}
