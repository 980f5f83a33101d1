/*
 * Result view that receives the user's painting limit and the generated painting.
 */
package app.view;

import com.renvatra.base.base.BaseResultIView;
import com.renvatra.fancy.bean.GeneratePaintingBean;
import com.renvatra.fancy.bean.UserPaintLimitBean;

public interface PaintLimitResultView extends BaseResultIView {

   void  showPaintLimit(UserPaintLimitBean userPaintLimitBean);
   void  showPaintResult(GeneratePaintingBean generatePaintingBean);
}
