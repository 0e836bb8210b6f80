/*
 * Describes entries of a multi-type list where the caller supplies the numeric item type directly.
 * getItemType returns that number unchanged, and every entry reports a span of four whatever its
 * type.
 */
package com.obmetia.songfu.bean;

import com.obmetia.songfu.common.MultiItemEntity;

import java.util.List;

public class CommonIndexBean {

    public String code;
    public List<ItemInfoListBean> itemInfoList;

    public static class ItemInfoListBean<T> implements MultiItemEntity {

        public int itemType;
        public String title;
        public T mBeanData;
        public int position; //第几行
        /**
         * Holds the entry's content items; the entry's own bean is kept separately in mBeanData.
         */
        public List<T> itemContentList;

        public ItemInfoListBean(int itemType, int position, String title, List<T> itemContentList, T mBeanData) {
            this.itemType = itemType;
            this.title = title;
            this.position = position;

            this.itemContentList = itemContentList;
            this.mBeanData = mBeanData;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public int getSpanSize() {
            //一行中占用的宽度
            return 4;
        }
    }


}
