/*
 * Details of one message: title, content and creation time, plus spercode, ordercode, sdate and
 * shopnm strings. Every field is text, sdate included, so date handling needs parsing. None is
 * assigned in the class.
 */
package com.talrevex.huiyun.model;

public class MessageInfoBModel {

    private String title;
    private String content;
    private String create_time;
    private String spercode;
    private String ordercode;
    private String sdate;
    private String shopnm;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getSpercode() {
        return spercode;
    }

    public String getOrdercode() {
        return ordercode;
    }

    public String getSdate() {
        return sdate;
    }

    public String getShopnm() {
        return shopnm;
    }
}
