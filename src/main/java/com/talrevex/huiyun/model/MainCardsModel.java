/*
 * Serializable description of one card offer: name, image, denomination and price, discount
 * settings, purchase counts and limits, and a recommend value. The accessors store and return
 * fields without validation, and nothing here compares count with max_count or with the limit
 * fields.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class MainCardsModel implements Serializable {
    /**
     * An int, so it is 0 when unset; the class does not tell 0 apart from an unset value.
     */
    private int  everyday_user_limit;//每日限制
    private String name;
    /**
     * discount_money, discount and denomination are float, while activity_price and price are
     * double. Mixing them in arithmetic widens the floats to double, which can show small
     * representation differences; for example, float 0.1 becomes 0.10000000149011612.
     */
    private float discount_money;
    /**
     * diyDiscount is an int that sits beside the float discount; the class does not relate the
     * two.
     */
    private int diyDiscount;
    private float discount;
    /**
     * A String rather than a boolean, so callers compare its text; it is stored independently of
     * discount and discount_money.
     */
    private String is_discount;
    private int user_activity_order_count;
    private int activity_limit_num;//单笔限制
    private double activity_price;
    private int max_count;
    private int count;
    private float denomination;
    private double price;
    private String img_url;
    /**
     * An int, not a boolean; the class assigns no meaning to its values.
     */
    private int recommend;

    public int getEveryday_user_limit() {
        return everyday_user_limit;
    }

    public void setEveryday_user_limit(int everyday_user_limit) {
        this.everyday_user_limit = everyday_user_limit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(float discount_money) {
        this.discount_money = discount_money;
    }

    public int getDiyDiscount() {
        return diyDiscount;
    }

    public void setDiyDiscount(int diyDiscount) {
        this.diyDiscount = diyDiscount;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(String is_discount) {
        this.is_discount = is_discount;
    }

    public int getUser_activity_order_count() {
        return user_activity_order_count;
    }

    public void setUser_activity_order_count(int user_activity_order_count) {
        this.user_activity_order_count = user_activity_order_count;
    }

    public int getActivity_limit_num() {
        return activity_limit_num;
    }

    public void setActivity_limit_num(int activity_limit_num) {
        this.activity_limit_num = activity_limit_num;
    }

    public double getActivity_price() {
        return activity_price;
    }

    public void setActivity_price(double activity_price) {
        this.activity_price = activity_price;
    }

    public int getMax_count() {
        return max_count;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getDenomination() {
        return denomination;
    }

    public void setDenomination(float denomination) {
        this.denomination = denomination;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }
}
