/*
 * Subscription screen contract; it adds banner images and a free-trial flag to the pay-rule
 * callbacks.
 */
package app.view;

import java.util.List;

/**
 * 订阅
 */
public interface SubscribeView extends PayRuleView{
    void showBannerImages(List<String> list);

    void setTrialFree(boolean trialFree);
}
