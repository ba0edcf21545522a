/*
 * Holds the user's past search terms as a read-only list of strings.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class SearchHistoryModel {

    private List<String> search_history;

    public List<String> getSearch_history() {
        return search_history;
    }
}
