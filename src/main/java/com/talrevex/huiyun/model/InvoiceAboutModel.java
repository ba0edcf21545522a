/*
 * Holds a single value string, read-only; nothing in the class assigns it.
 */
package com.talrevex.huiyun.model;

public class InvoiceAboutModel {

    private String value;

    public String getValue() {
        return value;
    }
}
