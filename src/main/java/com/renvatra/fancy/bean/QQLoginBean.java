/*
 * Carries the result of a QQ login: the openid and the access and pay tokens, two expiry values,
 * status codes, and the user's nickname and avatar URL. There is no @SerializedName here, so each
 * JSON key matches its field name under default Gson naming.
 */
package com.renvatra.fancy.bean;

import java.io.Serializable;

/**
 * QQ登录信息
 */
@SuppressWarnings("unused")
public class QQLoginBean implements Serializable {
    //返回码
    private int ret;
    //openid
    private String openid;
    //接口调用凭证
    private String access_token;
    //支付token
    private String pay_token;
    //超时时间/s
    private String expires_in;
    //应用类型
    private String pf;
    //应用问题凭证
    private String pfkey;
    //返回说明
    private String msg;
    //用户是否绑定手机号 1绑定
    private int login_cost;
    //自动授权
    private long query_authority_cost;
    //授权成功：0 ;未授权：~0
    private int authority_cost;
    //超时时间/Ms
    private long expires_time;
    /**
     * Display name of the logged-in user. Like figureurl_qq_2 below it, toString leaves it out.
     */
    private String nickname;
    private String figureurl_qq_2;

    public String getAccess_token() {
        return access_token;
    }

    public int getAuthority_cost() {
        return authority_cost;
    }

    /**
     * Expiry is held twice: expires_in is text in seconds and expires_time is a long in
     * milliseconds. No setter derives one from the other, so code that changes one must set the
     * other itself.
     */
    public String getExpires_in() {
        return expires_in;
    }

    public long getExpires_time() {
        return expires_time;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    /**
     * A value of 1 means the user has bound a phone number. Any other int, including the default 0
     * when the key is missing, means not bound.
     */
    public int getLogin_cost() {
        return login_cost;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPay_token() {
        return pay_token;
    }

    public String getPf() {
        return pf;
    }

    public String getPfkey() {
        return pfkey;
    }

    public long getQuery_authority_cost() {
        return query_authority_cost;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Each setter returns this, so a bean can be built in one expression, e.g. new
     * QQLoginBean().setOpenid(id).setAccess_token(token).setExpires_in("7200").
     */
    public QQLoginBean setAccess_token(String access_token) {
        this.access_token = access_token;
        return this;
    }

    public QQLoginBean setAuthority_cost(int authority_cost) {
        this.authority_cost = authority_cost;
        return this;
    }

    public QQLoginBean setExpires_in(String expires_in) {
        this.expires_in = expires_in;
        return this;
    }

    public QQLoginBean setExpires_time(long expires_time) {
        this.expires_time = expires_time;
        return this;
    }

    public QQLoginBean setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
        return this;
    }

    public QQLoginBean setLogin_cost(int login_cost) {
        this.login_cost = login_cost;
        return this;
    }

    public QQLoginBean setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public QQLoginBean setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public QQLoginBean setOpenid(String openid) {
        this.openid = openid;
        return this;
    }

    public QQLoginBean setPay_token(String pay_token) {
        this.pay_token = pay_token;
        return this;
    }

    public QQLoginBean setPf(String pf) {
        this.pf = pf;
        return this;
    }

    public QQLoginBean setPfkey(String pfkey) {
        this.pfkey = pfkey;
        return this;
    }

    public QQLoginBean setQuery_authority_cost(long query_authority_cost) {
        this.query_authority_cost = query_authority_cost;
        return this;
    }

    public QQLoginBean setRet(int ret) {
        this.ret = ret;
        return this;
    }

    @Override
    public String toString() {
        // Builds a JSON-like string for logging. The numeric fields ret, login_cost,
        // query_authority_cost, authority_cost and expires_time are written bare. The string
        // fields are wrapped in single quotes, so a null openid prints as 'null'. The output holds
        // every field except nickname and figureurl_qq_2.
        return "{" +
                "\"ret\":" + ret +
                ", \"openid\":'" + openid + '\'' +
                ", \"access_token\":'" + access_token + '\'' +
                ", \"pay_token\":'" + pay_token + '\'' +
                ", \"expires_in\":'" + expires_in + '\'' +
                ", \"pf\":'" + pf + '\'' +
                ", \"pfkey\":'" + pfkey + '\'' +
                ", \"msg\":'" + msg + '\'' +
                ", \"login_cost\":" + login_cost +
                ", \"query_authority_cost\":" + query_authority_cost +
                ", \"authority_cost\":" + authority_cost +
                ", \"expires_time\":" + expires_time +
                '}';
    }
}
