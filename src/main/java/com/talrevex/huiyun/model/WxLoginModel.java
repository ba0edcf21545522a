/*
 * Holds a single flag, is_first_login, which defaults to false until set.
 */
package com.talrevex.huiyun.model;

public class WxLoginModel {
    private boolean is_first_login;

    public boolean isIs_first_login() {
        return is_first_login;
    }

    public void setIs_first_login(boolean is_first_login) {
        this.is_first_login = is_first_login;
    }
}
