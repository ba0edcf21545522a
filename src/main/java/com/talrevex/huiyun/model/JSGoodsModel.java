/*
 * Describes one goods item: name, image, start and end dates as strings, goodsBean as an int,
 * goodsPrice as a double and a typeId. The getters getGetStartDate and getGetEndDate repeat "get"
 * because the field names already begin with it.
 */
package com.talrevex.huiyun.model;

public class JSGoodsModel {

    private String goodsName;
    private String goodsImg;
    private String getStartDate;
    private String getEndDate;
    private int goodsBean;
    private double goodsPrice;
    private int typeId;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGetStartDate() {
        return getStartDate;
    }

    public String getGetEndDate() {
        return getEndDate;
    }

    public int getGoodsBean() {
        return goodsBean;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public int getTypeId() {
        return typeId;
    }
}
