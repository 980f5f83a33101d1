/*
 * One text-to-image result: its id, image URL, pixel size, a vip code and a lifetime-pro flag,
 * filled by Gson or by plain setters.
 */
package com.renvatra.fancy.bean;

import com.google.gson.annotations.SerializedName;

public class TxtBean {
    /**
     * Width and height are floats, so height / width keeps its fraction: 768f / 512f gives 1.5,
     * where int division would give 1.
     */
    private float height;
    private int id;
    private String img;
    /**
     * Read from "is_life_vip_pro" as an int, not a boolean. A missing key leaves it 0.
     */
    @SerializedName("is_life_vip_pro")
    private int isLifeVipPro;//是否是可用pro
    private String vip;
    private float width;

    public float getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIsLifeVipPro() {
        return isLifeVipPro;
    }

    public String getVip() {
        return vip;
    }

    public float getWidth() {
        return width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsLifeVipPro(int isLifeVipPro) {
        this.isLifeVipPro = isLifeVipPro;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
