/*
 * Wraps a result as errcode and errmsg plus a nested DataBean. errcode and errmsg carry the
 * outcome, and data carries the card details.
 */
package com.talrevex.huiyun.model;

public class ShopCardCodeResultModel {

    private int errcode;
    private String errmsg;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean keeps every value as a string, including balance and pay_money. Amounts must
     * therefore be parsed before any arithmetic, for example with BaseUtil.stringChangeDouble,
     * which returns 0 for unreadable text.
     */
    public static class DataBean {

        private String flag;
        private String balance;
        private String card_no;
        private String checkda;
        private String cipher_text;
        private String pay_money;
        private String merchant_name;

        public String getFlag() {
            return flag;
        }

        public String getBalance() {
            return balance;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getCheckda() {
            return checkda;
        }

        public String getCipher_text() {
            return cipher_text;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getMerchant_name() {
            return merchant_name;
        }
    }
}
