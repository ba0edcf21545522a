/*
 * Holds one int count, which is 0 until something assigns it.
 */
package com.talrevex.huiyun.model;

public class MessageCountModel {

    private int count;

    public int getCount() {
        return count;
    }
}
