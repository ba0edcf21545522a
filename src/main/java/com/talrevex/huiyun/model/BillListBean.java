/*
 * One bill line with balance, change explanation, date-time and money change, all kept as text.
 */
package com.talrevex.huiyun.model;

public class BillListBean {
    /**
     * Amounts are Strings, so arithmetic or ordering by value needs the caller to parse them
     * first, and parsing throws on non-numeric text.
     */
    private String balance;
    private String change_explain;
    private String datetime;
    private String money_change;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getChange_explain() {
        return change_explain;
    }

    public void setChange_explain(String change_explain) {
        this.change_explain = change_explain;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getMoney_change() {
        return money_change;
    }

    public void setMoney_change(String money_change) {
        this.money_change = money_change;
    }
}
