/*
 * Holds one order-confirmation row for display, pairing a shop bean with one goods list bean, two
 * independent selection flags and a quantity. Each setter changes one value on its own, so nothing
 * keeps the shop flag consistent with its goods or keeps the count positive; callers must do that.
 */
package com.obmetia.songfu.bean;

public class OrderShowBean {
    private OrderComfirmBean.ItemsBean.ShopBean shop; //店铺
    private OrderComfirmBean.ItemsBean.ListBean GoodsBean; //商品形容
    private boolean isCheck; //当前商品是否选中
    private boolean isShopCheck; //当前店铺是否选中
    private int goodsCount; //商品数量

    public OrderShowBean(OrderComfirmBean.ItemsBean.ShopBean shop, OrderComfirmBean.ItemsBean.ListBean goodsBean, boolean isCheck, boolean isShopCheck, int goodsCount) {
        this.shop = shop;
        // Assigns the field GoodsBean, whose capitalised name differs from the parameter
        // goodsBean, so no this. prefix is needed.
        GoodsBean = goodsBean;
        this.isCheck = isCheck;
        this.isShopCheck = isShopCheck;
        this.goodsCount = goodsCount;
    }

    public OrderComfirmBean.ItemsBean.ShopBean getShop() {
        return shop;
    }

    public void setShop(OrderComfirmBean.ItemsBean.ShopBean shop) {
        this.shop = shop;
    }

    public OrderComfirmBean.ItemsBean.ListBean getGoodsBean() {
        return GoodsBean;
    }

    public void setGoodsBean(OrderComfirmBean.ItemsBean.ListBean goodsBean) {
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
