/*
 * Holds a single member_card string, stored and returned as is and null until set.
 */
package com.talrevex.huiyun.model;

public class MemberCardRegsiterModel {
    private String member_card;

    public String getMember_card() {
        return member_card;
    }

    public void setMember_card(String member_card) {
        this.member_card = member_card;
    }
}
