/*
 * Result view with start and end callbacks around an action.
 */
package app.view;

import com.renvatra.base.base.BaseResultIView;

public interface ResultActionView extends BaseResultIView {
     //开始
      void onActionStart();
    //结束
    void onActionEnd();
}
