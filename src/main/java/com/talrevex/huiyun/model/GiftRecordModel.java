/*
 * Serializable wrapper around a list of GiftPackageNew entries under package_info; serializing it
 * requires those entries to be Serializable too.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;
import java.util.List;

public class GiftRecordModel implements Serializable {

    private List<GiftPackageNew>package_info;

    public List<GiftPackageNew> getPackage_info() {
        return package_info;
    }

    public void setPackage_info(List<GiftPackageNew> package_info) {
        this.package_info = package_info;
    }
}
