/*
 * One page of search results that reuses HotGoodsBean for each item. meta.total is a String,
 * unlike the int totals of other list beans, so numeric use needs parsing.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 商品搜索结果，一页记录。
 */
public class SearchBean {

    private List<HotGoodsBean> items;
    private MetaBean meta;

    public List<HotGoodsBean> getItems() {
        return items;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public static class MetaBean {

        private String total; //商品总数

        public String getTotal() {
            return total;
        }
    }
}
