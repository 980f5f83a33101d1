/*
 * View contract that receives app update information.
 */
package app.view;

import com.renvatra.base.base.BaseIView;
import com.renvatra.fancy.bean.UpdateBean;

public interface UpdateView extends BaseIView{
    void showUpdate(UpdateBean bean);
}
