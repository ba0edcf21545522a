/*
 * Holds one shop's code, name and phone. A public isCheck flag marks whether the shop is selected.
 */
package com.talrevex.huiyun.model;

public class ShopsBean {

    public boolean isCheck;
    private String shop_code;
    private String shop_name;
    private String tel;

    public String getShop_code() {
        return shop_code;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getTel() {
        return tel;
    }
}
