/*
 * Holds text, URL, count and string-list values that Gson can fill from JSON, and implements
 * Serializable so a whole instance can be stored with Java serialization. Fields without
 * @SerializedName match JSON keys by their own snake_case names. The six annotated fields take
 * their keys from KeyConstant instead, so renaming those Java fields leaves the keys unchanged.
 * Getters return stored values directly and setters overwrite them one at a time, with nothing
 * validated or derived.
 */
package com.renvatra.base.bean;

import com.google.gson.annotations.SerializedName;
import com.renvatra.base.constant.KeyConstant;

import java.io.Serializable;
import java.util.List;

public class InitBean implements Serializable {
    private String qr_url; //客服二维码
    private String customer_service; //客服叫法 QQ 微信
    private String element_url;//素材商城链接
    private String help_url;//帮助中心链接
    private String contribution_num; //贡献人数
    private String user_protocol;//用户协议
    private String privacy_protocol;//隐私协议
    /**
     * Like the other int fields, stays 0 when the JSON leaves it out, while missing String and
     * list fields stay null.
     */
    private int count_down_dot;//初期倒计时的点数
    private int count_down_member;//初期倒计时的会员数
    private int discount_time;//充值弹窗 弹窗刷新时间
    private String vip_txt;//充值弹窗 每次会员速到账计算中
    /**
     * The key is KeyConstant.HIGH_DRAWING_DOT, so Gson reads and writes this field as
     * high_drawing_dot; editing that constant changes the key everywhere it is used.
     */
    @SerializedName(KeyConstant.HIGH_DRAWING_DOT)
    private int highDrawingDot;
    @SerializedName(KeyConstant.MODEL_NUM)
    private int modelNum;
    @SerializedName(KeyConstant.VIDEO_URL)
    private String videoUrl;
    @SerializedName(KeyConstant.H5_MSG)
    private List<String> h5Msg;
    @SerializedName(KeyConstant.DISCORD_MSG)
    private List<String> discordMsg;
    @SerializedName(KeyConstant.NSFW_MSG)
    private List<String> nsfwMsg;

    public String getContribution_num() {
        return contribution_num;
    }

    public int getCount_down_dot() {
        return count_down_dot;
    }

    public int getCount_down_member() {
        return count_down_member;
    }

    public String getCustomer_service() {
        return customer_service;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<String> getDiscordMsg() {
        return discordMsg;
    }

    public int getDiscount_time() {
        return discount_time;
    }

    public String getElement_url() {
        return element_url;
    }

    public List<String> getH5Msg() {
        return h5Msg;
    }

    public String getHelp_url() {
        return help_url;
    }

    public int getHighDrawingDot() {
        return highDrawingDot;
    }

    public int getModelNum() {
        return modelNum;
    }

    public List<String> getNsfwMsg() {
        return nsfwMsg;
    }

    public String getPrivacy_protocol() {
        return privacy_protocol;
    }

    public String getQr_url() {
        return qr_url;
    }

    public String getUser_protocol() {
        return user_protocol;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVip_txt() {
        return vip_txt;
    }

    /**
     * Setters of unannotated fields return this and can be chained, e.g. new
     * InitBean().setQr_url(a).setHelp_url(b).
     */
    public InitBean setContribution_num(String contribution_num) {
        this.contribution_num = contribution_num;
        return this;
    }

    public InitBean setCount_down_dot(int count_down_dot) {
        this.count_down_dot = count_down_dot;
        return this;
    }

    public InitBean setCount_down_member(int count_down_member) {
        this.count_down_member = count_down_member;
        return this;
    }

    public InitBean setCustomer_service(String customer_service) {
        this.customer_service = customer_service;
        return this;
    }

    /**
     * Each setter of an annotated field returns void, so it cannot sit inside such a chain; the
     * list is stored as given, not copied.
     */
    public void setDiscordMsg(List<String> discordMsg) {
        this.discordMsg = discordMsg;
    }
    public InitBean setDiscount_time(int discount_time) {
        this.discount_time = discount_time;
        return this;
    }

    public InitBean setElement_url(String element_url) {
        this.element_url = element_url;
        return this;
    }

    public void setH5Msg(List<String> h5Msg) {
        this.h5Msg = h5Msg;
    }

    public InitBean setHelp_url(String help_url) {
        this.help_url = help_url;
        return this;
    }

    public void setHighDrawingDot(int highDrawingDot) {
        this.highDrawingDot = highDrawingDot;
    }

    public void setModelNum(int modelNum) {
        this.modelNum = modelNum;
    }

    public void setNsfwMsg(List<String> nsfwMsg) {
        this.nsfwMsg = nsfwMsg;
    }

    public InitBean setPrivacy_protocol(String privacy_protocol) {
        this.privacy_protocol = privacy_protocol;
        return this;
    }

    public InitBean setQr_url(String qr_url) {
        this.qr_url = qr_url;
        return this;
    }

    public InitBean setUser_protocol(String user_protocol) {
        this.user_protocol = user_protocol;
        return this;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public InitBean setVip_txt(String vip_txt) {
        this.vip_txt = vip_txt;
        return this;
    }
}
