/*
 * Read-only holder for one record: desc, crate_time kept as a String, and an int count.
 */
package com.talrevex.huiyun.model;

public class BeanUserRecordList {

    private String desc;
    private String crate_time;
    private int count;

    public String getDesc() {
        return desc;
    }

    public String getCrate_time() {
        return crate_time;
    }

    public int getCount() {
        return count;
    }
}
