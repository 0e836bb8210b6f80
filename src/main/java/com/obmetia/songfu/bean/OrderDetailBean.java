/*
 * Holds one order's full details: identifiers, status code, money fields as strings, payment type,
 * remark, time, delivery address, shop, goods and logistics. Goods reuse the top-level
 * Serializable GoodsBean, and tracking steps reuse the Parcelable LogisticsItemBean. The tracking
 * list is declared as ArrayList, which matches Intent and Bundle methods that take an ArrayList of
 * Parcelables.
 */
package com.obmetia.songfu.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情。
 */
public class OrderDetailBean {

    private int id;
    private String trade_no; //订单号
    /**
     * status is a raw int code; its meaning is not defined in this class.
     */
    private int status;
    private String amount;
    private String discount_amount;
    private String score_deduct;
    private String pay_type;
    private String remark;
    private String created_at;
    private AddressBean address;
    private ShopBean shop;
    private List<GoodsBean> goods;
    private LogisticsBean logistics; //物流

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

    public String getDiscount_amount() {
        return discount_amount;
    }

    public String getScore_deduct() {
        return score_deduct;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreated_at() {
        return created_at;
    }

    public AddressBean getAddress() {
        return address;
    }

    public ShopBean getShop() {
        return shop;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public LogisticsBean getLogistics() {
        return logistics;
    }

    /**
     * Unlike OrderComfirmBean.AddressBean, this address has no id and no setters.
     */
    public static class AddressBean {

        private String name;
        private String mobile;
        private String address;
        private String detail;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getDetail() {
            return detail;
        }
    }

    public static class LogisticsBean {

        private String company; //物流公司
        private String no; //运单号
        private ArrayList<LogisticsItemBean> list;

        public String getCompany() {
            return company;
        }

        public String getNo() {
            return no;
        }

        public ArrayList<LogisticsItemBean> getList() {
            return list;
        }
    }

    public static class ShopBean {

        private int id;
        private String name;
        /**
         * The shop's account id, the same field carried by GoodsDetailBean.ShopBean.
         */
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
