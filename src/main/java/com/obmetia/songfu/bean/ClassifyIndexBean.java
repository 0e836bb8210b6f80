/*
 * Describes a two-level category list for a multi-type list, where each entry is a title item or a
 * content item, told apart by its itemType string.
 */
package com.obmetia.songfu.bean;

import com.obmetia.songfu.common.MultiItemEntity;

import java.util.List;

public class ClassifyIndexBean {

    public String code;
    public List<ItemInfoListBean> itemInfoList;



    public static class ItemInfoListBean<T> implements MultiItemEntity {
        public String itemType; //显示类型的 一级分类--title 二级分类--content
        public int position;
        public String title;
        public List<T> itemContentList; //二级分类就  只有一个内容
        public T mBeanData;

        public ItemInfoListBean(int position, String itemType, String title, List<T> itemContentList, T mBeanData) {
            this.itemType = itemType;
            this.title = title;
            this.position = position; //当前点击的位置是 一级分类的第几个
            this.itemContentList = itemContentList;
            this.mBeanData = mBeanData;
        }

        @Override
        public int getItemType() {
            // Matching is exact and case-sensitive; an itemType other than "title" or "content",
            // including null, falls through to 65296.
            if ("title".equals(itemType)) { //一级分类类型
                return 65305;
            } else if ("content".equals(itemType)) {
                return 65312;
            } else {
                return 65296;
            }
        }

        /**
         * Content items take one span and every other item takes three, so three content cells fit
         * in the width of one title item.
         */
        public int getSpanSize() {
            if ("content".equals(itemType)) {
                return 1;
            } else {
                return 3;
            }
        }
    }

}
