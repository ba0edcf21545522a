/*
 * Serializable holder of two InUseBean lists, in_use and is_used; when they are non-null, the list
 * objects themselves must be serializable for writing this object to succeed.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;
import java.util.List;

public class NewShopCardModel implements Serializable {

    private List<InUseBean> in_use;
    private List<InUseBean> is_used;

    public List<InUseBean> getIn_use() {
        return in_use;
    }

    public void setIn_use(List<InUseBean> in_use) {
        this.in_use = in_use;
    }

    public List<InUseBean> getIs_used() {
        return is_used;
    }

    public void setIs_used(List<InUseBean> is_used) {
        this.is_used = is_used;
    }

}
