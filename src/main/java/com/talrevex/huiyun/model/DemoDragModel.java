/*
 * A single mutable title string with a plain getter and setter.
 */
package com.talrevex.huiyun.model;

public class DemoDragModel {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
