/*
 * Holds one entry with an int id, String name, img, hot and vip, float width and height, an int
 * read from is_life_vip_pro, and an isCheck flag. The setters return void.
 */
package com.renvatra.fancy.bean;

import com.google.gson.annotations.SerializedName;

public class ModelBean {
    private float height;//高
    private String hot;
    private int id;//ID
    private String img;//图片
    private String name;//名称
    private String vip;
    /**
     * An int flag, not a boolean, so it is 0 when the key is missing.
     */
    @SerializedName("is_life_vip_pro")
    private int isLifeVipPro;
    private float width;//宽
    /**
     * Has no annotation, so Gson uses the key isCheck; it stays false when that key is absent from
     * the JSON.
     */
    private boolean isCheck;

    public float getHeight() {
        return height;
    }

    public String getHot() {
        return hot;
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

    public String getName() {
        return name;
    }

    public String getVip() {
        return vip;
    }

    public float getWidth() {
        return width;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Takes an int and widens it into the float field, so a caller using this setter cannot store
     * a fraction; Gson, which fills fields directly, can.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setHot(String hot) {
        this.hot = hot;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    /**
     * Like setHeight, it takes an int and stores it as a float, so a value of 720 reads back as
     * 720.0.
     */
    public void setWidth(int width) {
        this.width = width;
    }
}
