/*
 * Home-screen settings from the server: whether to show the Discord and H5 buttons and their URLs,
 * update and forced-update flags, login and renewal state, and whether to show the lifetime
 * membership option. Gson maps each field from the snake_case key in its @SerializedName. A
 * missing flag stays false and a missing URL stays null.
 */
package com.renvatra.fancy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 首页bean
 */
public class SystemIndexBean implements Serializable {

    /**
     * Each button flag and its URL come from separate keys. The flag can be true while the URL is
     * null, so check both before opening it.
     */
    @SerializedName("discord_show_button")
    private boolean discordShowButton;
    @SerializedName("discord_url")
    private String discordUrl;
    @SerializedName("h5_show_button")
    private boolean h5ShowButton;
    @SerializedName("h5_url")
    private String h5Url;
    /**
     * is_force_update and is_update are read independently and both can be true at once. This bean
     * does not combine them, so the caller decides which one wins.
     */
    @SerializedName("is_force_update")
    private boolean isForceUpdate;//是否强制更新
    @SerializedName("is_login")
    private boolean isLogin;//是否登录
    @SerializedName("is_pay")
    private boolean isPay;//是否续费
    @SerializedName("show_life_time")
    private boolean showLifeTime;//是否显示终生会员
    @SerializedName("is_update")
    private boolean isUpdate;//是否更新
    public String getDiscordUrl() {
        return discordUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public boolean isDiscordShowButton() {
        return discordShowButton;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public boolean isH5ShowButton() {
        return h5ShowButton;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public boolean isPay() {
        return isPay;
    }

    public boolean isShowLifeTime() {
        return showLifeTime;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setDiscordShowButton(boolean discordShowButton) {
        this.discordShowButton = discordShowButton;
    }

    public void setDiscordUrl(String discordUrl) {
        this.discordUrl = discordUrl;
    }

    public void setForceUpdate(boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public void setH5ShowButton(boolean h5ShowButton) {
        this.h5ShowButton = h5ShowButton;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    /**
     * The field is isLogin and the getter is isLogin(), so the Java property is "login" while the
     * JSON key stays "is_login". setPay and setUpdate follow the same pattern.
     */
    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }

    public void setShowLifeTime(boolean showLifeTime) {
        this.showLifeTime = showLifeTime;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
