/*
 * Holds a token, several account identifier strings, profile strings, and long and int counters
 * for one user, and implements Serializable so a whole instance can be written and read back.
 * Getters return fields directly and setters overwrite them with no checks. Every setter but
 * setEmail returns this, so several values can be set in one chained expression.
 */
package com.renvatra.base.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserBean implements Serializable {
    private String token;//登录信息
    private String weixin;
    private String qq;
    private String apple;
    private String google;
    private String email;
    private String nickname;//用户昵称
    private String image;//用户头像
    private String phone;
    private String id;
    /**
     * The long fields default to 0 and take any value without a range check, so a negative number
     * passed to a setter is kept as is.
     */
    private long dot; //永久点数
    private long vip_exp;//时间点（时间戳）
    private long vip_surplus;//会员剩余点数
    /**
     * Starts as an empty ArrayList, so a new bean returns an empty list rather than null until
     * setDrawing_data replaces it, possibly with null.
     */
    private List<Integer> drawing_data = new ArrayList<>();
    private long first_pay_date;
    private int isedit;
    private long dh_dot;
    private long ecy_vip_surplus;

    public String getApple() {
        return apple;
    }

    public long getDh_dot() {
        return dh_dot;
    }

    public long getDot() {
        return dot;
    }

    /**
     * Returns the held list itself, so adding to it changes this bean's data.
     */
    public List<Integer> getDrawing_data() {
        return drawing_data;
    }

    public long getEcy_vip_surplus() {
        return ecy_vip_surplus;
    }

    public String getEmail() {
        return email;
    }

    public long getFirst_pay_date() {
        return first_pay_date;
    }

    public String getGoogle() {
        return google;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIsedit() {
        return isedit;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }

    public String getToken() {
        return token;
    }

    public long getVip_exp() {
        return vip_exp;
    }

    public long getVip_surplus() {
        return vip_surplus;
    }

    public String getWeixin() {
        return weixin;
    }

    public UserBean setApple(String apple) {
        this.apple = apple;
        return this;
    }

    public UserBean setDh_dot(long dh_dot) {
        this.dh_dot = dh_dot;
        return this;
    }

    public UserBean setDot(long dot) {
        this.dot = dot;
        return this;
    }

    /**
     * Stores the given reference without copying, so later changes by the caller also change this
     * bean.
     */
    public UserBean setDrawing_data(List<Integer> drawing_data) {
        this.drawing_data = drawing_data;
        return this;
    }

    public UserBean setEcy_vip_surplus(long ecy_vip_surplus) {
        this.ecy_vip_surplus = ecy_vip_surplus;
        return this;
    }

    /**
     * Unlike every other setter here it returns void, so it ends any chain of setter calls.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public UserBean setFirst_pay_date(long first_pay_date) {
        this.first_pay_date = first_pay_date;
        return this;
    }

    public UserBean setGoogle(String google) {
        this.google = google;
        return this;
    }

    public UserBean setId(String id) {
        this.id = id;
        return this;
    }

    public UserBean setImage(String image) {
        this.image = image;
        return this;
    }

    public UserBean setIsedit(int isedit) {
        this.isedit = isedit;
        return this;
    }

    public UserBean setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public UserBean setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public UserBean setQq(String qq) {
        this.qq = qq;
        return this;
    }

    public UserBean setToken(String token) {
        this.token = token;
        return this;
    }

    public UserBean setVip_exp(long vip_exp) {
        this.vip_exp = vip_exp;
        return this;
    }

    public UserBean setVip_surplus(long vip_surplus) {
        this.vip_surplus = vip_surplus;
        return this;
    }

    public UserBean setWeixin(String weixin) {
        this.weixin = weixin;
        return this;
    }
}
