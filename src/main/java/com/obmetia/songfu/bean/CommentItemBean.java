/*
 * Describes one product review: the reviewer's name and avatar in a nested UserBean, the text, a
 * star rating, a list of image strings and the creation time.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 一条商品评价。
 */
public class CommentItemBean {

    private UserBean user;
    private String content;
    private int star; //星级
    private List<String> slides; //评价图片
    /**
     * The creation time stays an unparsed string; any formatting is left to callers.
     */
    private String created_at;

    public UserBean getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public int getStar() {
        return star;
    }

    public List<String> getSlides() {
        return slides;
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
