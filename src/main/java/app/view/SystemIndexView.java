/*
 * Pay-rule view that also receives the system index data.
 */
package app.view;

import com.renvatra.fancy.bean.SystemIndexBean;

public interface SystemIndexView extends PayRuleView {
   void showSystemIndex(SystemIndexBean bean);
}
