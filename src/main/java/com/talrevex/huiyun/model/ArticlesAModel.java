/*
 * Pairs total_count with one page of articles; articles stays null when never assigned.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class ArticlesAModel {

    private int total_count;
    private List<ArticlesBModel> articles;

    public int getTotal_count() {
        return total_count;
    }

    public List<ArticlesBModel> getArticles() {
        return articles;
    }
}
