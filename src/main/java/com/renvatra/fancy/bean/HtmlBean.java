/*
 * Gathers cb, page, userid, email, is_sub, rule_id and the two payment IDs into one Serializable
 * object. There is a plain getter and setter for each, and nothing is checked or converted on the
 * way in or out.
 */
package com.renvatra.fancy.bean;

import java.io.Serializable;

/**
 * All eight fields are Strings keyed by their own names. None is annotated, so renaming a field
 * changes the serialized form.
 */
public class HtmlBean implements Serializable {
    private String cb;
    /**
     * The two payment IDs are separate fields; each stays null unless it is set or present in the
     * input.
     */
    private String cost_pay_id;
    private String email;
    private String google_pay_id;
    /**
     * is_sub is text, not a boolean, so any test on it must compare strings.
     */
    private String is_sub;
    private String page;
    private String rule_id;
    private String userid;

    /**
     * Each getter returns null for a field that was never set.
     */
    public String getCb() {
        return cb;
    }

    public String getCost_pay_id() {
        return cost_pay_id;
    }

    public String getEmail() {
        return email;
    }

    public String getGoogle_pay_id() {
        return google_pay_id;
    }

    public String getIs_sub() {
        return is_sub;
    }

    public String getPage() {
        return page;
    }

    public String getRule_id() {
        return rule_id;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * The setters return void, so unlike the chaining beans here, each value is set in its own
     * statement.
     */
    public void setCb(String cb) {
        this.cb = cb;
    }

    public void setCost_pay_id(String cost_pay_id) {
        this.cost_pay_id = cost_pay_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGoogle_pay_id(String google_pay_id) {
        this.google_pay_id = google_pay_id;
    }

    public void setIs_sub(String is_sub) {
        this.is_sub = is_sub;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setRule_id(String rule_id) {
        this.rule_id = rule_id;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
