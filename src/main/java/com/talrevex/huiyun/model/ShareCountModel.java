/*
 * Holds a single share count as an int.
 */
package com.talrevex.huiyun.model;

public class ShareCountModel {

    private int count;

    public int getCount() {
        return count;
    }
}
