/*
 * Serializable record of one card: balance, image, number, type, last use date, mode and an
 * amount, plus a public selection flag. The accessors pass values through unchanged.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class InUseBean implements Serializable {

    /**
     * balance is a double while new_amount is an int, so the two are not interchangeable without
     * conversion.
     */
    private double balance;
    private String card_img;
    private String card_no;
    private int card_type;
    private String last_use_date;
    private String mode;
    private int new_amount;
    /**
     * Public, with no accessors and not transient, so it starts false and is written out with the
     * rest of the object on serialization.
     */
    public boolean isCheck;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCard_img() {
        return card_img;
    }

    public void setCard_img(String card_img) {
        this.card_img = card_img;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public String getLast_use_date() {
        return last_use_date;
    }

    public void setLast_use_date(String last_use_date) {
        this.last_use_date = last_use_date;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getNew_amount() {
        return new_amount;
    }

    public void setNew_amount(int new_amount) {
        this.new_amount = new_amount;
    }
}
