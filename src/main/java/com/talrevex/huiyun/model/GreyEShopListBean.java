/*
 * Describes one shop entry as a mutable bean: its contact, receiving method, mail-range status and
 * address id, name, serial and the list of goods it holds. The accessors pass values and the list
 * reference straight through, without copying or checks.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class GreyEShopListBean {

    private String e_shop_phone;
    private String receiving_method;

    /**
     * Public and without a getter or setter, unlike the other fields, so callers read and assign
     * it directly; any field-based mapping uses this exact spelling.
     */
    public String remarkMessgae;

    /**
     * Stored as a String rather than a boolean, so callers must compare its text.
     */
    private String e_shop_is_in_mail_range;
    private String e_shop_mail_range_address_id;
    private String e_shop_name;
    private String e_shop_sn;
    private List<GoodsListBeanX> goods_list;

    public String getE_shop_phone() {
        return e_shop_phone;
    }

    public void setE_shop_phone(String e_shop_phone) {
        this.e_shop_phone = e_shop_phone;
    }

    public String getReceiving_method() {
        return receiving_method;
    }

    public void setReceiving_method(String receiving_method) {
        this.receiving_method = receiving_method;
    }

    public String getE_shop_is_in_mail_range() {
        return e_shop_is_in_mail_range;
    }

    public void setE_shop_is_in_mail_range(String e_shop_is_in_mail_range) {
        this.e_shop_is_in_mail_range = e_shop_is_in_mail_range;
    }

    public String getE_shop_mail_range_address_id() {
        return e_shop_mail_range_address_id;
    }

    public void setE_shop_mail_range_address_id(String e_shop_mail_range_address_id) {
        this.e_shop_mail_range_address_id = e_shop_mail_range_address_id;
    }

    public String getE_shop_name() {
        return e_shop_name;
    }

    public void setE_shop_name(String e_shop_name) {
        this.e_shop_name = e_shop_name;
    }

    public String getE_shop_sn() {
        return e_shop_sn;
    }

    public void setE_shop_sn(String e_shop_sn) {
        this.e_shop_sn = e_shop_sn;
    }

    public List<GoodsListBeanX> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBeanX> goods_list) {
        this.goods_list = goods_list;
    }
}
