/*
 * Shared base for screens that show pay rules; DotTopView, ModelTaskListView, SubscribeView,
 * SystemIndexView and TaskStatusView extend it.
 */
package app.view;

import com.renvatra.base.base.BaseIView;
import com.renvatra.fancy.bean.PayRuleBean;

import java.util.List;

/**
 * 需要付费规则的基础接口
 */
public interface PayRuleView extends BaseIView {
    void showPayRules(List<PayRuleBean> list);

    void onPayRuleStart();
}
