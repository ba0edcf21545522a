/*
 * A total_count with the MessageBModel list; the count is a separate field, not the list's size.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class MessageAModel {

    private int total_count;
    private List<MessageBModel> messages;

    public int getTotal_count() {
        return total_count;
    }

    public List<MessageBModel> getMessages() {
        return messages;
    }
}
