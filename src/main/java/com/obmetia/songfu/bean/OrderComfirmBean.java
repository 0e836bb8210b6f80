/*
 * Holds the order confirmation data: the delivery address, goods grouped by shop, the payable
 * amount, and the points and membership deductions. Each ItemsBean is one shop with its list of
 * lines. Each line holds a goods summary, the chosen SKU's spec names and price, and a quantity.
 * All money values are strings, and AddressBean is the only part with setters.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 确认订单：收货地址、按店铺分组的商品和金额。
 */
public class OrderComfirmBean {

    private AddressBean address;
    private List<ItemsBean> items;
    /**
     * Nothing here is computed: amount, score_deduct and vip_deduct arrive as separate strings and
     * are not combined in this class.
     */
    private String amount; //应付金额
    private String score_deduct; //积分抵扣
    private String score_rate_str; //积分抵扣说明
    private String vip_deduct; //会员优惠

    public AddressBean getAddress() {
        return address;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getAmount() {
        return amount;
    }

    public String getScore_deduct() {
        return score_deduct;
    }

    public String getScore_rate_str() {
        return score_rate_str;
    }

    public String getVip_deduct() {
        return vip_deduct;
    }

    public static class AddressBean {

        private int id;
        private String name;
        private String mobile;
        private String address;
        private String detail;

        public int getId() {
            return id;
        }

        /**
         * The address setters work field by field; setting only some of them leaves a mix of old
         * and new address data.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    public static class ItemsBean {

        private ShopBean shop;
        private List<ListBean> list;

        public ShopBean getShop() {
            return shop;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private GoodsBean goods;
            private SkuBean sku;
            /**
             * The quantity sits on the line rather than in SkuBean, unlike GoodsBean.SkuBean,
             * where num is part of the SKU.
             */
            private int num;

            public GoodsBean getGoods() {
                return goods;
            }

            public SkuBean getSku() {
                return sku;
            }

            public int getNum() {
                return num;
            }

            /**
             * This nested GoodsBean has only a name, brand and image, and is a different type from
             * the top-level GoodsBean.
             */
            public static class GoodsBean {

                private String name;
                private String brand;
                private String image;

                public String getName() {
                    return name;
                }

                public String getBrand() {
                    return brand;
                }

                public String getImage() {
                    return image;
                }
            }

            /**
             * This SkuBean has no quantity field; the quantity is held on ListBean instead.
             */
            public static class SkuBean {

                private List<String> key_name;
                private String price;

                public List<String> getKey_name() {
                    return key_name;
                }

                public String getPrice() {
                    return price;
                }
            }
        }

        /**
         * The shop for one group; every line in the matching list belongs to it.
         */
        public static class ShopBean {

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
}
