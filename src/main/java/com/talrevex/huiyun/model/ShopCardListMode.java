/*
 * One card entry with its number, two float amounts, a mode string, an int card_type and a
 * selection flag; ShopCardModel holds a list of these entries.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class ShopCardListMode implements Serializable {
    private String card_no;
    private float new_amount;
    private float balance;
    private String mode;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    private int card_type;

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public float getNew_amount() {
        return new_amount;
    }

    public void setNew_amount(float new_amount) {
        this.new_amount = new_amount;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    /**
     * Public and without accessors, so code sets it directly; because it starts false, every newly
     * built card begins unselected.
     */
    public boolean isCheck=false;//本地添加的字段 用于标记会员卡选择
}
