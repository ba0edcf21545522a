/*
 * A single mutable good string with a getter and setter.
 */
package com.talrevex.huiyun.model;

public class PosterGoodsModel {

    private String good;

    public String getGood() {
        return good;
    }

    public void setGood(String good) {
        this.good = good;
    }
}
