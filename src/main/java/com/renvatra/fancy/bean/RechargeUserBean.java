package com.renvatra.fancy.bean;

/**
 * A row of RechargeUserAdapter: an avatar drawable resource and a name.
 */
public class RechargeUserBean {
    private int img;
    private String name;

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
