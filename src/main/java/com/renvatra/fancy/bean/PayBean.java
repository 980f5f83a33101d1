/*
 * Holds an order_id, an alipay String and a nested WXPayBean under wxpay, with setters that return
 * this for chaining.
 */
package com.renvatra.fancy.bean;

import java.io.Serializable;

public class PayBean implements Serializable {
    private String alipay;
    private String order_id;
    /**
     * A nested object rather than a String, so it is null unless it is set or present in the
     * input.
     */
    private WXPayBean wxpay;

    public String getAlipay() {
        return alipay;
    }

    public String getOrder_id() {
        return order_id;
    }

    public WXPayBean getWxpay() {
        return wxpay;
    }

    public PayBean setAlipay(String alipay) {
        this.alipay = alipay;
        return this;
    }

    public PayBean setOrder_id(String order_id) {
        this.order_id = order_id;
        return this;
    }

    public PayBean setWxpay(WXPayBean wxpay) {
        this.wxpay = wxpay;
        return this;
    }
}
