/*
 * Update details: explanation text, target version, download URL, and two int codes that decide
 * whether the update is forced and how the URL is opened. Setters return this for chaining.
 */
package com.renvatra.fancy.bean;

import java.io.Serializable;

/**
 * 更新内容
 */
@SuppressWarnings("unused")
public class UpdateBean implements Serializable {
    private String explain;
    private String version;
    /**
     * Forced is -1, not 0. A bean whose type was never set holds 0 and matches neither -1 nor 1.
     */
    private int type;// -1强制更新 1 非强制更新
    /**
     * Unset, jump_type is 0, which is neither 1 (browser) nor 2 (direct download).
     */
    private int jump_type;// 1 浏览器 2 直接下载
    private String url;

    public String getExplain() {
        return explain;
    }

    public int getJump_type() {
        return jump_type;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public UpdateBean setExplain(String explain) {
        this.explain = explain;
        return this;
    }

    public UpdateBean setJump_type(int jump_type) {
        this.jump_type = jump_type;
        return this;
    }

    public UpdateBean setType(int type) {
        this.type = type;
        return this;
    }

    public UpdateBean setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateBean setVersion(String version) {
        this.version = version;
        return this;
    }
}
