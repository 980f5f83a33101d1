/*
 * Groups a PrepareTaskItem under alert, a ModelTaskBean under info and an int read from is_high
 * into one Serializable object.
 */
package com.renvatra.fancy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelTaskBaseBean implements Serializable {
    private PrepareTaskItem alert;
    private ModelTaskBean info;
    /**
     * An int rather than a boolean, defaulting to 0 when the key is absent; ImgResultBean reads
     * the same key in the same way.
     */
    @SerializedName("is_high")
    private int isHigh;

    public PrepareTaskItem getAlert() {
        return alert;
    }

    public ModelTaskBean getInfo() {
        return info;
    }

    public int getIsHigh() {
        return isHigh;
    }

    public void setAlert(PrepareTaskItem alert) {
        this.alert = alert;
    }

    public void setInfo(ModelTaskBean info) {
        this.info = info;
    }

    public void setIsHigh(int isHigh) {
        this.isHigh = isHigh;
    }
}
