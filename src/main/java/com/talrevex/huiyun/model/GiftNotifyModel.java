/*
 * Holds package_list as a list of plain Object, so its entries carry no declared type.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class GiftNotifyModel {

    private List<Object> package_list;

    public List<Object> getPackage_list() {
        return package_list;
    }
}
