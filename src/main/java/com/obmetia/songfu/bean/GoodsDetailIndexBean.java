/*
 * Describes entries of a multi-type goods detail list. Each entry carries a numeric item type
 * chosen by the caller, an optional title, a content list and a single bean of type T. getItemType
 * returns the number it was given, with no mapping.
 */
package com.obmetia.songfu.bean;

import com.obmetia.songfu.common.MultiItemEntity;

import java.util.List;

public class GoodsDetailIndexBean {

    public String code;
    public List<ItemInfoListBean> itemInfoList;

    public static class ItemInfoListBean<T> implements MultiItemEntity {

        public int itemType;
        public String title;
        public T mBeanData;
        public List<T> itemContentList;

        public ItemInfoListBean(int itemType, String title, List<T> itemContentList, T mBeanData) {
            this.itemType = itemType;
            this.title = title;
            this.itemContentList = itemContentList;
            this.mBeanData = mBeanData;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public int getSpanSize() {
            if ("goodsList".equals(itemType)) {
                return 2;
            } else {
                return 4;
            }
        }
    }
}
