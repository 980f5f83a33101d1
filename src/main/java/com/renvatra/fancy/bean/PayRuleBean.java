/*
 * Describes one rule with string IDs, names, images, prices and text, int dot, len and ecy_len, a
 * long pay_price, Google-related strings and two booleans. Most JSON keys match the field names;
 * only subscribe is renamed, to is_free_sub. Setters return this except those for member_desc,
 * pay_price and subscribe, which return void.
 */
package com.renvatra.fancy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayRuleBean implements Serializable {
    private String apple_order_id;
    /**
     * currencyCode is camelCase and unannotated, so its key is currencyCode, unlike the snake_case
     * keys around it.
     */
    private String currencyCode;
    /**
     * dot, ecy_len and len are ints, so each is 0 when its key is missing.
     */
    private int dot;
    private int ecy_len;
    private String id;
    private String image;
    private String image_a_v1;
    private String image_v1;
    private int len;
    private String member_desc;
    private String name;
    private String original_price;
    /**
     * pay_price is a long, while price and original_price are Strings, so the two forms need
     * conversion before they can be compared or used in arithmetic.
     */
    private long pay_price;
    private String price;
    private String recommend;
    private String scale;
    private String text;
    private String type;

    /**
     * google_is_subscribe is a String held apart from the boolean subscribe below; the class keeps
     * the two independent and never updates one from the other.
     */
    private String google_is_subscribe;
    private String google_original_order_id;
    private String google_order_id;
    private String google_original_price_native;
    /**
     * Native prices are stored as text, so their formatting is left as received.
     */
    private String google_price_native;
    /**
     * Unannotated boolean keyed is_discount; it defaults to false.
     */
    private boolean is_discount;

    /**
     * The field is named subscribe but keyed is_free_sub; renaming the field leaves the key
     * unchanged, while removing the annotation would switch the key to subscribe.
     */
    @SerializedName("is_free_sub")
    private boolean subscribe;

    public String getApple_order_id() {
        return apple_order_id;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getDot() {
        return dot;
    }

    public int getEcy_len() {
        return ecy_len;
    }

    public String getGoogle_is_subscribe() {
        return google_is_subscribe;
    }

    public String getGoogle_order_id() {
        return google_order_id;
    }

    public String getGoogle_original_order_id() {
        return google_original_order_id;
    }

    public String getGoogle_original_price_native() {
        return google_original_price_native;
    }

    public String getGoogle_price_native() {
        return google_price_native;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImage_a_v1() {
        return image_a_v1;
    }

    public String getImage_v1() {
        return image_v1;
    }

    public int getLen() {
        return len;
    }

    public String getMember_desc() {
        return member_desc;
    }

    public String getName() {
        return name;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public long getPay_price() {
        return pay_price;
    }

    public String getPrice() {
        return price;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getScale() {
        return scale;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    /**
     * The getter keeps the field's is_ prefix, which yields the name isIs_discount.
     */
    public boolean isIs_discount() {
        return is_discount;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public PayRuleBean setApple_order_id(String apple_order_id) {
        this.apple_order_id = apple_order_id;
        return this;
    }

    public PayRuleBean setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    public PayRuleBean setDot(int dot) {
        this.dot = dot;
        return this;
    }

    public PayRuleBean setEcy_len(int ecy_len) {
        this.ecy_len = ecy_len;
        return this;
    }

    public PayRuleBean setGoogle_is_subscribe(String google_is_subscribe) {
        this.google_is_subscribe = google_is_subscribe;
        return this;
    }

    public PayRuleBean setGoogle_order_id(String google_order_id) {
        this.google_order_id = google_order_id;
        return this;
    }

    public PayRuleBean setGoogle_original_order_id(String google_original_order_id) {
        this.google_original_order_id = google_original_order_id;
        return this;
    }

    public PayRuleBean setGoogle_original_price_native(String google_original_price_native) {
        this.google_original_price_native = google_original_price_native;
        return this;
    }

    public PayRuleBean setGoogle_price_native(String google_price_native) {
        this.google_price_native = google_price_native;
        return this;
    }

    public PayRuleBean setId(String id) {
        this.id = id;
        return this;
    }

    public PayRuleBean setImage(String image) {
        this.image = image;
        return this;
    }

    public PayRuleBean setImage_a_v1(String image_a_v1) {
        this.image_a_v1 = image_a_v1;
        return this;
    }

    public PayRuleBean setImage_v1(String image_v1) {
        this.image_v1 = image_v1;
        return this;
    }

    public PayRuleBean setIs_discount(boolean is_discount) {
        this.is_discount = is_discount;
        return this;
    }

    public PayRuleBean setLen(int len) {
        this.len = len;
        return this;
    }

    /**
     * Returns void, so setMember_desc cannot sit in the middle of a chain of the other setters.
     */
    public void setMember_desc(String member_desc) {
        this.member_desc = member_desc;
    }

    public PayRuleBean setName(String name) {
        this.name = name;
        return this;
    }

    public PayRuleBean setOriginal_price(String original_price) {
        this.original_price = original_price;
        return this;
    }

    /**
     * Also void, so pay_price has to be set in its own statement.
     */
    public void setPay_price(long pay_price) {
        this.pay_price = pay_price;
    }

    public PayRuleBean setPrice(String price) {
        this.price = price;
        return this;
    }

    public PayRuleBean setRecommend(String recommend) {
        this.recommend = recommend;
        return this;
    }

    public PayRuleBean setScale(String scale) {
        this.scale = scale;
        return this;
    }

    /**
     * Void as well; it writes the field that Gson reads from is_free_sub.
     */
    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public PayRuleBean setText(String text) {
        this.text = text;
        return this;
    }

    public PayRuleBean setType(String type) {
        this.type = type;
        return this;
    }
}
