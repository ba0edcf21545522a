/*
 * Holds one selectable card goods entry. isCheck is a public flag for selection, and count is the
 * only field with a setter. The class is Serializable, so a list of these can go through
 * BaseUtil.deepCopy.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class ShopCardListModel implements Serializable {

    public boolean isCheck;
    private int goods_sn;
    private String name;
    private String img;
    private String bean;
    private int count;

    public int getGoods_sn() {
        return goods_sn;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getBean() {
        return bean;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
