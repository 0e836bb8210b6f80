/*
 * Lists orders, each with id, trade number, status code, amount, creation time, shop and goods
 * using the top-level GoodsBean. The nested ShopBean is also held directly by OrderListShowBean,
 * so both point to the same shop object.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 订单列表。
 */
public class OrderListBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private int id;
        private String trade_no;
        private int status;
        private String amount;
        private String created_at;
        private ShopBean shop;
        /**
         * An order may hold several goods; OrderListShowBean keeps only one of them plus a count.
         */
        private List<GoodsBean> goods;

        public int getId() {
            return id;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public int getStatus() {
            return status;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public ShopBean getShop() {
            return shop;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class ShopBean {

            private int id;
            private String name;
            private String accid;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAccid() {
                return accid;
            }
        }
    }
}
