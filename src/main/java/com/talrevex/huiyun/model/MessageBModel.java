/*
 * One message: id, title, content, publish time, an int msg_type and a read flag. Only is_read has
 * a setter, so a message can be marked read in place while every other field keeps its first
 * value.
 */
package com.talrevex.huiyun.model;

public class MessageBModel {

    private String id;
    private String title;
    private String content;
    private String pub_time;
    private int msg_type;
    private boolean is_read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPub_time() {
        return pub_time;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }
}
