/*
 * Read-only holder for url, title, description and thumb_img: the fields have getters but no
 * setters or constructor, so this class never assigns them.
 */
package com.talrevex.huiyun.model;

public class ActiveInfoBModel {

    private String url;
    private String title;
    private String description;
    private String thumb_img;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb_img() {
        return thumb_img;
    }
}
