/*
 * Holds a poster's description, title, banner and goods list; the banner is a nested
 * PosterBannerModel that holds one banner string.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class PosterListBModel {

    private String description;
    /**
     * Spelled titLe in both the field and the accessors; any name-based mapping uses exactly that
     * spelling, case included.
     */
    private String titLe;
    private PosterBannerModel banner;
    private List<PosterGoodsModel> goods;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitLe() {
        return titLe;
    }

    public void setTitLe(String titLe) {
        this.titLe = titLe;
    }

    public PosterBannerModel getBanner() {
        return banner;
    }

    public void setBanner(PosterBannerModel banner) {
        this.banner = banner;
    }

    public List<PosterGoodsModel> getGoods() {
        return goods;
    }

    public void setGoods(List<PosterGoodsModel> goods) {
        this.goods = goods;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing PosterListBModel in order to
     * be created.
     */
    public class PosterBannerModel {

        private String banner;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }
    }

}
