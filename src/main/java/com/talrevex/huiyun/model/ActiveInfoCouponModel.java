/*
 * Read-only holder for one coupon entry; nothing in the class assigns its fields.
 */
package com.talrevex.huiyun.model;

public class ActiveInfoCouponModel {

    private int card_type;
    private String card_id;
    /**
     * least_cost, value, discount, user_get and user_limit are Strings while card_type is an int,
     * so callers must parse these before comparing or computing with them.
     */
    private String least_cost;
    private String value;
    private String discount;
    private String img_url;
    private String user_get;
    private String user_limit;

    public int getCard_type() {
        return card_type;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getLeast_cost() {
        return least_cost;
    }

    public String getValue() {
        return value;
    }

    public String getDiscount() {
        return discount;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getUser_get() {
        return user_get;
    }

    public String getUser_limit() {
        return user_limit;
    }
}
