/*
 * Collects the fields of one goods payment as listed in the header comment: user, pickup shop,
 * payment type and id, amount, beans used, goods serial and count, and an optional pickup date
 * window. Each value is set through its own setter with no validation or cross-checks. Unset
 * numbers therefore stay 0 and unset strings stay null, so the caller must fill every field it
 * needs before the object is used.
 */
package com.talrevex.huiyun.model;

/*session :
	user_id 用户ID
	get_shop 自提が店舗選択の場合、店舗コードを送る。それ以外、空欄を送る。
	pay_type 支払い手段
	pay_type_id
	pay_value　支払い金額
	remark 備考（選択）
	pay_bean　お豆支払い利用数（必須）
	goods_count
	goods_sn
	get_start_date 商品引き取り日付（選択）
	get_end_date 商品引き取り日付（選択）
 */

public class SendGoodsPayModel {
    private String user_id;
    private String get_shop;
    /**
     * pay_type is an int while pay_type_id is text, so the two are set separately and nothing here
     * keeps them consistent.
     */
    private int pay_type;
    private String pay_type_id;
    /**
     * A double, so an amount that is never set reads as 0.0 rather than being missing.
     */
    private double pay_value;
    private String remark;
    private int pay_bean;
    private int goods_count;
    /**
     * goods_count and goods_sn are ints, so an order that never calls their setters carries 0 for
     * both.
     */
    private int goods_sn;

    /**
     * Both pickup dates are plain strings; no date format and no start-before-end order is checked
     * here.
     */
    private String get_start_date;
    private String get_end_date;

    public String getGet_start_date() {
        return get_start_date;
    }

    public void setGet_start_date(String get_start_date) {
        this.get_start_date = get_start_date;
    }

    public String getGet_end_date() {
        return get_end_date;
    }

    public void setGet_end_date(String get_end_date) {
        this.get_end_date = get_end_date;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getGet_shop() {
        return get_shop;
    }

    public void setGet_shop(String get_shop) {
        this.get_shop = get_shop;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_type_id() {
        return pay_type_id;
    }

    public void setPay_type_id(String pay_type_id) {
        this.pay_type_id = pay_type_id;
    }

    public double getPay_value() {
        return pay_value;
    }

    public void setPay_value(double pay_value) {
        this.pay_value = pay_value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPay_bean() {
        return pay_bean;
    }

    public void setPay_bean(int pay_bean) {
        this.pay_bean = pay_bean;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public int getGoods_sn() {
        return goods_sn;
    }

    public void setGoods_sn(int goods_sn) {
        this.goods_sn = goods_sn;
    }
}
