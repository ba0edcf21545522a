/*
 * One page of data: banner strings next to a MallClassifyGoodModel list. The two lists are
 * independent, so their sizes need not match.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class MallClassifyGoodDataModel {

    private List<String> banners;
    private List<MallClassifyGoodModel> goods_list;

    public List<String> getBanners() {
        return banners;
    }

    public List<MallClassifyGoodModel> getGoods_list() {
        return goods_list;
    }
}
