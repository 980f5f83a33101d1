/*
 * Holds the server's answer before a generation task: how many are queued, four flags that choose
 * which notice or popup to show, and the plan data offered for purchase. Gson fills each flag from
 * its snake_case key. A key missing from the JSON leaves the boolean false and modelNum 0.
 */
package com.renvatra.fancy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description 生成信息列表bean
 */
public class PrepareTaskItem implements Serializable {
    @SerializedName("model_num")
    private int modelNum;//排队人数
    @SerializedName("model_vip_alert")
    private boolean modelVipAlert;//是否显示模型可用提示
    @SerializedName("free_num_alert")
    private boolean freeNumAlert;//是否显示免费完成次数提示
    @SerializedName("buy_style_alert")
    private boolean buyStyleAlert;//是否显示开通会员提示
    @SerializedName("is_life_vip_pro_alert")
    private boolean isLifeVipProAlert;//是否弹出终身pro套餐弹窗
    private PayRuleBean payRuleData;//套餐内容

    public int getModelNum() {
        return modelNum;
    }

    public PayRuleBean getPayRuleData() {
        return payRuleData;
    }

    public boolean isBuyStyleAlert() {
        return buyStyleAlert;
    }

    public boolean isFreeNumAlert() {
        return freeNumAlert;
    }

    /**
     * The field is named isLifeVipProAlert, but its setter is setLifeVipProAlert. The JSON key
     * comes from the annotation, not from either name.
     */
    public boolean isLifeVipProAlert() {
        return isLifeVipProAlert;
    }

    public boolean isModelVipAlert() {
        return modelVipAlert;
    }

    public void setBuyStyleAlert(boolean buyStyleAlert) {
        this.buyStyleAlert = buyStyleAlert;
    }

    public void setFreeNumAlert(boolean freeNumAlert) {
        this.freeNumAlert = freeNumAlert;
    }

    public void setLifeVipProAlert(boolean lifeVipProAlert) {
        isLifeVipProAlert = lifeVipProAlert;
    }

    public void setModelNum(int modelNum) {
        this.modelNum = modelNum;
    }

    public void setModelVipAlert(boolean modelVipAlert) {
        this.modelVipAlert = modelVipAlert;
    }

    public void setPayRuleData(PayRuleBean payRuleData) {
        this.payRuleData = payRuleData;
    }
}
