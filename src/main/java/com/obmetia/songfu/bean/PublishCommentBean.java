/*
 * Read-only holder for one page of comments. Each entry carries an author (name and avatar), the
 * text and a timestamp string, and a meta block holds the overall count. Only getters are
 * declared, and each returns its field as stored. Because no field has an initializer, items, user
 * or meta read as null when no value was set.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 动态的评论，一页记录。
 */
public class PublishCommentBean {

    /**
     * Entries of this page only. The list may be null, since nothing here creates it.
     */
    private List<ItemsBean> items;
    private MetaBean meta;

    public List<ItemsBean> getItems() {
        return items;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public static class ItemsBean {

        private UserBean user;
        private String content;
        private String created_at;

        public UserBean getUser() {
            return user;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public static class UserBean {

            private String name;
            private String avatar;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }

    public static class MetaBean {

        private int total; //评论总数

        public int getTotal() {
            return total;
        }
    }
}
