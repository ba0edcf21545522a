/*
 * Holds an order id and a nested sdk object whose single field carries an order string.
 */
package com.talrevex.huiyun.model;

public class AliPayModel {

    private String order_id;
    private SDKModel sdk;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public SDKModel getSdk() {
        return sdk;
    }

    public void setSdk(SDKModel sdk) {
        this.sdk = sdk;
    }

    /**
     * As a non-static inner class, each SDKModel instance needs an enclosing AliPayModel instance
     * to be created.
     */
    public class SDKModel {

        private String orderString;

        public String getOrderString() {
            return orderString;
        }

        public void setOrderString(String orderString) {
            this.orderString = orderString;
        }
    }
}
