/*
 * One page of withdrawal records. Each record holds an amount string, a ready-made status text, a
 * time, and the target account with bank, holder name and number. Because status_str is already
 * text, display code needs no status-code mapping.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 提现记录，一页记录。
 */
public class WithdrawDetailBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String money;
        private String status_str;
        private String created_at;
        private AccountBean account;

        public String getMoney() {
            return money;
        }

        public String getStatus_str() {
            return status_str;
        }

        public String getCreated_at() {
            return created_at;
        }

        public AccountBean getAccount() {
            return account;
        }

        public static class AccountBean {

            private String bank;
            private String name;
            /**
             * The account number is a String, so leading zeros and long digit runs stay intact.
             */
            private String number;

            public String getBank() {
                return bank;
            }

            public String getName() {
                return name;
            }

            public String getNumber() {
                return number;
            }
        }
    }
}
