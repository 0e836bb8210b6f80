/*
 * Holds one order-detail row for display: a shop, a goods bean, two selection flags and a
 * quantity, all changed through setters with no checks. It is Serializable, so writing it out
 * succeeds only if OrderDetailBean.ShopBean and GoodsBean are serializable too.
 */
package com.obmetia.songfu.bean;

import java.io.Serializable;

public class OrderDetailShowBean implements Serializable {

    private OrderDetailBean.ShopBean shop; //店铺
    /**
     * The field is named GoodsBean like its type; Java tells them apart by context, so GoodsBean
     * in type positions below still means the class.
     */
    private GoodsBean GoodsBean; //商品形容
    private boolean isCheck; //当前商品是否选中
    private boolean isShopCheck; //当前店铺是否选中
    private int goodsCount; //商品数量

    public OrderDetailShowBean(OrderDetailBean.ShopBean shop, GoodsBean goodsBean, boolean isCheck, boolean isShopCheck, int goodsCount) {
        this.shop = shop;
        GoodsBean = goodsBean;
        this.isCheck = isCheck;
        this.isShopCheck = isShopCheck;
        this.goodsCount = goodsCount;
    }

    public OrderDetailBean.ShopBean getShop() {
        return shop;
    }

    public void setShop(OrderDetailBean.ShopBean shop) {
        this.shop = shop;
    }

    public GoodsBean getGoodsBean() {
        return GoodsBean;
    }

    public void setGoodsBean(GoodsBean goodsBean) {
        GoodsBean = goodsBean;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isShopCheck() {
        return isShopCheck;
    }

    public void setShopCheck(boolean shopCheck) {
        isShopCheck = shopCheck;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }
}
