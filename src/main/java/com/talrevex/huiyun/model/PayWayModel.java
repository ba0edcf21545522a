/*
 * A mutable pay_type int with a check flag; pay_type starts at 0 and check at false until set.
 */
package com.talrevex.huiyun.model;

public class PayWayModel {

    private int pay_type;
    private boolean check;

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
