/*
 * Describes one selectable paint style: its ids, name, preview image, sort order, prompt texts and
 * a vip availability code, plus a local isChoose flag. Each setter returns this, so a style can be
 * built in one chain.
 */
package com.renvatra.fancy.bean;

import java.io.Serializable;

public class StartPaintStyleBean implements Serializable {
    /**
     * chose - 是否选中
     * vip - 1vip可用 2不可用  11次数可用 0不可用
     */
    private boolean isChoose;
    private String drawing_id;
    private String fmt_prompt;
    private String id;
    /**
     * The vip codes arrive as text, so compare them as strings: "11".equals(getVip()) is true for
     * the count-usable case, while Integer 11 never equals the String "11".
     */
    private String vip;
    private String image;
    private String name;
    /**
     * order is a String, so sorting by it as text puts "10" before "9".
     */
    private String order;
    private String prompt;

    public String getDrawing_id() {
        return drawing_id;
    }

    public String getFmt_prompt() {
        return fmt_prompt;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getOrder() {
        return order;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getVip() {
        return vip;
    }

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * Changes only this object's flag. Nothing here clears the flag on other styles, so a screen
     * that allows one selection must reset the others itself.
     */
    public StartPaintStyleBean setChoose(boolean choose) {
        isChoose = choose;
        return this;
    }

    public StartPaintStyleBean setDrawing_id(String drawing_id) {
        this.drawing_id = drawing_id;
        return this;
    }

    public StartPaintStyleBean setFmt_prompt(String fmt_prompt) {
        this.fmt_prompt = fmt_prompt;
        return this;
    }

    public StartPaintStyleBean setId(String id) {
        this.id = id;
        return this;
    }

    public StartPaintStyleBean setImage(String image) {
        this.image = image;
        return this;
    }

    public StartPaintStyleBean setName(String name) {
        this.name = name;
        return this;
    }

    public StartPaintStyleBean setOrder(String order) {
        this.order = order;
        return this;
    }

    public StartPaintStyleBean setPrompt(String prompt) {
        this.prompt = prompt;
        return this;
    }

    public StartPaintStyleBean setVip(String vip) {
        this.vip = vip;
        return this;
    }
}
