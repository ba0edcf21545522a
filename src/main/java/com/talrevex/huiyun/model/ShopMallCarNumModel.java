/*
 * Holds one int, goods_sum, which reads 0 if it was never set.
 */
package com.talrevex.huiyun.model;

public class ShopMallCarNumModel {

    /**
     * goods_sum : 2
     */

    private int goods_sum;

    public int getGoods_sum() {
        return goods_sum;
    }

    public void setGoods_sum(int goods_sum) {
        this.goods_sum = goods_sum;
    }
}
