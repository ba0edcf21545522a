/*
 * Holds one shop's image, name, address and phone. It is Serializable, so a StoreCountyListBean
 * holding a list of these can be serialized as a whole.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class ShopListBean implements Serializable {

    private String img;
    private String shop_name;
    private String address;
    private String tel;

    public String getImg() {
        return img;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }
}
