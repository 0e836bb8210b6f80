/*
 * Account snapshot: profile strings, the chat account and token, balance and points, membership
 * grade and expiry, agent and shop values, two codes, and per-status order counts. money and score
 * are strings while grade, agent, talent and shop_status are ints, so numeric checks on the
 * balance need parsing first. Only getters exist. order may be null when absent, so badge code
 * should check it before reading the counts.
 */
package com.obmetia.songfu.bean;

/**
 * 用户信息：资料、钱包、会员和订单角标。
 */
public class UserInfoBean {

    private String name;
    private String avatar;
    private String mobile;
    private String accid; //云信账号
    private String im_token; //云信 token
    private String money; //余额
    private String score; //积分
    /**
     * grade and grade_name are separate fields; nothing here derives one from the other.
     */
    private int grade; //会员等级
    private String grade_name;
    private String grade_expire_at;
    private int agent; //代理
    private int talent;
    private int shop_status; //店铺状态
    private String agent_code;
    private String invite_code;
    private OrderBean order;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccid() {
        return accid;
    }

    public String getIm_token() {
        return im_token;
    }

    public String getMoney() {
        return money;
    }

    public String getScore() {
        return score;
    }

    public int getGrade() {
        return grade;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public String getGrade_expire_at() {
        return grade_expire_at;
    }

    public int getAgent() {
        return agent;
    }

    public int getTalent() {
        return talent;
    }

    public int getShop_status() {
        return shop_status;
    }

    public String getAgent_code() {
        return agent_code;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean {

        /**
         * Each count is a plain int that defaults to 0 when no value was set, so an absent count
         * reads as zero.
         */
        private int pay; //待付款
        private int delivery; //待发货
        private int receiving; //待收货
        private int comment; //待评价

        public int getPay() {
            return pay;
        }

        public int getDelivery() {
            return delivery;
        }

        public int getReceiving() {
            return receiving;
        }

        public int getComment() {
            return comment;
        }
    }
}
