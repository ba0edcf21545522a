/*
 * Models an order confirmation: the user's bean count, a PayInfoBean with the amount and beans to
 * pay, a UserAddressBean, and two shop lists that share the GreyEShopListBean element type. Its
 * pay_amount string, pay_bean int and address_id int line up with the same-named fields of
 * SendPayConfirmModel. The sample's cart_id in each shop's goods also matches
 * SendPayGoodsList.cart_id, so a confirmed order can be copied into a checkout request without
 * type changes.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class ShopMallOrderConfirmModel {

    /**
     * grey_e_shop_list : [{"goods_list":[{"goods_img":"/public/upload/goods/202103/11/be4a102507238_m.jpg","goods_name":"燃气热水器","goods_price":"0.3000","goods_bean":1000,"cart_id":5,"goods_count":100}],"e_shop_sn":"00000051"}]
     * user_bean : 28959354
     * e_shop_list : [{"goods_list":[{"goods_img":"/public/upload/goods/202103/11/be4a102507238_m.jpg","goods_name":"燃气热水器","goods_price":"0.3000","goods_bean":1000,"cart_id":5,"goods_count":100}],"e_shop_sn":"00000051"}]
     * pay_info : {"pay_amount":"8000.00","pay_bean":1000}
     * user_address : {"tel":"...","address":"...","name":"...","address_id":14}
     */

    private int user_bean;
    /**
     * Null until setPay_info is called, so check it before reading pay_amount or pay_bean through
     * it.
     */
    private PayInfoBean pay_info;
    private UserAddressBean user_address;
    /**
     * Both lists hold GreyEShopListBean, so code written for one element type serves either list;
     * in the sample both carry identical entries.
     */
    private List<GreyEShopListBean> grey_e_shop_list;
    private List<GreyEShopListBean> e_shop_list;

    public PayInfoBean getPay_info() {
        return pay_info;
    }

    public void setPay_info(PayInfoBean pay_info) {
        this.pay_info = pay_info;
    }

    public UserAddressBean getUser_address() {
        return user_address;
    }

    public void setUser_address(UserAddressBean user_address) {
        this.user_address = user_address;
    }

    public int getUser_bean() {
        return user_bean;
    }

    public void setUser_bean(int user_bean) {
        this.user_bean = user_bean;
    }

    public List<GreyEShopListBean> getE_shop_list() {
        return e_shop_list;
    }

    public void setE_shop_list(List<GreyEShopListBean> e_shop_list) {
        this.e_shop_list = e_shop_list;
    }

    public List<GreyEShopListBean> getGrey_e_shop_list() {
        return grey_e_shop_list;
    }

    public void setGrey_e_shop_list(List<GreyEShopListBean> grey_e_shop_list) {
        this.grey_e_shop_list = grey_e_shop_list;
    }

    /**
     * Static, so it can be built without an outer instance; pay_amount keeps two-decimal text as
     * in the sample "8000.00", while pay_bean is a whole count.
     */
    public static class PayInfoBean {
        /**
         * pay_amount : 8000.00
         * pay_bean : 1000
         */

        private String pay_amount;
        private int pay_bean;

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public int getPay_bean() {
            return pay_bean;
        }

        public void setPay_bean(int pay_bean) {
            this.pay_bean = pay_bean;
        }


    }

    /**
     * Static nested holder for a phone, address text, name and the numeric address_id, which is
     * the int that SendPayConfirmModel.setAddress_id takes.
     */
    public static class UserAddressBean {
        /**
         * address_id : 14
         */

        private String tel;
        private String address;
        private String name;
        private int address_id;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public String getName() {
            return name;

        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

    }
}
