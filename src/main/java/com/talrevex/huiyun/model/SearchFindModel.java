/*
 * Carries a list of strings in search_find; the getter hands back the stored list itself, so
 * changes made to it show in the model.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class SearchFindModel {
    private List<String> search_find;

    public List<String> getSearch_find() {
        return search_find;
    }

    public void setSearch_find(List<String> search_find) {
        this.search_find = search_find;
    }
}
