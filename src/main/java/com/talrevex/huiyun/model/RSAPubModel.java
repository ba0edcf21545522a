/*
 * Holds a public_key string, read-only; nothing in the class assigns it.
 */
package com.talrevex.huiyun.model;

public class RSAPubModel {

    private String public_key;

    public String getPublic_key() {
        return public_key;
    }
}
