/*
 * One feedback entry: id, content, creation time, handling state and remark, and a click value.
 * Every field is a string, id and click included, so numeric comparisons need parsing.
 * Serializable and read-only here.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class FeedBackList implements Serializable {

    private String id;
    private String content;
    private String create_time;
    private String handle_state;
    private String handle_remark;
    private String click;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHandle_state() {
        return handle_state;
    }

    public String getHandle_remark() {
        return handle_remark;
    }

    public String getClick() {
        return click;
    }
}
