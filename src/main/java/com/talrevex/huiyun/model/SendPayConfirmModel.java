/*
 * Builds a checkout request as a tree: top-level user, payment and address fields, then
 * e_shop_list with one SendPayEShopList per shop, each holding its own SendPayGoodsList items. All
 * three classes implement Serializable, so the whole tree can be serialized as long as the list
 * objects used are serializable too.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;
import java.util.List;

/*
    session :
    user_id 用户ID
	pay_type 支払い手段
	card_no 会員カードで支払う場合、会員カード番号（選択）
	pay_bean　お豆支払い利用数（必須）
	pay_amount お豆支払い後の金額（必須）
	address_id 受け取っている住所（必須）
	e_shop_list[].e_shop_sn
	e_shop_list[].goods_list[].sku_sn 商品SN
	e_shop_list[].goods_list[].goods_count　商品数量
	e_shop_list[].goods_list[].cart_id　カートid
 */
public class SendPayConfirmModel implements Serializable {
    private String user_id;
    private int pay_type;
    private String card_no;
    private int pay_bean;
    /**
     * pay_amount is text while pay_bean and address_id are ints, the same types as
     * ShopMallOrderConfirmModel's pay_info and user_address fields, so those values copy across
     * without conversion.
     */
    private String pay_amount;
    private int address_id;
    /**
     * Null until setE_shop_list is called; the getter returns that same list, not a copy.
     */
    private List<SendPayEShopList> e_shop_list;

    public List<SendPayEShopList> getE_shop_list() {
        return e_shop_list;
    }

    public void setE_shop_list(List<SendPayEShopList> e_shop_list) {
        this.e_shop_list = e_shop_list;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public int getPay_bean() {
        return pay_bean;
    }

    public void setPay_bean(int pay_bean) {
        this.pay_bean = pay_bean;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }
}
