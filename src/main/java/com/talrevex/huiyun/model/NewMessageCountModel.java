/*
 * Holds two int counts, message_count and recommendation_count, which read 0 until set; nothing
 * here sums them or checks them against each other.
 */
package com.talrevex.huiyun.model;

public class NewMessageCountModel {
    private int message_count;
    private int recommendation_count;

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public int getRecommendation_count() {
        return recommendation_count;
    }

    public void setRecommendation_count(int recommendation_count) {
        this.recommendation_count = recommendation_count;
    }
}
