/*
 * Pairs one article_info object with a list of coupons; both fields start null and are filled only
 * through the setters.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class ActiveInfoAModel {

    private ActiveInfoBModel article_info;
    private List<CouponBModel> coupons;

    public ActiveInfoBModel getArticle_info() {
        return article_info;
    }

    public void setArticle_info(ActiveInfoBModel article_info) {
        this.article_info = article_info;
    }

    public List<CouponBModel> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponBModel> coupons) {
        this.coupons = coupons;
    }
}
