/*
 * Wraps one county_list of CountyListBean entries behind a getter and setter; the list is null
 * until set.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class CountyModel {

    private List<CountyListBean> county_list;

    public List<CountyListBean> getCounty_list() {
        return county_list;
    }

    public void setCounty_list(List<CountyListBean> county_list) {
        this.county_list = county_list;
    }
}
