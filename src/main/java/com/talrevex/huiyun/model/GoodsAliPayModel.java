/*
 * Pairs an order number with a nested SDKModel carrying orderString; reading
 * getSdk().getOrderString() needs sdk to be non-null.
 */
package com.talrevex.huiyun.model;

public class GoodsAliPayModel {

    private String order_sn;
    private SDKModel sdk;

    public String getOrder_sn() {
        return order_sn;
    }

    public SDKModel getSdk() {
        return sdk;
    }

    public static class SDKModel {

        private String orderString;

        public String getOrderString() {
            return orderString;
        }
    }
}
