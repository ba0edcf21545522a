/*
 * Top-level wrapper whose only field is the no_pay_order_list list of NoPayOrderListBean entries,
 * null until set.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class WaitPayModel{
    private List<NoPayOrderListBean> no_pay_order_list;

    public List<NoPayOrderListBean> getNo_pay_order_list() {
        return no_pay_order_list;
    }

    public void setNo_pay_order_list(List<NoPayOrderListBean> no_pay_order_list) {
        this.no_pay_order_list = no_pay_order_list;
    }
}
