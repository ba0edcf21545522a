/*
 * Carries a payment-type string as an event; getMessage returns it unchanged.
 */
package com.talrevex.huiyun.event;

public class OrderEvent {
    String paytype=null;

    public OrderEvent(String paytype){
        this.paytype=paytype;
    }

    public String getMessage(){
        return paytype;
    }
}
