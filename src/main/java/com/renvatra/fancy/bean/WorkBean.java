/*
 * Describes one artwork as listed and viewed: ids, author, title or style name, prompts, several
 * image URLs, pixel size, and codes for sensitivity, high definition, contribution, free
 * generation and payment. Most setters return this for chaining, but setIsHigh, setNsfw,
 * setOpenH5, setPay and setTime return void, so a chain must end before any of them. The fields
 * are declared in scattered places, which changes nothing about how Java or Gson read them. Gson
 * takes "is_pay", "is_open_h5" and "is_high" from their annotations.
 */
package com.renvatra.fancy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 作品bean
 */
public class WorkBean implements Serializable {

    /**
     * is_high - 是否是真高清  0为假高清，1为真高清
     * nickname - 作者呢称
     * user_id - 用户ID
     * type - 列表showstyle 1大图 2小图
     * id - 作品ID
     * title - 标题(文生图专有)
     * name - 风格(图生图专有)
     * prompt - prompt
     * negative_prompt - 反向prompt
     * url - url
     * down_url - 无水印url
     * image - 图生图入参图片url
     * drawing_image - 图生图入参图片url
     * drawing_id - 图生图ID
     * width - 宽
     * height - 高
     * thumb_url - 缩略图url
     */
    private String id;
    /**
     * The style name, which the field list above assigns to image-to-image works. Text-to-image
     * works use title instead.
     */
    private String name;
    private String drawing_id;
    private String drawing_image;

    /**
     * Both image and drawing_image are documented as the input picture URL. They are separate
     * fields set independently, so one can be null while the other is set.
     */
    private String image;
    private String prompt;
    private String negative_prompt;
    private String url;
    /**
     * The watermark-free copy of url. The two are set separately, so either may be null on its
     * own.
     */
    private String down_url;
    private float width;
    private float height;
    private String thumb_url;
    /**
     * Held as text, and only "1" marks the work as sensitive. Test it with "1".equals(getNsfw()),
     * because null or any other value means not marked.
     */
    private String nsfw;//是否敏感 nsfw :1 nsfw敏感

    /**
     * A local selection flag with no annotation and no entry in the field list. setChoose changes
     * only this object.
     */
    private boolean isChoose;
    private String fmt_prompt;//系统风格的正向提示词拼接词
    /**
     * Read from "is_pay". A missing key leaves it false.
     */
    @SerializedName("is_pay")
    private boolean isPay;//高清是否免费

    /**
     * The getter comes before its field, which Java allows. It returns 0 when unset, and 0 is not
     * among -1, 1, 2 and 3, so an unset bean matches no contribution state.
     */
    public int getContri_status() {
        return contri_status;
    }

    private String user_id;
    private String nickname;
    @SerializedName("is_open_h5")
    private boolean isOpenH5;


    private String dot;
    /**
     * The list display code as text: "1" is large and "2" is small. Compare with
     * "1".equals(getType()).
     */
    private String type;
    private int contri_status; // 贡献状态 -1：未贡献， 1：待审核，2：审核通过，3：审核不通过
    /**
     * Starts false, so a bean never given this value counts as a paid generation.
     */
    private boolean trial;//是否免费生成 true:为免费，false非免费
    /**
     * An int rather than a boolean. A missing key leaves 0, so such a work counts as fake HD until
     * 1 is set.
     */
    @SerializedName("is_high")
    private int isHigh;//是否是真高清  0为假高清，1为真高清
    public String getDot() {
        return dot;
    }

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

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIsHigh() {
        return isHigh;
    }

    public String getName() {
        return name;
    }

    public String getNegative_prompt() {
        return negative_prompt;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNsfw() {
        return nsfw;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_id() {
        return user_id;
    }

    public float getWidth() {
        return width;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public boolean isOpenH5() {
        return isOpenH5;
    }

    public boolean isPay() {
        return isPay;
    }

    public boolean isTrial() {
        return trial;
    }

    /**
     * 标题-文生图
     * 风格-图生图
     */
    private String title;


    /**
     * Only setTime writes this text. It returns void and checks no format.
     */
    private String time;

    /**
     * Changes only this object. Clearing other works when one is picked is up to the code that
     * holds the list.
     */
    public WorkBean setChoose(boolean choose) {
        isChoose = choose;
        return this;
    }

    public WorkBean setContri_status(int contri_status) {
        this.contri_status = contri_status;
        return this;
    }

    public WorkBean setDot(String dot) {
        this.dot = dot;
        return this;
    }

    public WorkBean setDown_url(String down_url) {
        this.down_url = down_url;
        return this;
    }

    public WorkBean setDrawing_id(String drawing_id) {
        this.drawing_id = drawing_id;
        return this;
    }

    public WorkBean setDrawing_image(String drawing_image) {
        this.drawing_image = drawing_image;
        return this;
    }

    public WorkBean setFmt_prompt(String fmt_prompt) {
        this.fmt_prompt = fmt_prompt;
        return this;
    }

    public WorkBean setHeight(float height) {
        this.height = height;
        return this;
    }

    public WorkBean setId(String id) {
        this.id = id;
        return this;
    }

    public WorkBean setImage(String image) {
        this.image = image;
        return this;
    }

    /**
     * Returns void, unlike most setters here, so it cannot appear in the middle of a setter chain.
     */
    public void setIsHigh(int isHigh) {
        this.isHigh = isHigh;
    }

    public WorkBean setName(String name) {
        this.name = name;
        return this;
    }

    public WorkBean setNegative_prompt(String negative_prompt) {
        this.negative_prompt = negative_prompt;
        return this;
    }

    public WorkBean setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public void setNsfw(String nsfw) {
        this.nsfw = nsfw;
    }

    public void setOpenH5(boolean openH5) {
        isOpenH5 = openH5;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }

    public WorkBean setPrompt(String prompt) {
        this.prompt = prompt;
        return this;
    }

    public WorkBean setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
        return this;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public WorkBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public WorkBean setTrial(boolean trial) {
        this.trial = trial;
        return this;
    }

    public WorkBean setType(String type) {
        this.type = type;
        return this;
    }

    public WorkBean setUrl(String url) {
        this.url = url;
        return this;
    }

    public WorkBean setUser_id(String user_id) {
        this.user_id = user_id;
        return this;
    }

    public WorkBean setWidth(float width) {
        this.width = width;
        return this;
    }
}
