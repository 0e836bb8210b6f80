/*
 * Describes home page entries for a multi-type list, each tagged with a string itemType.
 * getItemType turns that string into a numeric view type, and getSpanSize turns it into the width
 * the entry takes. A new type string gets view type 65296 and a span of four unless it is added to
 * both methods below.
 */
package com.obmetia.songfu.bean;

import com.obmetia.songfu.common.MultiItemEntity;

import java.util.List;

public class HomeIndexBean {

    public String code;
    public List<ItemInfoListBean> itemInfoList;

    public static class ItemInfoListBean<T> implements MultiItemEntity {

        public String itemType;
        public String title;
        public T mBeanData;
        public List<T> itemContentList;

        public ItemInfoListBean(String itemType, String title, List<T> itemContentList, T mBeanData) {
            this.itemType = itemType;
            this.title = title;
            this.itemContentList = itemContentList;
            this.mBeanData = mBeanData;
        }

        @Override
        public int getItemType() {
            // Matching is exact and case-sensitive; "type_Title", any unlisted string and null all
            // map to 65296.
            if ("topBanner".equals(itemType)) { //轮播图
                return 65281;
            } else if ("iconList".equals(itemType)) {//图标
                return 65282;
            } else if ("newUser".equals(itemType)) { //新手专享
                return 65283;
            } else if ("jdBulletin".equals(itemType)) {//公告
                return 65284;
            } else if ("cardBanner".equals(itemType)) {//轮播卡片
                return 65285;
            } else if ("shopsTitle".equals(itemType)) { //--------店铺标题
                return 65286;
            } else if ("shopsList".equals(itemType)) { //店铺列表
                return 65287;
            } else if ("goodsTitle".equals(itemType)) { //------- 商品标题
                return 65288;
            } else if ("goodsList".equals(itemType)) { //商品列表
                return 65289;
            } else if ("server_icon".equals(itemType)) {
                return 65328;
            } else if ("server_center".equals(itemType)) {
                return 65329;
            } else if ("goodImageList".equals(itemType)) {
                return 65330;
            } else if ("type_Title".equals(itemType)) {
                return 65296;
            } else {
                return 65296;
            }
        }

        /**
         * goodsList and goodImageList items take two spans, half the four taken by every other
         * type, so two of them sit side by side where one other entry would fill the width.
         */
        public int getSpanSize() {
            //一行中占用的宽度
            if ("goodsList".equals(itemType)) {
                return 2;
            } else if ("goodImageList".equals(itemType)) {
                return 2;
            } else {
                return 4;
            }
        }
    }

}
