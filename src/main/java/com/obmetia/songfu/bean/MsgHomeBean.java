/*
 * Holds the message home data as a system message summary: the latest text, its date and the
 * unread count. The text and date have setters, but the unread count does not.
 */
package com.obmetia.songfu.bean;

/**
 * 消息首页。
 */
public class MsgHomeBean {

    private SystemBean system; //系统消息

    public SystemBean getSystem() {
        return system;
    }

    public static class SystemBean {

        private String message; //最新一条
        private String date;
        private int unread_num; //未读数

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getUnread_num() {
            return unread_num;
        }
    }
}
