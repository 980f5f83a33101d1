/*
 * Screen contract for a work list; it receives works with a reset flag, and the user's
 * information.
 */
package app.view;

import com.renvatra.base.base.BaseIView;
import com.renvatra.base.bean.UserBean;
import com.renvatra.fancy.bean.WorkBean;

import java.util.List;

/**
 * 作品
 */
public interface WorkListView extends BaseIView {
    void showWorkList(boolean reset,List<WorkBean> list);
    //用户信息
    void showUser(UserBean bean);



}
