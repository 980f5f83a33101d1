/*
 * Screen contract for work details; it receives one work's details and a work list with a reset
 * flag.
 */
package app.view;

import com.renvatra.base.base.BaseIView;
import com.renvatra.fancy.bean.WorkBean;

import java.util.List;

/**
 * 作品展示详情
 */
public interface WorkDetailView extends BaseIView {
    void showWorkDetail(WorkBean bean);
    void showWorkList(boolean reset,List<WorkBean> list);
}
