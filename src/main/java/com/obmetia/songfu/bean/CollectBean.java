/*
 * Models a favourites list as items, each wrapping one goods record with id, name, image and
 * price. Nothing here has a setter, so once built, the private fields can be changed only by
 * reflection.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 收藏列表。
 */
public class CollectBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private GoodsBean goods;

        public GoodsBean getGoods() {
            return goods;
        }

        public static class GoodsBean {

            private int id;
            private String name;
            private String image;
            /**
             * Price is kept as a string, so it must be parsed before any arithmetic.
             */
            private String price;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
