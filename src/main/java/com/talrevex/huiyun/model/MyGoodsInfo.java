/*
 * A name-value pair, with a helper that turns a MessageInfoBModel into four labelled pairs.
 */
package com.talrevex.huiyun.model;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsInfo {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Adds the pairs in a fixed order: supplier number, order number, delivery deadline, ordering
     * store. The date keeps only its first 10 characters, so "YYYY-MM-DD hh:mm" gives
     * "YYYY-MM-DD". getSdate must return at least 10 characters and getShopnm must be non-null, or
     * substring or trim throws.
     */
    public List<MyGoodsInfo> addData(MessageInfoBModel messageInfoModel) {
        List<MyGoodsInfo> myGoodsInfos = new ArrayList<>();
        myGoodsInfos.add(setModel("供应商编号", String.valueOf(messageInfoModel.getSpercode())));
        myGoodsInfos.add(setModel("订单编号", String.valueOf(messageInfoModel.getOrdercode())));
        myGoodsInfos.add(setModel("送货有效截至日", String.valueOf(messageInfoModel.getSdate().substring(0,10))));
        myGoodsInfos.add(setModel("订货门店", String.valueOf(messageInfoModel.getShopnm().trim())));
        return myGoodsInfos;
    }
    public MyGoodsInfo setModel(String name, String value){
        MyGoodsInfo myGoodsInfo = new MyGoodsInfo();
        myGoodsInfo.setName(name);
        myGoodsInfo.setValue(value);
        return myGoodsInfo;
    }
}
