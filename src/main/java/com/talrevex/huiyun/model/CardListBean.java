/*
 * Describes one card with balance, image, number, type, last use date, mode and a new amount, plus
 * a public isCheck flag kept beside the data fields.
 */
package com.talrevex.huiyun.model;

public class CardListBean {
    /**
     * balance : 1000
     * card_type : 7
     * last_use_date : 2016-06-14
     * mode : GLZD
     * new_amount : 1
     */

    private double balance;
    private String card_img;
    private String card_no;
    private int card_type;
    /**
     * Kept as text, so any ordering by date relies on the string's own format.
     */
    private String last_use_date;
    private String mode;
    private int new_amount;
    /**
     * Public and without accessors, so it is read and written directly; its default false means a
     * freshly built entry starts unchecked.
     */
    public  boolean isCheck;

    /**
     * Balance is a double, so currency values can show binary rounding, such as 0.1 plus 0.2
     * giving 0.30000000000000004.
     */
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
