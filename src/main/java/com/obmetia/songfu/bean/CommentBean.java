/*
 * Holds one page of product reviews as CommentItemBean entries, plus meta, whose total counts
 * every review rather than only the size of this page.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 商品评价，一页记录。
 */
public class CommentBean {

    private List<CommentItemBean> items;
    private MetaBean meta;

    public List<CommentItemBean> getItems() {
        return items;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public static class MetaBean {

        private int total; //评价总数

        public int getTotal() {
            return total;
        }
    }
}
