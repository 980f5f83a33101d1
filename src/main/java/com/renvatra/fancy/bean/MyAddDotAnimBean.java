/*
 * Pairs a long dot value with a text string; both setters return this, so both can be set in one
 * chained expression.
 */
package com.renvatra.fancy.bean;

public class MyAddDotAnimBean {
    private long dot;
    private String text;

    public long getDot() {
        return dot;
    }

    public String getText() {
        return text;
    }

    public MyAddDotAnimBean setDot(long dot) {
        this.dot = dot;
        return this;
    }

    public MyAddDotAnimBean setText(String text) {
        this.text = text;
        return this;
    }
}
