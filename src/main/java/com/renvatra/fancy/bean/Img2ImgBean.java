/*
 * Holds one entry with an int id, dot and status, String name, hot, vip and video links, float
 * width and height, and an isPlay flag. Gson maps its five camelCase fields to snake_case keys
 * through @SerializedName; isPlay has none. Every setter returns void.
 */
package com.renvatra.fancy.bean;

import com.google.gson.annotations.SerializedName;

public class Img2ImgBean {

    @SerializedName("detail_video_img")
    private String detailVideoImg;
    private int dot;
    /**
     * Float, like widthV, so a JSON integer such as 512 is stored as 512.0 and fractional sizes
     * are kept.
     */
    @SerializedName("height_v")
    private float heightV;
    private String hot;
    private int id;
    private String name;
    /**
     * status is an int here, so it is tested numerically and is 0 when the key is absent.
     */
    private int status;
    private String video;
    @SerializedName("video_img")
    private String videoImg;
    @SerializedName("video_webp")
    private String videoWebp;
    /**
     * vip and hot are Strings, so checks on them compare text.
     */
    private String vip;
    @SerializedName("width_v")
    private float widthV;
    /**
     * Not annotated, so Gson reads and writes it under the key isPlay; it stays false when the
     * JSON lacks that key.
     */
    private boolean isPlay;

    public String getDetailVideoImg() {
        return detailVideoImg;
    }

    public int getDot() {
        return dot;
    }

    public float getHeightV() {
        return heightV;
    }

    public String getHot() {
        return hot;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoWebp() {
        return videoWebp;
    }

    public String getVip() {
        return vip;
    }

    public float getWidthV() {
        return widthV;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setDetailVideoImg(String detailVideoImg) {
        this.detailVideoImg = detailVideoImg;
    }

    public void setDot(int dot) {
        this.dot = dot;
    }

    public void setHeightV(float heightV) {
        this.heightV = heightV;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The setter is setPlay, pairing with isPlay(), although the field itself is named isPlay.
     */
    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public void setVideoWebp(String videoWebp) {
        this.videoWebp = videoWebp;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setWidthV(float widthV) {
        this.widthV = widthV;
    }
}
