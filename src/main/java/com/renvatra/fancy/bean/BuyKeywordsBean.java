/*
 * Holds a single int, is_buy, under its own field name in a Serializable object; the setter
 * returns this, so it can be chained after construction.
 */
package com.renvatra.fancy.bean;

import java.io.Serializable;

public class BuyKeywordsBean implements Serializable {
    private int is_buy;

    public int getIs_buy() {
        return is_buy;
    }

    public BuyKeywordsBean setIs_buy(int is_buy) {
        this.is_buy = is_buy;
        return this;
    }
}
