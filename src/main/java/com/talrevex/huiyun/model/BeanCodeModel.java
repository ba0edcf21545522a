/*
 * Mirrors a response with errcode, errmsg and a nested data holder.
 */
package com.talrevex.huiyun.model;

public class BeanCodeModel {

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
     * DataBean carries pay_value and balance as floats, so values read from it are subject to
     * float rounding.
     */
    public static class DataBean {

        private float pay_value;
        private float balance;

        public float getPay_value() {
            return pay_value;
        }

        public float getBalance() {
            return balance;
        }
    }
}
