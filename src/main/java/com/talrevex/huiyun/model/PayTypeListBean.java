package com.talrevex.huiyun.model;

import java.util.List;

/**
 * One payment type: an int pay_type with its name, tips and CardListBean list, all read-only, plus
 * a public isCheck flag callers can flip directly.
 */
public class PayTypeListBean {

    public boolean isCheck;
    private int pay_type;
    private String type_name;
    private String tips;
    private List<CardListBean> card_list;

    public int getPay_type() {
        return pay_type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getTips() {
        return tips;
    }

    public List<CardListBean> getCard_list() {
        return card_list;
    }
}
