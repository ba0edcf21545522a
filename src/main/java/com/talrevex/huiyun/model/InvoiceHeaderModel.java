/*
 * Describes a header record: numeric id and type, then title, code, bank name, bank code, company
 * phone and address as strings. Nothing here limits type or requires the bank fields to be filled.
 * The class is Serializable and read-only.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class InvoiceHeaderModel implements Serializable {

    private int id;
    private int type;
    private String title;
    private String code;
    private String bank_name;
    private String bank_code;
    private String com_tel;
    private String com_address;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public String getCom_tel() {
        return com_tel;
    }

    public String getCom_address() {
        return com_address;
    }
}
