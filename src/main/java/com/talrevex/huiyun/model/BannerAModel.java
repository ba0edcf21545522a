/*
 * Wraps a single list of banner entries behind a getter and setter; the list is null until set.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class BannerAModel {

    private List<BannerBModel> banners;

    public List<BannerBModel> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBModel> banners) {
        this.banners = banners;
    }
}
