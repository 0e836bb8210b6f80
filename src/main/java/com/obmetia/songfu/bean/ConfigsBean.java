/*
 * Holds configuration values: three grade prices, a minimum recharge amount, a service phone
 * number and a nested pair of string lists for images and video. Each value is kept exactly as it
 * was set, with no parsing or checks, and any field that was never set reads back as null.
 */
package com.obmetia.songfu.bean;

import java.util.List;

public class ConfigsBean {

    private AllowsVideoExtBean allows_video_ext;
    /**
     * Prices and the recharge minimum are Strings, so callers must parse them before doing
     * arithmetic and must handle text that is not a number.
     */
    private String user_grade_two_price;
    private String user_grade_three_price;
    private String user_grade_four_price;
    private String min_recharge;
    private String kf_phone;//客服电话

    public String getUser_grade_two_price() {
        return user_grade_two_price;
    }

    public void setUser_grade_two_price(String user_grade_two_price) {
        this.user_grade_two_price = user_grade_two_price;
    }

    public String getUser_grade_three_price() {
        return user_grade_three_price;
    }

    public void setUser_grade_three_price(String user_grade_three_price) {
        this.user_grade_three_price = user_grade_three_price;
    }

    public String getUser_grade_four_price() {
        return user_grade_four_price;
    }

    public void setUser_grade_four_price(String user_grade_four_price) {
        this.user_grade_four_price = user_grade_four_price;
    }

    public AllowsVideoExtBean getAllows_video_ext() {
        return allows_video_ext;
    }

    public void setAllows_video_ext(AllowsVideoExtBean allows_video_ext) {
        this.allows_video_ext = allows_video_ext;
    }

    public String getMin_recharge() {
        return min_recharge;
    }

    public void setMin_recharge(String min_recharge) {
        this.min_recharge = min_recharge;
    }

    public String getKf_phone() {
        return kf_phone;
    }

    public void setKf_phone(String kf_phone) {
        this.kf_phone = kf_phone;
    }

    /**
     * Groups two independent string lists, image and video, either of which may be null or empty
     * on its own.
     */
    public static class AllowsVideoExtBean {

        private List<String> image;
        private List<String> video;

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        public List<String> getVideo() {
            return video;
        }

        public void setVideo(List<String> video) {
            this.video = video;
        }
    }
}
