/*
 * Lists issued invoices. Each item has a numeric status plus its display text in status_str, an
 * amount string, the invoice file address and a creation time, all read-only.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 发票列表。
 */
public class InvoiceListBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        /**
         * The same state is held twice: once as an int code and once as text in status_str.
         */
        private int status;
        private String status_str;
        private String amount;
        private String file; //发票文件地址
        private String created_at;

        public int getStatus() {
            return status;
        }

        public String getStatus_str() {
            return status_str;
        }

        public String getAmount() {
            return amount;
        }

        public String getFile() {
            return file;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
