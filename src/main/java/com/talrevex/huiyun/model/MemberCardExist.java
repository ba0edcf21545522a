/*
 * Holds one existence flag; as a primitive boolean it reads false until set.
 */
package com.talrevex.huiyun.model;

public class MemberCardExist {

    private boolean is_exist;

    public boolean isIs_exist() {
        return is_exist;
    }

    public void setIs_exist(boolean is_exist) {
        this.is_exist = is_exist;
    }
}
