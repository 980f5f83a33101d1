/*
 * Screen contract for task status, built on pay rules. It receives start and finish signals, a
 * numeric task status, task data, the final detailed result, the no-high check result and prepared
 * task data.
 */
package app.view;

import com.renvatra.fancy.bean.CheckNoHighBean;
import com.renvatra.fancy.bean.DetailedBean;
import com.renvatra.fancy.bean.ModelTaskBaseBean;
import com.renvatra.fancy.bean.PrepareTaskBean;

/**
 * 任务状态
 */
public interface TaskStatusView extends PayRuleView {
    //开始任务
    void onTaskStart();
    //结束任务
    void onTaskFinish();
    void showTaskStatus(int task_status);
    //任务状态
    void showModelTask(ModelTaskBaseBean bean);
    //最终的结果
    void showDetail(DetailedBean detailedBean);
    void showNoHighCheck(CheckNoHighBean bean);


    void  showPrepareTask(PrepareTaskBean bean);
}
