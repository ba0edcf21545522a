/*
 * One goods line: name, quantity, unit name and value, all strings, so quantity times value needs
 * parsing first. Serializable and read-only here.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class GoodsBean implements Serializable {

    private String name;
    private String qty;
    private String unit_name;
    private String true_value;

    public String getName() {
        return name;
    }

    public String getQty() {
        return qty;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public String getTrue_value() {
        return true_value;
    }
}
