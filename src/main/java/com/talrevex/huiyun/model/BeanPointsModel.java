/*
 * Holds a bean count together with one cards object carrying a card number and the point and
 * wallet balances for store and supermarket.
 */
package com.talrevex.huiyun.model;

/**
 * @说明: 信赖积分的返回Model
 */

public class BeanPointsModel {

    /**
     * cards : {"card_no":"...","store_point":0,"store_wallet":0,"supermarket_point":0,"supermarket_wallet":0}
     * bean : 222
     */

    private CardsBean cards;
    /**
     * Kept as an int, so only whole counts such as the sample 222 fit here.
     */
    private int bean;

    public CardsBean getCards() {
        return cards;
    }

    public void setCards(CardsBean cards) {
        this.cards = cards;
    }

    public int getBean() {
        return bean;
    }

    public void setBean(int bean) {
        this.bean = bean;
    }

    /**
     * Static nested class, so it can be created on its own without a BeanPointsModel instance.
     */
    public static class CardsBean {
        /**
         * store_point : 0
         * store_wallet : 0.0
         * supermarket_point : 0.0
         * supermarket_wallet : 0
         */

        private String card_no;
        /**
         * Types are mixed: store_point and supermarket_wallet are int while store_wallet and
         * supermarket_point are double, so the store and supermarket pairs differ in precision
         * field by field.
         */
        private int store_point;
        private double store_wallet;
        private double supermarket_point;
        private int supermarket_wallet;

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public int getStore_point() {
            return store_point;
        }

        public void setStore_point(int store_point) {
            this.store_point = store_point;
        }

        /**
         * Double here, so a wallet value like 10.50 keeps its fractional part, unlike
         * supermarket_wallet.
         */
        public double getStore_wallet() {
            return store_wallet;
        }

        public void setStore_wallet(double store_wallet) {
            this.store_wallet = store_wallet;
        }

        public double getSupermarket_point() {
            return supermarket_point;
        }

        public void setSupermarket_point(double supermarket_point) {
            this.supermarket_point = supermarket_point;
        }

        /**
         * Int, so it holds only whole numbers; any fraction in the incoming value cannot be kept.
         */
        public int getSupermarket_wallet() {
            return supermarket_wallet;
        }

        public void setSupermarket_wallet(int supermarket_wallet) {
            this.supermarket_wallet = supermarket_wallet;
        }
    }
}
