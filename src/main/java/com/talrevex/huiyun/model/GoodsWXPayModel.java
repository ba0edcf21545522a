package com.talrevex.huiyun.model;

public class GoodsWXPayModel {

    private String order_sn;
    private SDKModel sdk;

    public String getOrder_sn() {
        return order_sn;
    }

    public SDKModel getSdk() {
        return sdk;
    }

    /** The same fields as WXPayModel's; a type of its own, as the pay screens overload on it. */
    public static class SDKModel extends WXPayModel.SDKModel {
    }
}
