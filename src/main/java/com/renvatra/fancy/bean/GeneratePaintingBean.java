/*
 * Holds the values of one generation response: strings for IDs, prompts, images and URLs; float
 * width and height; ints for index, size, status, time and refresh_time; and four booleans. Most
 * fields match JSON keys spelled as their own snake_case names. Three of the booleans map
 * camelCase fields to is_open_h5, is_pay and over_times_alert, while trial uses its own name. Most
 * setters return this for chaining. The setters for nsfw and the three annotated flags return
 * void, so any chain must end before them.
 */
package com.renvatra.fancy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GeneratePaintingBean implements Serializable {
    /**
     * Unannotated, so this and the other snake_case fields match JSON keys spelled exactly as the
     * field names.
     */
    private String down_url;
    private String drawing_id;
    private String drawing_image;
    private String fmt_prompt;
    /**
     * Float, so a JSON integer such as 768 is stored as 768.0 and fractional sizes are kept.
     */
    private float height;
    private String image;
    private int index;
    private String negative_prompt;
    /**
     * nsfw is a String, not a boolean, so any test on it must compare text.
     */
    private String nsfw;
    private String prompt;
    private int refresh_time;
    private String refresh_uri;
    private int size;
    /**
     * status is an int here but a String in DetailedBean, so values from the two beans cannot be
     * compared directly without converting one of them.
     */
    private int status;
    private String task_id;
    private int time;
    private String type;
    private String url;
    private float width;
    /**
     * Gson maps isOpenH5 to is_open_h5; without the annotation, it would look for the key isOpenH5
     * instead.
     */
    @SerializedName("is_open_h5")
    private boolean isOpenH5;
    @SerializedName("is_pay")
    private boolean isPay;
    @SerializedName("over_times_alert")
    private boolean overTimesAlert;
    /**
     * No annotation, so it matches the key trial directly and defaults to false when that key is
     * absent.
     */
    private boolean trial;

    public String getDown_url() {
        return down_url;
    }

    public String getDrawing_id() {
        return drawing_id;
    }

    public String getDrawing_image() {
        return drawing_image;
    }

    public String getFmt_prompt() {
        return fmt_prompt;
    }

    public float getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public int getIndex() {
        return index;
    }

    public String getNegative_prompt() {
        return negative_prompt;
    }

    public String getNsfw() {
        return nsfw;
    }

    public String getPrompt() {
        return prompt;
    }

    public int getRefresh_time() {
        return refresh_time;
    }

    public String getRefresh_uri() {
        return refresh_uri;
    }

    public int getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public String getTask_id() {
        return task_id;
    }

    public int getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public float getWidth() {
        return width;
    }

    /**
     * Java lets a method and a field share the name isOpenH5, so this getter sits beside the field
     * without a clash.
     */
    public boolean isOpenH5() {
        return isOpenH5;
    }

    public boolean isOverTimesAlert() {
        return overTimesAlert;
    }

    public boolean isPay() {
        return isPay;
    }

    public boolean isTrial() {
        return trial;
    }

    public GeneratePaintingBean setDown_url(String down_url) {
        this.down_url = down_url;
        return this;
    }

    public GeneratePaintingBean setDrawing_id(String drawing_id) {
        this.drawing_id = drawing_id;
        return this;
    }

    public GeneratePaintingBean setDrawing_image(String drawing_image) {
        this.drawing_image = drawing_image;
        return this;
    }

    public GeneratePaintingBean setFmt_prompt(String fmt_prompt) {
        this.fmt_prompt = fmt_prompt;
        return this;
    }

    public GeneratePaintingBean setHeight(float height) {
        this.height = height;
        return this;
    }

    public GeneratePaintingBean setImage(String image) {
        this.image = image;
        return this;
    }

    public GeneratePaintingBean setIndex(int index) {
        this.index = index;
        return this;
    }

    public GeneratePaintingBean setNegative_prompt(String negative_prompt) {
        this.negative_prompt = negative_prompt;
        return this;
    }

    /**
     * Returns void, unlike most setters here, so it must be called in its own statement rather
     * than inside a chain.
     */
    public void setNsfw(String nsfw) {
        this.nsfw = nsfw;
    }

    /**
     * Named setOpenH5 to pair with isOpenH5(); it writes the isOpenH5 field, which Gson keys as
     * is_open_h5.
     */
    public void setOpenH5(boolean openH5) {
        isOpenH5 = openH5;
    }

    public void setOverTimesAlert(boolean overTimesAlert) {
        this.overTimesAlert = overTimesAlert;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }

    public GeneratePaintingBean setPrompt(String prompt) {
        this.prompt = prompt;
        return this;
    }

    public GeneratePaintingBean setRefresh_time(int refresh_time) {
        this.refresh_time = refresh_time;
        return this;
    }

    public GeneratePaintingBean setRefresh_uri(String refresh_uri) {
        this.refresh_uri = refresh_uri;
        return this;
    }

    public GeneratePaintingBean setSize(int size) {
        this.size = size;
        return this;
    }

    public GeneratePaintingBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public GeneratePaintingBean setTask_id(String task_id) {
        this.task_id = task_id;
        return this;
    }

    public GeneratePaintingBean setTime(int time) {
        this.time = time;
        return this;
    }

    /**
     * Returns this, unlike the setters for the three annotated booleans, so trial can be set
     * inside a chain.
     */
    public GeneratePaintingBean setTrial(boolean trial) {
        this.trial = trial;
        return this;
    }

    public GeneratePaintingBean setType(String type) {
        this.type = type;
        return this;
    }

    public GeneratePaintingBean setUrl(String url) {
        this.url = url;
        return this;
    }

    public GeneratePaintingBean setWidth(float width) {
        this.width = width;
        return this;
    }
}
