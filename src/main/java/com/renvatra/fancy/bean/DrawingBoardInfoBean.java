/*
 * Describes one entry with a long expire value, name and explain strings, a list of image strings
 * and a list of PayRuleBean entries. The class, ArrayList and PayRuleBean are all Serializable, so
 * an instance can be written together with its rules. Each setter returns this for chaining.
 */
package com.renvatra.fancy.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DrawingBoardInfoBean implements Serializable {
    private long expire;
    private String explain;
    private String name;
    /**
     * Both lists start empty, so a new instance's getters return empty lists rather than null;
     * setImages(null) or setRule_list(null) replaces that with null.
     */
    private List<String> images = new ArrayList<>();
    private List<PayRuleBean> rule_list = new ArrayList<>();

    public long getExpire() {
        return expire;
    }

    public String getExplain() {
        return explain;
    }

    /**
     * Returns the held list, not a copy, so adding to it changes this bean.
     */
    public List<String> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public List<PayRuleBean> getRule_list() {
        return rule_list;
    }

    public DrawingBoardInfoBean setExpire(long expire) {
        this.expire = expire;
        return this;
    }

    public DrawingBoardInfoBean setExplain(String explain) {
        this.explain = explain;
        return this;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show through
     * getImages.
     */
    public DrawingBoardInfoBean setImages(List<String> images) {
        this.images = images;
        return this;
    }

    public DrawingBoardInfoBean setName(String name) {
        this.name = name;
        return this;
    }

    public DrawingBoardInfoBean setRule_list(List<PayRuleBean> rule_list) {
        this.rule_list = rule_list;
        return this;
    }
}
