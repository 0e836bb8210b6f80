/*
 * Holds everything a product detail screen shows: the basic fields, image and video lists,
 * rich-text detail, the selling shop with its location and account, the SKU options and share
 * data. SkuBean splits variants into attrs and prices. attrs lists the selectable spec groups,
 * each with its child values. prices has one entry per spec combination, found by key, each with
 * its own price, image and minimum quantity. Matching a user's chosen child values to a prices key
 * is left to callers.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 商品详情。
 */
public class GoodsDetailBean {

    private int id;
    private String name;
    private String brand;
    private String image;
    /**
     * This is the product's base price string; a price for a specific combination comes from
     * PricesBean, which is also a string.
     */
    private String price;
    private int buy_num; //已售
    private boolean is_collect; //是否已收藏
    private List<String> images;
    private List<String> videos;
    private String detail; //图文详情
    private ShopBean shop;
    private SkuBean sku;
    private ShareInfoBean share_info;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public int getBuy_num() {
        return buy_num;
    }

    /**
     * The getter is named isIs_collect to pair with the boolean field is_collect. There is no
     * setter here, unlike in GoodsListShowBean.
     */
    public boolean isIs_collect() {
        return is_collect;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getVideos() {
        return videos;
    }

    public String getDetail() {
        return detail;
    }

    public ShopBean getShop() {
        return shop;
    }

    public SkuBean getSku() {
        return sku;
    }

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public static class ShopBean {

        private int id;
        private String name;
        private String logo;
        private int grade; //店铺等级
        private String address;
        /**
         * distance is a ready-made display string, while lat and lon hold raw coordinates as
         * doubles.
         */
        private String distance;
        private double lat;
        private double lon;
        private String accid; //云信账号

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public int getGrade() {
            return grade;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public String getAccid() {
            return accid;
        }
    }

    public static class SkuBean {

        private List<AttrsBean> attrs;
        private List<PricesBean> prices;

        public List<AttrsBean> getAttrs() {
            return attrs;
        }

        public List<PricesBean> getPrices() {
            return prices;
        }

        /**
         * One spec group, for example a colour, with its selectable values in child.
         */
        public static class AttrsBean {

            private String name;
            private List<ChildBean> child;

            public String getName() {
                return name;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public static class ChildBean {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }

        public static class PricesBean {

            private int id;
            private String key; //规格组合
            private String price;
            private String image;
            /**
             * The minimum is stored per combination, so two combinations of the same product can
             * require different minimum quantities.
             */
            private int min_num; //起购数量

            public int getId() {
                return id;
            }

            public String getKey() {
                return key;
            }

            public String getPrice() {
                return price;
            }

            public String getImage() {
                return image;
            }

            public int getMin_num() {
                return min_num;
            }
        }
    }
}
