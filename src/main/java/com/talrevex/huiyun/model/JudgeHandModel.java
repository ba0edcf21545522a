/*
 * A success flag with a count, defaulting to false and 0 if unset.
 */
package com.talrevex.huiyun.model;

public class JudgeHandModel {

    private boolean success;
    private int count;

    public boolean isSuccess() {
        return success;
    }

    public int getCount() {
        return count;
    }
}
