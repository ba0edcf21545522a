/*
 * Groups one shop's part of an order: the shop name and serial number, the mail order serial
 * number, and the goods bought from that shop. WaitPayOrdersInfoModel holds a list of these in
 * mail_order_list.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class WaitPayBusicList {

    private String e_shop_name;
    private String e_shop_sn;
    private String mail_order_sn;
    /**
     * Can be null until setGoods_order_list is called, so readers should check it before
     * iterating.
     */
    private List<ExpressOrdersInfoGoodsList> goods_order_list;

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

    public String getMail_order_sn() {
        return mail_order_sn;
    }

    public void setMail_order_sn(String mail_order_sn) {
        this.mail_order_sn = mail_order_sn;
    }

    public List<ExpressOrdersInfoGoodsList> getGoods_order_list() {
        return goods_order_list;
    }

    public void setGoods_order_list(List<ExpressOrdersInfoGoodsList> goods_order_list) {
        this.goods_order_list = goods_order_list;
    }
}
