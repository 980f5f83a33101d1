/*
 * Holds one image result: String id, prompt, type, image URL and download URL, an int read from
 * is_high, and two booleans read from is_pay and over_times_alert. It is Serializable, and all its
 * setters return void.
 */
package com.renvatra.fancy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImgResultBean implements Serializable {


    @SerializedName("down_url")
    private String downUrl;
    private String id;
    /**
     * imgUrl has no annotation, so its key stays imgUrl in camelCase, while downUrl maps to
     * down_url.
     */
    private String imgUrl;
    /**
     * isHigh is an int, not a boolean, so callers test its numeric value; it is 0 when the key is
     * absent.
     */
    @SerializedName("is_high")
    private int isHigh;
    private String prompt;
    @SerializedName("is_pay")
    private boolean isPay;
    @SerializedName("over_times_alert")
    private boolean overTimesAlert;
    private String type;

    public String getDownUrl() {
        return downUrl;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsHigh() {
        return isHigh;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getType() {
        return type;
    }

    public boolean isOverTimesAlert() {
        return overTimesAlert;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsHigh(int isHigh) {
        this.isHigh = isHigh;
    }

    public void setOverTimesAlert(boolean overTimesAlert) {
        this.overTimesAlert = overTimesAlert;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setType(String type) {
        this.type = type;
    }
}
