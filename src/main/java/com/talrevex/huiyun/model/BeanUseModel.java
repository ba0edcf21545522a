/*
 * Wraps one list of BeanUserRecordList entries behind a getter and setter; the list is null until
 * set.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class BeanUseModel {


    private List<BeanUserRecordList> list;

    public List<BeanUserRecordList> getList() {
        return list;
    }

    public void setList(List<BeanUserRecordList> list) {
        this.list = list;
    }
}
