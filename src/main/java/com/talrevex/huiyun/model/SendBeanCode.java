/*
 * Holds one bar_code string behind a getter and setter, with no checks on its value.
 */
package com.talrevex.huiyun.model;

/*
  session :
  bar_code
 */
public class SendBeanCode {
    private String bar_code;

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }
}
