/*
 * View contract that receives one page of model beans.
 */
package app.view;

import com.renvatra.base.base.BaseIView;
import com.renvatra.fancy.bean.ModelBean;

import java.util.List;

public interface ModelListPageView extends BaseIView{
   void showModelPage(List<ModelBean> list);
}
