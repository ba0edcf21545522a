/*
 * Holds one result made of a list of article entries, a list of special category entries and a
 * total count, each read and written through plain getters and setters.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class AcSpAmodel {


    /**
     * articles : [{"article_id":39,"article_title":"遗迹的心灵"},{"article_id":40,"article_title":"测测你皮肤的敏感度"},{"article_id":75,"article_title":"厂家直销套房家具"},{"article_id":76,"article_title":"美的家电 购物狂欢 享不停"}]
     * specials : [{"category_id":2,"category_name":"论坛"},{"category_id":13,"category_name":"网红美图"}]
     * total_count : 6
     */

    private int total_count;
    /**
     * Each entry carries an article_id and article_title pair, as the sample above shows; the list
     * stays null until set.
     */
    private List<ArticlesBModel> articles;
    private List<SpecialsBModel> specials;

    public List<ArticlesBModel> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticlesBModel> articles) {
        this.articles = articles;
    }

    public List<SpecialsBModel> getSpecials() {
        return specials;
    }

    public void setSpecials(List<SpecialsBModel> specials) {
        this.specials = specials;
    }

    /**
     * In the sample, total_count 6 equals four articles plus two specials, but nothing here
     * computes or checks that sum.
     */
    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }


}
