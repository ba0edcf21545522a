/*
 * A mutable type name paired with a boolean check flag; they start as null and false until a
 * setter runs.
 */
package com.talrevex.huiyun.model;

public class IntegralTypeModel {

    private String typeName;
    private boolean check;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
