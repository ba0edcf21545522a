/*
 * A county's numeric id and its name, Serializable and read-only, as nothing here assigns either
 * field.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class CountyListBean implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
