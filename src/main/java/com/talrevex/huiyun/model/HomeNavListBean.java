/*
 * Holds one home navigation entry: icon key, name and image address, link type and target, sort
 * position, a login-requirement flag and an analytics key. All accessors store and return fields
 * unchanged.
 */
package com.talrevex.huiyun.model;

public class HomeNavListBean {

    private String icon_key;
    private String icon_name;
    private String icon_url;
    private String link_type;
    /**
     * An int with no range check; nothing here compares entries, so any ordering depends on
     * whoever sorts by it.
     */
    private int sort_id;
    private String target;
    /**
     * A primitive boolean, so an entry whose value was never set reads as not needing login.
     */
    private boolean need_login;
    private String analyze_key;

    public String getIcon_key() {
        return icon_key;
    }

    public void setIcon_key(String icon_key) {
        this.icon_key = icon_key;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public int getSort_id() {
        return sort_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public boolean isNeed_login() {
        return need_login;
    }

    public void setNeed_login(boolean need_login) {
        this.need_login = need_login;
    }

    public String getAnalyze_key() {
        return analyze_key;
    }

    public void setAnalyze_key(String analyze_key) {
        this.analyze_key = analyze_key;
    }
}
