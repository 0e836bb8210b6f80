/*
 * Holds one shopping-cart row for display: a shop bean, a goods bean, two independent selection
 * flags and a quantity, all changed through plain setters. Nothing here ties the shop flag to the
 * goods flag or checks the count, so callers must keep them consistent and in range.
 */
package com.obmetia.songfu.bean;

public class BuyCartShowBean {
    private ShopCartListBean.ItemsBean.ShopBean shop; //店铺
    private ShopCartListBean.ItemsBean.GoodsBean GoodsBean; //商品形容
    private boolean isCheck; //当前商品是否选中
    private boolean isShopCheck; //当前店铺是否选中
    private int goodsCount; //商品数量

    public BuyCartShowBean(ShopCartListBean.ItemsBean.ShopBean shop, ShopCartListBean.ItemsBean.GoodsBean goodsBean, boolean isCheck, boolean isShopCheck, int goodsCount) {
        this.shop = shop;
        // The field GoodsBean differs in case from the parameter goodsBean, so this assignment
        // needs no this. prefix.
        GoodsBean = goodsBean;
        this.isCheck = isCheck;
        this.isShopCheck = isShopCheck;
        this.goodsCount = goodsCount;
    }

    public ShopCartListBean.ItemsBean.ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopCartListBean.ItemsBean.ShopBean shop) {
        this.shop = shop;
    }

    public ShopCartListBean.ItemsBean.GoodsBean getGoodsBean() {
        return GoodsBean;
    }

    public void setGoodsBean(ShopCartListBean.ItemsBean.GoodsBean goodsBean) {
        GoodsBean = goodsBean;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public boolean isShopCheck() {
        return isShopCheck;
    }

    public void setShopCheck(boolean shopCheck) {
        isShopCheck = shopCheck;
    }
}
