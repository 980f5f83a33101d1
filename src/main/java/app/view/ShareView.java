package app.view;

import java.util.List;

/**
 * 分享
 */
public interface ShareView extends PayRuleView{
    /**
     * Because it extends PayRuleView, implementers must also provide showPayRules and
     * onPayRuleStart.
     */
    void showShareTags(List<String> list);

    void setShareEnabled(boolean isFailure);
}
