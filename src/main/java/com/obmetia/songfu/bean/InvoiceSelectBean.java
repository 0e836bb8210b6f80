/*
 * Lists orders that can be invoiced, each with id, trade number, amount, goods count, creation
 * time and its goods. Each goods entry carries a name, an image and a SKU with spec names, price
 * and quantity. Inside this file, the name GoodsBean refers to the nested class, not to the
 * top-level com.obmetia.songfu.bean.GoodsBean, which is Serializable.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 可开发票的订单列表。
 */
public class InvoiceSelectBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private int id;
        private String trade_no;
        private String amount;
        /**
         * goods_num is stored separately from the goods list, so nothing here keeps it equal to
         * goods.size().
         */
        private int goods_num;
        private String created_at;
        private List<GoodsBean> goods;

        public int getId() {
            return id;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public String getAmount() {
            return amount;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {

            private String name;
            private String image;
            private SkuBean sku;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public SkuBean getSku() {
                return sku;
            }

            /**
             * Same fields as GoodsBean.SkuBean, but not Serializable.
             */
            public static class SkuBean {

                private List<String> key_name;
                private String price;
                private int num;

                public List<String> getKey_name() {
                    return key_name;
                }

                public String getPrice() {
                    return price;
                }

                public int getNum() {
                    return num;
                }
            }
        }
    }
}
