/*
 * Screen contract for model generation tasks. On top of pay rules, it receives the model list, the
 * draw board options, a task-start signal, task status updates and the no-high check result.
 */
package app.view;

import com.renvatra.fancy.bean.CheckNoHighBean;
import com.renvatra.fancy.bean.DrawBoardPrepareBean;
import com.renvatra.fancy.bean.ModelBean;
import com.renvatra.fancy.bean.ModelTaskBaseBean;

import java.util.List;

/**
 * 模型生成任务
 */
public interface ModelTaskListView extends PayRuleView {

    void showModelList(List<ModelBean> list);

    void showDrawBoards(List<DrawBoardPrepareBean> list);

    void onTaskStart();

    //任务状态
    void showModelTask(ModelTaskBaseBean bean);

    void showNoHighCheck(CheckNoHighBean bean);

}
