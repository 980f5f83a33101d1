/*
 * Screen contract for the dot-top page; it adds bean and tag-list display to the pay-rule
 * callbacks.
 */
package app.view;

import com.renvatra.fancy.bean.DotTopBean;

import java.util.List;

public interface DotTopView extends PayRuleView {
    void showDotTop(DotTopBean bean);

    void showTagList(List<String> list);
}
