package com.talrevex.huiyun.model;

public class NewWXPayModel {

    private SDKModel sdk;

    public SDKModel getSdk() {
        return sdk;
    }

    /** The same fields as WXPayModel's; a type of its own, as the pay screens overload on it. */
    public static class SDKModel extends WXPayModel.SDKModel {
    }
}
