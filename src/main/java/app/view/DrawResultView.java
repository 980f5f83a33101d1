/*
 * Result view callbacks for a drawing screen: editing finished and drawing ended.
 */
package app.view;

import com.renvatra.base.base.BaseResultIView;

public interface DrawResultView extends BaseResultIView {
    void finishEdit();

    void onDrawEnd();

}
