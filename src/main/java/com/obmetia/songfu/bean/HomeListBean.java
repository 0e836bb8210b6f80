/*
 * Holds the home screen payload: banners, videos, shops, hot goods, a single notice plus a notice
 * list, plate entries and a recommendation image. Every nested type is specific to this bean,
 * except the hot goods, which reuse HotGoodsBean. VideosBean.cover is the only field with a
 * setter.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 首页数据。
 */
public class HomeListBean {

    private List<BannersBean> banners;
    private List<VideosBean> videos;
    private List<ShopsBean> shops;
    private List<HotGoodsBean> hot_goods;
    /**
     * message and messages share the MessageBean type, so the single notice and the notice list
     * have the same id, title and date shape.
     */
    private MessageBean message; //公告
    private List<MessageBean> messages;
    private List<PlatesBean> plates;
    private String recommend_image; //推荐图片

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public List<ShopsBean> getShops() {
        return shops;
    }

    public List<HotGoodsBean> getHot_goods() {
        return hot_goods;
    }

    public MessageBean getMessage() {
        return message;
    }

    public List<MessageBean> getMessages() {
        return messages;
    }

    public List<PlatesBean> getPlates() {
        return plates;
    }

    public String getRecommend_image() {
        return recommend_image;
    }

    public static class BannersBean {

        /**
         * Same fields as CompanyHomeBean.BannersBean, but a separate type, so instances are not
         * interchangeable between the two beans.
         */
        private String type;
        private String shop_id;
        private String image;

        public String getType() {
            return type;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getImage() {
            return image;
        }
    }

    public static class MessageBean {

        private int id;
        private String title;
        /**
         * The date is an unparsed string.
         */
        private String date;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }
    }

    public static class PlatesBean {

        private int id;
        private String title;
        private String image;
        /**
         * The price is a string and sales is an int count, so only sales can be compared
         * numerically without parsing.
         */
        private String price;
        private int sales; //销量

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public int getSales() {
            return sales;
        }
    }

    public static class ShopsBean {

        private int id;
        private String name;
        private String logo;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }

    public static class VideosBean {

        private String cover; //封面
        private String video;

        public String getCover() {
            return cover;
        }

        /**
         * Replaces the cover after loading; any list holding this object sees the new value.
         */
        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getVideo() {
            return video;
        }
    }
}
