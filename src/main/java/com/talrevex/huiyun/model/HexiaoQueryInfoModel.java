/*
 * Holds a merchant name, a card number and its balance, plus a card_no_ciphertext string kept
 * beside the plain number. All four are strings, the class is Serializable, and nothing assigns
 * them.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class HexiaoQueryInfoModel implements Serializable {

    private String merchant_name;
    private String card_no;
    private String card_balance;
    private String card_no_ciphertext;

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getCard_balance() {
        return card_balance;
    }

    public String getCard_no_ciphertext() {
        return card_no_ciphertext;
    }
}
