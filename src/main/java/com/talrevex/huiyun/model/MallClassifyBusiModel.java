/*
 * An e_shop_sn code with an icon and a display name, all strings and read-only here.
 */
package com.talrevex.huiyun.model;

public class MallClassifyBusiModel {

    private String e_shop_sn;
    private String icon;
    private String name;

    public String getE_shop_sn() {
        return e_shop_sn;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
