/*
 * Wraps a single balance value held as a float, which keeps about seven significant digits.
 */
package com.talrevex.huiyun.model;

public class KGCFEntityRechargeModel {

    private float kgcf_balance;

    public float getKgcf_balance() {
        return kgcf_balance;
    }

    public void setKgcf_balance(float kgcf_balance) {
        this.kgcf_balance = kgcf_balance;
    }
}
