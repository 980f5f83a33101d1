/*
 * View contract that receives the model list to display.
 */
package app.view;

import com.renvatra.base.base.BaseIView;
import com.renvatra.fancy.bean.ModelBean;

import java.util.List;

/**
 * 模型列表
 */
public interface ModelListView extends BaseIView {
    void showModelList(List<ModelBean> list);
}
