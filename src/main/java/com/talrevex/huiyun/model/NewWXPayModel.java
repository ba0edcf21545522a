package com.talrevex.huiyun.model;

import com.google.gson.annotations.SerializedName;

public class NewWXPayModel {

    private SDKModel sdk;

    public SDKModel getSdk() {
        return sdk;
    }

    public static class SDKModel {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        @SerializedName("package")
        private String packageX;
        private String paySign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPaySign() {
            return paySign;
        }
    }
}
