/*
 * Result view for the painting style page. It receives the style list, the user's painting limit
 * and the painting result; the last two have the same signatures as in PaintLimitResultView.
 */
package app.view;

import com.renvatra.base.base.BaseResultIView;
import com.renvatra.fancy.bean.GeneratePaintingBean;
import com.renvatra.fancy.bean.StartPaintStyleBean;
import com.renvatra.fancy.bean.UserPaintLimitBean;

import java.util.List;

public interface PaintStyleResultView extends BaseResultIView {

    // 展示画作风格
   void  showPaintStyles(List<StartPaintStyleBean> styles);
   void  showPaintLimit(UserPaintLimitBean userPaintLimitBean);
   void  showPaintResult(GeneratePaintingBean generatePaintingBean);
}
