/*
 * Holds one listed product's spu number, name and image. The price is kept as text, so it must be
 * parsed before any arithmetic.
 */
package com.talrevex.huiyun.model;

public class ShopMallBusicGoodsList {

    private String spu_sn;
    private String spu_name;
    private String spu_img;
    private String price;

    public String getSpu_sn() {
        return spu_sn;
    }

    public String getSpu_name() {
        return spu_name;
    }

    public String getSpu_img() {
        return spu_img;
    }

    public String getPrice() {
        return price;
    }
}
