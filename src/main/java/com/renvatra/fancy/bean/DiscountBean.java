/*
 * Holds one int, discount_time, under its own field name in a Serializable object; the setter
 * returns this, so it can be chained.
 */
package com.renvatra.fancy.bean;

import java.io.Serializable;

public class DiscountBean implements Serializable {
    private int discount_time;

    public int getDiscount_time() {
        return discount_time;
    }

    public DiscountBean setDiscount_time(int discount_time) {
        this.discount_time = discount_time;
        return this;
    }
}
