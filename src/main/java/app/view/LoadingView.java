/*
 * View contract with a pair of calls that show and hide a loading indicator.
 */
package app.view;

import com.renvatra.base.base.BaseIView;

public interface LoadingView extends BaseIView{
    void showLoading();
    void hideLoading();
}
