/*
 * Pairs a goods_sn with a count, both int, so they read 0 when unset and accept any value,
 * negatives included.
 */
package com.talrevex.huiyun.model;

public class ModifyBean {

    private int goods_sn;
    private int count;

    public int getGoods_sn() {
        return goods_sn;
    }

    public void setGoods_sn(int goods_sn) {
        this.goods_sn = goods_sn;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
