/*
 * View contract that receives a work and a work-done signal.
 */
package app.view;

import com.renvatra.base.base.BaseIView;
import com.renvatra.fancy.bean.WorkBean;

public interface WorkView extends BaseIView{
    void showWork(WorkBean bean);

    void onWorkDone();
}
