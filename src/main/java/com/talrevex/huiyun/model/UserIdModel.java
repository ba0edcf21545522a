/*
 * Gathers a user's profile in one object: identity and contact strings, a CardListBModel, coupon
 * and card counts, bean and bonus numbers, flags for first login, gesture and third card, an
 * optional NewCoupon and a user_type list. Every field has a plain getter and setter with no
 * checks. Absent numbers therefore read 0, flags read false and objects read null.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class UserIdModel {
    private String user_id;
    private CardListBModel cards;

    private String kgcf_no;
    private String privacy_clause;
    private String nick;
    private int bonus;
    private String mobile;
    private String facial_photo;
    /**
     * Typed Object, so it holds whatever value was set and callers must test its type before
     * casting.
     */
    private Object cards_offline;
    private int level;
    private int bean;
    /**
     * give_coupon, expire_coupon and coupon_count are three separate ints; nothing here derives
     * one from another.
     */
    private int give_coupon;
    private int expire_coupon;
    private int coupon_count;
    /**
     * third_card, is_first_login and is_gesture are primitives, so a missing value cannot be told
     * apart from false.
     */
    private boolean third_card;
    /**
     * Null when no new coupon was set, so read its fields only after a null check.
     */
    private NewCoupon new_coupon;
    /**
     * Boxed Integer elements: unboxing a null entry to int throws NullPointerException, so check
     * entries before arithmetic.
     */
    private List<Integer> user_type;
    private boolean is_first_login;
    private int card_count;
    private String otp_token;//首登登陆验证码临时用户凭证
    private boolean is_gesture;

    public String getKgcf_no() {
        return kgcf_no;
    }

    public void setKgcf_no(String kgcf_no) {
        this.kgcf_no = kgcf_no;
    }

    public int getGive_coupon() {
        return give_coupon;
    }

    public void setGive_coupon(int give_coupon) {
        this.give_coupon = give_coupon;
    }

    public int getExpire_coupon() {
        return expire_coupon;
    }

    public void setExpire_coupon(int expire_coupon) {
        this.expire_coupon = expire_coupon;
    }

    public String getPrivacy_clause() {
        return privacy_clause;
    }

    public void setPrivacy_clause(String privacy_clause) {
        this.privacy_clause = privacy_clause;
    }

    public boolean isThird_card() {
        return third_card;
    }

    public void setThird_card(boolean third_card) {
        this.third_card = third_card;
    }

    public NewCoupon getNew_coupon() {
        return new_coupon;
    }

    public void setNew_coupon(NewCoupon new_coupon) {
        this.new_coupon = new_coupon;
    }

    /**
     * An inner class, not a static one, so every instance holds a reference to a UserIdModel, and
     * outside code creates one with userIdModel.new NewCoupon(); its value is text, not a number.
     */
    public class NewCoupon {
        private String card_type;
        private String use_shop;
        private String value;

        public String getUse_shop() {
            return use_shop;
        }

        public void setUse_shop(String use_shop) {
            this.use_shop = use_shop;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * The accessor adds "is" to a field already named is_gesture, giving isIs_gesture;
     * isIs_first_login follows the same pattern.
     */
    public boolean isIs_gesture() {
        return is_gesture;
    }

    public void setIs_gesture(boolean is_gesture) {
        this.is_gesture = is_gesture;
    }

    public String getOtp_token() {
        return otp_token;
    }

    public void setOtp_token(String otp_token) {
        this.otp_token = otp_token;
    }

    public int getCard_count() {
        return card_count;
    }

    public void setCard_count(int card_count) {
        this.card_count = card_count;
    }

    public int getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(int coupon_count) {
        this.coupon_count = coupon_count;
    }

    public int getBean() {
        return bean;
    }

    public void setBean(int bean) {
        this.bean = bean;
    }

    public boolean isIs_first_login() {
        return is_first_login;
    }

    public void setIs_first_login(boolean is_first_login) {
        this.is_first_login = is_first_login;
    }

    public List<Integer> getUser_type() {
        return user_type;
    }

    public void setUser_type(List<Integer> user_type) {
        this.user_type = user_type;
    }


    /**
     * Returns the stored CardListBModel itself, so changes made through it affect this model.
     */
    public CardListBModel getCards() {
        return cards;
    }

    public void setCards(CardListBModel cards) {
        this.cards = cards;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFacial_photo() {
        return facial_photo;
    }

    public void setFacial_photo(String facial_photo) {
        this.facial_photo = facial_photo;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public Object getCards_offline() {
        return cards_offline;
    }

    public void setCards_offline(Object cards_offline) {
        this.cards_offline = cards_offline;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }
}
