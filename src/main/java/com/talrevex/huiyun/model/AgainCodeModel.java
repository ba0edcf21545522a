/*
 * Wraps one cipher_text string behind a getter, with no setter.
 */
package com.talrevex.huiyun.model;

public class AgainCodeModel {

    private String cipher_text;

    public String getCipher_text() {
        return cipher_text;
    }
}
