/*
 * Wraps the FeedBackList entries; the getter hands back the stored list.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class FeedBackListModel {

    private List<FeedBackList> list;

    public List<FeedBackList> getList() {
        return list;
    }
}
