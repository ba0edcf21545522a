/*
 * Holds a single integer prizeType with a getter and setter; it defaults to 0.
 */
package com.talrevex.huiyun.model;

public class ChouJiangModel {


    /**
     * prizeType : 0
     */

    private int prizeType;

    public int getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }
}
