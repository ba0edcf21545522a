/*
 * Holds a serializable gift-package summary: package id, server and creation times, counts, total
 * value and the list of received cards. Accessors only read or replace fields.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every field, so each CardsReceivedBean in the list must itself be
 * Serializable, or writing the object fails with NotSerializableException.
 */
public class GiftPackage implements Serializable{
    private String package_id;
    private String server_time;
    /**
     * Stored separately from cards_received, so it can differ from that list's size; nothing here
     * keeps them in step.
     */
    private int cards_received_count;
    private String create_time;
    private int total_count;
    /**
     * An int, unlike the string amounts in other models, so it can be used in arithmetic directly
     * but cannot hold fractions.
     */
    private int total_value;
    private List<CardsReceivedBean> cards_received ;

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public int getCards_received_count() {
        return cards_received_count;
    }

    public void setCards_received_count(int cards_received_count) {
        this.cards_received_count = cards_received_count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getTotal_value() {
        return total_value;
    }

    public void setTotal_value(int total_value) {
        this.total_value = total_value;
    }

    public List<CardsReceivedBean> getCards_received() {
        return cards_received;
    }

    public void setCards_received(List<CardsReceivedBean> cards_received) {
        this.cards_received = cards_received;
    }
}
