/*
 * Serializable holder for county_list, a list of StoreCountyListBean entries; in the sample each
 * entry carries city and county names plus a county code given as quoted text.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;
import java.util.List;

public class StoresListModel implements Serializable {

    /**
     * county_list : [{"city_name":"围场满族蒙古族自治县","county_code":"410523","county_name":"围场满族蒙古族自治县"}]
     */

    private List<StoreCountyListBean> county_list;
    public List<StoreCountyListBean> getCounty_list() {
        return county_list;
    }

    public void setCounty_list(List<StoreCountyListBean> county_list) {
        this.county_list = county_list;
    }


}
