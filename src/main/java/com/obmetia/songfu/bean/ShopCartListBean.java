/*
 * Cart contents grouped by shop. Each group pairs one ShopBean with its list of goods entries, and
 * each entry holds a quantity, the product info and the chosen spec. Only num has a setter, so
 * quantity is the one value callers can change in place; everything else is read as stored. The
 * price comes as a string from the spec, so a line total needs parsing first: for example, price
 * "12.50" with num 3 gives 37.50. Lists have no initializers and may be null.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 购物车：按店铺分组的商品。
 */
public class ShopCartListBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private ShopBean shop;
        private List<GoodsBean> goods;

        public ShopBean getShop() {
            return shop;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {

            /**
             * Changing it here updates only this object; no total or other field is recalculated.
             */
            private int num; //数量
            private InfoBean info; //商品
            private SkuBean sku; //规格

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public InfoBean getInfo() {
                return info;
            }

            public SkuBean getSku() {
                return sku;
            }

            public static class InfoBean {

                /**
                 * Product id. It is distinct from SkuBean.id and ShopBean.id, which identify the
                 * spec and the shop.
                 */
                private int id;
                private String name;
                private String brand;
                private String image;
                private int is_purchase;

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

                public int getIs_purchase() {
                    return is_purchase;
                }
            }

            public static class SkuBean {

                /**
                 * Spec id, separate from the product id in InfoBean. Two goods entries may share a
                 * product id and still differ by this id.
                 */
                private int id;
                /**
                 * List of name strings for the chosen spec. It may be null, like the other lists,
                 * since nothing initializes it.
                 */
                private List<String> key_name;
                private String price;

                public int getId() {
                    return id;
                }

                public List<String> getKey_name() {
                    return key_name;
                }

                public String getPrice() {
                    return price;
                }
            }
        }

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
