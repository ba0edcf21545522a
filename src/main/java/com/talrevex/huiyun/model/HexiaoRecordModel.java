/*
 * A total string with a list of nested OrdersBean entries, each holding a card number, creation
 * time and amount. total is text and separate from the list, so nothing here derives it from the
 * amounts.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class HexiaoRecordModel {

    private String total;
    private List<OrdersBean> orders;

    public String getTotal() {
        return total;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public static class OrdersBean {

        private String card_no;
        private String create_time;
        private String amount;

        public String getCard_no() {
            return card_no;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAmount() {
            return amount;
        }
    }
}
