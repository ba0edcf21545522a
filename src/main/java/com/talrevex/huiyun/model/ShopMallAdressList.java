/*
 * Holds one address with its id, contact name, phone and address text. is_default is an int rather
 * than a boolean, so callers compare it as a number.
 */
package com.talrevex.huiyun.model;

public class ShopMallAdressList {

    private int address_id;
    private String name;
    private String tel;
    private String address;
    private int is_default;

    public int getAddress_id() {
        return address_id;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public int getIs_default() {
        return is_default;
    }
}
