/*
 * Serializable model of one post, with nested author data and share info, so it can be handed
 * between screens as one object. Only the like count, the liked flag and the comment count have
 * setters. Those three values can therefore change in place after the object is built, while the
 * rest stays as received. Java serialization also walks the slides list, so writing the object
 * succeeds only if that list's concrete class is itself serializable.
 */
package com.obmetia.songfu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一条动态，可通过 Intent 传递。
 */
public class PublishDetailBean implements Serializable {

    private int id;
    private String title;
    private String content;
    private List<String> slides; //图片
    private String created_at;
    private int praise; //点赞数
    /**
     * The flag and the praise count are separate fields with separate setters. Setting one does
     * not touch the other, so a caller that toggles the like updates both.
     */
    private boolean is_praise; //是否已点赞
    private int comment_num; //评论数
    private UserBean user;
    private ShareInfoBean share_info;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getSlides() {
        return slides;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public boolean isIs_praise() {
        return is_praise;
    }

    public void setIs_praise(boolean is_praise) {
        this.is_praise = is_praise;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public UserBean getUser() {
        return user;
    }

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    /**
     * Implements Serializable because the enclosing post holds it as a field. A non-serializable
     * field here would make serializing the whole post throw NotSerializableException.
     */
    public static class UserBean implements Serializable {

        private String name;
        private String avatar;
        private int identity; //身份

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIdentity() {
            return identity;
        }
    }
}
