/*
 * Configures one item of the recharge popup: an icon drawable id, a name and a showRes string, set
 * and read through plain accessors.
 */
package com.renvatra.fancy.bean;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

/**
 * 充值弹窗item配置
 */
public class RechargeContainerBean implements Serializable {
    /**
     * Marks the int as an R.drawable resource id, not a count or a color. It is 0 until set.
     */
    @DrawableRes
    private int drawableRes;
    private String name;
    private String showRes;

    public int getDrawableRes() {
        return drawableRes;
    }

    public String getName() {
        return name;
    }

    public String getShowRes() {
        return showRes;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowRes(String showRes) {
        this.showRes = showRes;
    }
}
