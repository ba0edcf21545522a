/*
 * Serializable holder of a card number, a need_sn flag and an sn string; need_sn is a primitive
 * boolean, so it reads false until set.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class HexiaoPreQueryModel implements Serializable {

    private String card_no;
    private boolean need_sn;
    private String sn;

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public boolean isNeed_sn() {
        return need_sn;
    }

    public void setNeed_sn(boolean need_sn) {
        this.need_sn = need_sn;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
