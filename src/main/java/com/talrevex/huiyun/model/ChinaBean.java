/*
 * A county name with its list of ShopsBean entries, plus a public isExplan flag that, unlike the
 * private fields, any caller may set directly.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class ChinaBean {

    public boolean isExplan;
    private String county_name;
    private List<ShopsBean> shops;

    public String getCounty_name() {
        return county_name;
    }

    public List<ShopsBean> getShops() {
        return shops;
    }
}
