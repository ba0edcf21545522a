/*
 * Holds a goods search result as a list of GoodsListBean entries.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class SearchGoodsModel {

    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }
}
