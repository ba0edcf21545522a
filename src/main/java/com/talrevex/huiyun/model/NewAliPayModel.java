/*
 * Pairs an order_sn with a nested SDK object whose only value is orderString.
 */
package com.talrevex.huiyun.model;

public class NewAliPayModel {

    private String order_sn;
    private NewAliPayModel.SDKModel sdk;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public NewAliPayModel.SDKModel getSdk() {
        return sdk;
    }

    public void setSdk(NewAliPayModel.SDKModel sdk) {
        this.sdk = sdk;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing NewAliPayModel
     * and needs one in order to be created.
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
