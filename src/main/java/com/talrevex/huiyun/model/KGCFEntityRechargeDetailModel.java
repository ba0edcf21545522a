/*
 * Carries card details as text: type, end and last-use dates, last shop and member ids, mode, an
 * amount, plus bsecrety and detail. Every field is a String, so numbers and dates arrive unparsed.
 */
package com.talrevex.huiyun.model;

public class KGCFEntityRechargeDetailModel {

    /**
     * The fields start with a capital letter while the accessors are named getCardType and so on.
     * JavaBeans introspection derives lower-case property names such as cardType from the
     * accessors, so field-based and accessor-based mappings see different names.
     */
    private String CardType;
    private String EndDate;
    private String LastShopID;
    private String LastUseDate;
    private String MemberID;
    private String Mode;
    /**
     * Text here, whereas InUseBean stores its new_amount as an int.
     */
    private String New_amount;
    private String bsecrety;
    private String detail;

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String CardType) {
        this.CardType = CardType;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getLastShopID() {
        return LastShopID;
    }

    public void setLastShopID(String LastShopID) {
        this.LastShopID = LastShopID;
    }

    public String getLastUseDate() {
        return LastUseDate;
    }

    public void setLastUseDate(String LastUseDate) {
        this.LastUseDate = LastUseDate;
    }

    public String getMemberID() {
        return MemberID;
    }

    public void setMemberID(String MemberID) {
        this.MemberID = MemberID;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String Mode) {
        this.Mode = Mode;
    }

    public String getNew_amount() {
        return New_amount;
    }

    public void setNew_amount(String New_amount) {
        this.New_amount = New_amount;
    }

    public String getBsecrety() {
        return bsecrety;
    }

    public void setBsecrety(String bsecrety) {
        this.bsecrety = bsecrety;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
