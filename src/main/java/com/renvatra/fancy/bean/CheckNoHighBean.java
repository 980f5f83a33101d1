/*
 * Carries two booleans: alert, keyed by its own name, and isPay, which Gson maps to the JSON key
 * is_pay; both stay false when their keys are absent.
 */
package com.renvatra.fancy.bean;

import com.google.gson.annotations.SerializedName;

public class CheckNoHighBean {
    private boolean alert;
    @SerializedName("is_pay")
    private boolean isPay;

    public boolean isAlert() {
        return alert;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }
}
