/*
 * Serializable data holder for one payment record. It keeps the creation time and order id as
 * strings, the paid amount as a float, and invoice status, pay type and state as int codes. The
 * state also comes with a display text and a colour string. The extra isCheck flag travels with
 * each record, and setCheck/isCheck read and write it.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class UserPayRecordModel implements Serializable {

    private String create_time;
    private int invoice_status;
    private String order_id;
    private int pay_type;
    private float pay_value;
    private int state;
    /**
     * Display text for state; state_text_colour is kept as a raw string, so any parsing into a
     * colour happens wherever it is read.
     */
    private String state_text;
    private String state_text_colour;
    /**
     * Set only through setCheck and defaults to false; no other method here reads or changes it.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getInvoice_status() {
        return invoice_status;
    }

    public void setInvoice_status(int invoice_status) {
        this.invoice_status = invoice_status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public float getPay_value() {
        return pay_value;
    }

    public void setPay_value(float pay_value) {
        this.pay_value = pay_value;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getState_text() {
        return state_text;
    }

    public void setState_text(String state_text) {
        this.state_text = state_text;
    }

    public String getState_text_colour() {
        return state_text_colour;
    }

    public void setState_text_colour(String state_text_colour) {
        this.state_text_colour = state_text_colour;
    }
}
