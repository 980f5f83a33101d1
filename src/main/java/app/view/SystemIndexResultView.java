/*
 * Result view that receives the system index data.
 */
package app.view;

import com.renvatra.base.base.BaseResultIView;
import com.renvatra.fancy.bean.SystemIndexBean;

public interface SystemIndexResultView extends BaseResultIView {

   void showSystemIndexResult(SystemIndexBean bean);

}
