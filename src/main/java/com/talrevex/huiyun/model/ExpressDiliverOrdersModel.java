/*
 * Holds one delivery order: the shop name, the order number, an int state and its list of goods.
 * Accessors store and return values as given, with no checks.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class ExpressDiliverOrdersModel {
    private String e_shop_name;
    private String mail_order_sn;
    /**
     * An int that defaults to 0 when unset. The meaning of each value is not defined in this
     * class.
     */
    private int state;
    private List<ExpressDiliverGoodsList> goods_list;

    public String getE_shop_name() {
        return e_shop_name;
    }

    public void setE_shop_name(String e_shop_name) {
        this.e_shop_name = e_shop_name;
    }

    public String getMail_order_sn() {
        return mail_order_sn;
    }

    public void setMail_order_sn(String mail_order_sn) {
        this.mail_order_sn = mail_order_sn;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<ExpressDiliverGoodsList> getGoods_list() {
        return goods_list;
    }

    /**
     * Stores the caller's list itself, so changes to that list are seen through getGoods_list.
     */
    public void setGoods_list(List<ExpressDiliverGoodsList> goods_list) {
        this.goods_list = goods_list;
    }
}
