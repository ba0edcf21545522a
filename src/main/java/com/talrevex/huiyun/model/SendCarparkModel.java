/*
 * Holds shop_code and terminal_sn as two strings set independently; nothing ties them together,
 * and either one left unset stays null.
 */
package com.talrevex.huiyun.model;

/*
    session :
	shop_code
	terminal_sn
 */
public class SendCarparkModel {
    private String shop_code;
    private String terminal_sn;

    public String getShop_code() {
        return shop_code;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    public String getTerminal_sn() {
        return terminal_sn;
    }

    public void setTerminal_sn(String terminal_sn) {
        this.terminal_sn = terminal_sn;
    }
}
