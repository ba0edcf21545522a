/*
 * Wraps a single kgcf_no string, which is null until set.
 */
package com.talrevex.huiyun.model;

public class KGNOModel {
    private String kgcf_no;

    public String getKgcf_no() {
        return kgcf_no;
    }

    public void setKgcf_no(String kgcf_no) {
        this.kgcf_no = kgcf_no;
    }
}
