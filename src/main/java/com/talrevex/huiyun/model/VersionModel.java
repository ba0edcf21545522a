/*
 * Holds the newest version number, a download address and release notes. version_no can be passed
 * to BaseUtil.compareVersions as the server side.
 */
package com.talrevex.huiyun.model;

public class VersionModel {

    private String version_no;
    private String down_url;
    private String content;

    public String getVersion_no() {
        return version_no;
    }

    public String getDown_url() {
        return down_url;
    }

    public String getContent() {
        return content;
    }
}
