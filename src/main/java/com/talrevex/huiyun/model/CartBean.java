/*
 * One shop's cart entry: shop name and code, its goods list, and two public fields isCheck and
 * realGoodsNum kept beside the data.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;
import java.util.List;

public class CartBean implements Serializable {


    /**
     * e_shop_name : 熟食A档口
     * e_shop_sn : boda_04_05
     */

    private String e_shop_name;
    private String e_shop_sn;
    private List<ShopMallCarGoodsListBean> goods_list;
    /**
     * Both public fields default to false and 0 and are changed directly; no getter or setter
     * covers them.
     */
    public  boolean isCheck; //是否选中该商家条目
    public int realGoodsNum;  //选中的商品数   档口删除用

    public String getE_shop_name() {
        return e_shop_name;
    }

    public void setE_shop_name(String e_shop_name) {
        this.e_shop_name = e_shop_name;
    }

    public String getE_shop_sn() {
        return e_shop_sn;
    }

    public void setE_shop_sn(String e_shop_sn) {
        this.e_shop_sn = e_shop_sn;
    }

    public List<ShopMallCarGoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<ShopMallCarGoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }
}
