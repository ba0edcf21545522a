/*
 * Holds one coupon record as plain data: private fields with matching getter and setter pairs,
 * plus three public fields (isExplan, isCheck, useOrover) that are read and written directly, with
 * no accessors. No method computes or checks anything. Each getter returns the stored value and
 * each setter replaces it, so a list passed to a setter is the caller's own list, not a copy.
 * Dates, amounts and limits are all held as strings, so any numeric or date logic must parse them
 * where they are used.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class CouponBModel {

    /**
     * Every list field starts as null, not empty, until its setter is called, so callers must
     * null-check before iterating.
     */
    private List<String> coupon_detail;
    private String limit_buy;
    private String run_shop;
    private List<String> images;
    /**
     * The card_codes list and the single card_code below are stored independently; setting one
     * never updates the other.
     */
    private List<String> card_codes;
    private String card_code;
    private String card_status;
    private String user_get;
    private List<String> brands_accept;
    private String card_id;
    private String card_type;
    /**
     * Typed as Object, unlike the List<String> fields around it, so a reader must check the
     * runtime type before casting it to a list.
     */
    private Object categories_reject;
    private String curr_shop;
    private String description;
    private String discount;
    /**
     * Kept as raw text, like start_date; nothing here parses it or checks that it falls after
     * start_date.
     */
    private String end_date;
    private String flag;
    private List<String> goods_accept;
    private String id;
    private String img_url;
    private String least_cost;
    private String name;
    /**
     * Both counts are ints and default to 0 when never set, so an unset coupon reads as having
     * zero total and zero remaining. Nothing keeps num_remain at or below num_total.
     */
    private int num_total;
    private int num_remain;
    private String shop;
    private String start_date;
    private String status;
    private String use_scope;
    private String user_limit;
    private String user_source;
    private String value;
    private List<String> categories_accept;
    private List<String> goods_reject;
    /**
     * A long that stays 0 until setNotifyTime is called, so 0 means no time was ever stored.
     */
    private long notifyTime;
    /**
     * Public with no getter or setter, so other code reads and flips it directly. A boolean field
     * starts false, which gives the collapsed default.
     */
    public boolean isExplan;//是否详情展开  默认是折叠
    private String grab_time;
    //是否选中
    public boolean isCheck;
    //标记使用间隔0 不够间隔    1够间隔
    public int useOrover;
    /**
     * Stored as text next to grab_time; the class never compares the two.
     */
    private String now_time;

    public List<String> getCoupon_detail() {
        return coupon_detail;
    }

    /**
     * Keeps the given reference, so later changes to the caller's list show through this object.
     */
    public void setCoupon_detail(List<String> coupon_detail) {
        this.coupon_detail = coupon_detail;
    }

    public String getLimit_buy() {
        return limit_buy;
    }

    public void setLimit_buy(String limit_buy) {
        this.limit_buy = limit_buy;
    }

    public String getRun_shop() {
        return run_shop;
    }

    public void setRun_shop(String run_shop) {
        this.run_shop = run_shop;
    }

    public long getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(long notifyTime) {
        this.notifyTime = notifyTime;
    }

    public String getGrab_time() {
        return grab_time;
    }

    public void setGrab_time(String grab_time) {
        this.grab_time = grab_time;
    }

    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getCard_codes() {
        return card_codes;
    }

    public void setCard_codes(List<String> card_codes) {
        this.card_codes = card_codes;
    }

    public String getCard_code() {
        return card_code;
    }

    public void setCard_code(String card_code) {
        this.card_code = card_code;
    }

    public String getCard_status() {
        return card_status;
    }

    public void setCard_status(String card_status) {
        this.card_status = card_status;
    }

    public String getUser_get() {
        return user_get;
    }

    public void setUser_get(String user_get) {
        this.user_get = user_get;
    }

    public List<String> getBrands_accept() {
        return brands_accept;
    }

    public void setBrands_accept(List<String> brands_accept) {
        this.brands_accept = brands_accept;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    /**
     * Returns whatever object was stored, possibly null; the caller decides how to interpret it.
     */
    public Object getCategories_reject() {
        return categories_reject;
    }

    public void setCategories_reject(Object categories_reject) {
        this.categories_reject = categories_reject;
    }

    public String getCurr_shop() {
        return curr_shop;
    }

    public void setCurr_shop(String curr_shop) {
        this.curr_shop = curr_shop;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<String> getGoods_accept() {
        return goods_accept;
    }

    public void setGoods_accept(List<String> goods_accept) {
        this.goods_accept = goods_accept;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getLeast_cost() {
        return least_cost;
    }

    public void setLeast_cost(String least_cost) {
        this.least_cost = least_cost;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 when no total was set, which is the same value as an explicit zero.
     */
    public int getNum_total() {
        return num_total;
    }

    public void setNum_total(int num_total) {
        this.num_total = num_total;
    }

    public int getNum_remain() {
        return num_remain;
    }

    /**
     * Any int is accepted, including negatives or values above num_total.
     */
    public void setNum_remain(int num_remain) {
        this.num_remain = num_remain;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUse_scope() {
        return use_scope;
    }

    public void setUse_scope(String use_scope) {
        this.use_scope = use_scope;
    }

    public String getUser_limit() {
        return user_limit;
    }

    public void setUser_limit(String user_limit) {
        this.user_limit = user_limit;
    }

    public String getUser_source() {
        return user_source;
    }

    public void setUser_source(String user_source) {
        this.user_source = user_source;
    }

    /**
     * The value is returned as text; turning it into a number is left to the caller.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<String> getCategories_accept() {
        return categories_accept;
    }

    public void setCategories_accept(List<String> categories_accept) {
        this.categories_accept = categories_accept;
    }

    public List<String> getGoods_reject() {
        return goods_reject;
    }

    public void setGoods_reject(List<String> goods_reject) {
        this.goods_reject = goods_reject;
    }
}
