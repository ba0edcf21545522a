package com.talrevex.huiyun.model;

import java.io.Serializable;

/**
 * A mutable phone string with a last flag, in a Serializable class. last is false until setLast
 * runs, and nothing here stops several entries from all being marked last.
 */
public class MoreContactModel implements Serializable {

    private String phone;
    private boolean last;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
