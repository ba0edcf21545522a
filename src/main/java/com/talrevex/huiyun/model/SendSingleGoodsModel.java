/*
 * Holds one goods item for a shop: shop code and name, goods name, start and end dates as text,
 * quantity, bean amount and price text. It is read-only and Serializable.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class SendSingleGoodsModel implements Serializable {

    private String shopCode;
    private String shopName;
    private String goodsName;
    /**
     * The fields getStartDate and getEndDate produce the getters getGetStartDate and
     * getGetEndDate.
     */
    private String getStartDate;
    private String getEndDate;
    private int goodsNum;
    private int goodsBean;
    private String goodsPrice;

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGetStartDate() {
        return getStartDate;
    }

    public String getGetEndDate() {
        return getEndDate;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public int getGoodsBean() {
        return goodsBean;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }
}
