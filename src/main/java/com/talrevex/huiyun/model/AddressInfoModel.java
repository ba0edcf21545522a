/*
 * Read-only holder for a name, tel, detail text and county_id; an unassigned county_id reads as 0.
 */
package com.talrevex.huiyun.model;

public class AddressInfoModel {

    private String name;
    private String tel;
    private String detail;
    private int county_id;

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getDetail() {
        return detail;
    }

    public int getCounty_id() {
        return county_id;
    }
}
