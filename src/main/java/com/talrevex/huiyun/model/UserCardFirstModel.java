/*
 * Carries one card's number, a double balance, an int countdown and two text fields, checkda and
 * cipher_text, which this class stores without reading or checking them.
 */
package com.talrevex.huiyun.model;

public class UserCardFirstModel {
    private String card_no;
    private String checkda;
    private String cipher_text;
    /**
     * A primitive int, so if it is never set it reads 0, the same as an explicit zero.
     */
    private int countdown;
    private double balance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getCheckda() {
        return checkda;
    }

    public void setCheckda(String checkda) {
        this.checkda = checkda;
    }

    public String getCipher_text() {
        return cipher_text;
    }

    public void setCipher_text(String cipher_text) {
        this.cipher_text = cipher_text;
    }
}
