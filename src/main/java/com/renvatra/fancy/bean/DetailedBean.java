/*
 * Holds one item's details as plain fields: an int dot and model ID, float width and height, and
 * String img, share image, name, prompt, status and vip. Gson maps the two camelCase fields to
 * snake_case keys through @SerializedName, and the rest match keys spelled as the field names.
 * Every setter returns void, so values are set one statement at a time rather than chained.
 */
package com.renvatra.fancy.bean;

import com.google.gson.annotations.SerializedName;

public class DetailedBean {

    /**
     * Stays 0 when the key is missing, because Gson leaves an untouched int at its default.
     */
    private int dot;
    /**
     * Height and width are floats, so fractional values from JSON are kept as they are; ModelBean,
     * by contrast, exposes int setters for the same pair.
     */
    private float height;
    private String img;
    @SerializedName("model_id")
    private int modelId;
    private String name;
    private String prompt;
    @SerializedName("share_img")
    private String shareImg;
    /**
     * status and vip are held as text, so any test on them must compare strings, not numbers.
     */
    private String status;
    private String vip;
    private float width;

    public int getDot() {
        return dot;
    }

    public float getHeight() {
        return height;
    }

    public String getImg() {
        return img;
    }

    public int getModelId() {
        return modelId;
    }

    public String getName() {
        return name;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getStatus() {
        return status;
    }

    public String getVip() {
        return vip;
    }

    public float getWidth() {
        return width;
    }

    public void setDot(int dot) {
        this.dot = dot;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
