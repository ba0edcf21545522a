/*
 * One shop's slice of a checkout request: a shop serial, a message string and that shop's
 * SendPayGoodsList items, nested inside SendPayConfirmModel.e_shop_list.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;
import java.util.List;

public class SendPayEShopList implements Serializable {
    private String e_shop_sn;
    /**
     * Stored as given, so adding to the returned list changes this shop's entry directly.
     */
    private List<SendPayGoodsList> goods_list;
    private String message;

    public String getE_shop_sn() {
        return e_shop_sn;
    }

    public void setE_shop_sn(String e_shop_sn) {
        this.e_shop_sn = e_shop_sn;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<SendPayGoodsList> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<SendPayGoodsList> goods_list) {
        this.goods_list = goods_list;
    }
}
