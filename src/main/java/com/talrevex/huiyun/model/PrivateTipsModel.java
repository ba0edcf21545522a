/*
 * Holds one privacy_clause string, stored and returned unchanged and null until set.
 */
package com.talrevex.huiyun.model;

public class PrivateTipsModel {

    private String privacy_clause;

    public String getPrivacy_clause() {
        return privacy_clause;
    }

    public void setPrivacy_clause(String privacy_clause) {
        this.privacy_clause = privacy_clause;
    }
}
