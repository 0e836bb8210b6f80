/*
 * Flattens one order into a list row: the shop, one goods entry, the goods count, and the order's
 * id, status, trade number, time and amount, all set through the constructor. Only status has a
 * setter, so a row's state can change in place without rebuilding the row.
 */
package com.obmetia.songfu.bean;

/**
 * 订单列表中的一行：一个订单的店铺、首件商品、商品数和订单信息。
 */
public class OrderListShowBean {

    private OrderListBean.ItemsBean.ShopBean shop; //店铺
    private GoodsBean goodsBean; //显示的商品
    /**
     * The count is passed in separately, so it need not match anything derived from goodsBean.
     */
    private int goodsCount; //商品数量
    private int orderId;
    private int status;
    private String trade_no;
    private String created_at;
    private String amount;

    /**
     * Argument order matters: trade_no, created_at and amount are all strings, so passing them in
     * the wrong order still compiles but shows wrong values.
     */
    public OrderListShowBean(OrderListBean.ItemsBean.ShopBean shop, GoodsBean goodsBean, int goodsCount, int orderId, int status, String trade_no, String created_at, String amount) {
        this.shop = shop;
        this.goodsBean = goodsBean;
        this.goodsCount = goodsCount;
        this.orderId = orderId;
        this.status = status;
        this.trade_no = trade_no;
        this.created_at = created_at;
        this.amount = amount;
    }

    public OrderListBean.ItemsBean.ShopBean getShop() {
        return shop;
    }

    public GoodsBean getGoodsBean() {
        return goodsBean;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getAmount() {
        return amount;
    }
}
