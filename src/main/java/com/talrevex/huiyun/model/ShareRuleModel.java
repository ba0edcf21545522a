/*
 * Holds three share texts named me, friend and rule, all read-only.
 */
package com.talrevex.huiyun.model;

public class ShareRuleModel {

    private String me;
    private String friend;
    private String rule;

    public String getMe() {
        return me;
    }

    public String getFriend() {
        return friend;
    }

    public String getRule() {
        return rule;
    }
}
