/*
 * View contract that receives the generated painting result.
 */
package app.view;

import com.renvatra.base.base.BaseIView;
import com.renvatra.fancy.bean.GeneratePaintingBean;

public interface GeneratePaintingView extends BaseIView{
    // 画画
   void showGeneratePainting(GeneratePaintingBean bean);
}
