/*
 * Runs the steps of a text-to-image task for a TaskStatusView: reading a style's detail, preparing
 * a task, buying a style, checking the no-high alert and starting the task. modelStyleDetail sends
 * its id through getParamsMap, while the other four calls send a POST body from getPOSTbody, each
 * keyed by its endpoint path. Every reply is observed on the main thread and turned into one or
 * two view calls. Only modelTaskTxt and checkNoHighAlert have a failure path, and both call
 * onTaskStart from it.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.renvatra.fancy.bean.BaseBean;
import com.renvatra.fancy.bean.CheckNoHighBean;
import com.renvatra.fancy.bean.DetailedBean;
import com.renvatra.fancy.bean.ModelTaskBaseBean;
import com.renvatra.fancy.bean.PrepareTaskBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.TaskStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class TxtPresenter extends BaseRechargePresenter<TaskStatusView> {

    /**
     * resolution is sent as a decimal string, and isHigh becomes "1" or "0".
     */
    public void modelTaskTxt(int id, String prompt, int resolution, boolean isHigh) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        // prompt is sent as given, with no trimming and no check for null or empty.
        params.put("prompt", prompt);
        params.put("is_high", isHigh ? "1" : "0");
        params.put("resolution", String.valueOf(resolution));
        // The URL and the POST body both come from the MODEL_TASK_TXT path, with the four fields
        // above as the body.
        ApiManager.getDefault().modelTaskTxt(DataUtil.getCompleteUrl(ApiConstant.MODEL_TASK_TXT), DataUtil.getPOSTbody(params, ApiConstant.MODEL_TASK_TXT))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ModelTaskBaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(ModelTaskBaseBean bean) throws Exception {
                        getBaseIView().showModelTask(bean);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {
                        // A failed request calls onTaskStart with no error detail, so the view
                        // cannot tell what went wrong.
                        getBaseIView().onTaskStart();
                    }
                });
    }

    public void modelStyleDetail(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        ApiManager.getDefault().modelStyleDetail(DataUtil.getCompleteUrl(ApiConstant.MODEL_STYLE_DETAIL),
                DataUtil.getParamsMap(params, ApiConstant.MODEL_STYLE_DETAIL)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<BaseBean<DetailedBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(BaseBean<DetailedBean> bean) throws Exception {
                        // Two parts of one response feed two view calls in a fixed order: first
                        // getInfo goes to showDetail, then getHighDrawingDot goes to
                        // showTaskStatus.
                        getBaseIView().showDetail(bean.getInfo());
                        getBaseIView().showTaskStatus(bean.getHighDrawingDot());
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }

    public void modelPrepareTask(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        // The id is the only body field, and the PrepareTaskBean reply is passed whole to
        // showPrepareTask.
        ApiManager.getDefault().modelPrepareTask(DataUtil.getCompleteUrl(ApiConstant.MODEL_PREPARE_TASK), DataUtil.getPOSTbody(params, ApiConstant.MODEL_PREPARE_TASK)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PrepareTaskBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(PrepareTaskBean bean) throws Exception {
                        getBaseIView().showPrepareTask(bean);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }

    public void modelBuyStyle(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        // A purchase sends only the style id. The Object reply is discarded, and success is
        // reported through onTaskFinish.
        ApiManager.getDefault().modelBuyStyle(DataUtil.getCompleteUrl(ApiConstant.MODEL_BUY_STYLE), DataUtil.getPOSTbody(params, ApiConstant.MODEL_BUY_STYLE))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(Object o) throws Exception {
                        getBaseIView().onTaskFinish();
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }

    public void checkNoHighAlert() {
        // The map stays empty, so the body holds only what getPOSTbody adds for the path. This
        // uses the map overload rather than the path-only form used for logoff.
        Map<String, String> params = new HashMap<>();
        ApiManager.getDefault().checkNoHighAlert(DataUtil.getCompleteUrl(ApiConstant.CHECK_NO_HIGH_ALERT), DataUtil.getPOSTbody(params, ApiConstant.CHECK_NO_HIGH_ALERT))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CheckNoHighBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(CheckNoHighBean checkNoHighBean) throws Exception {
                        getBaseIView().showNoHighCheck(checkNoHighBean);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {
                        // This failure path calls the same onTaskStart as modelTaskTxt's, so the
                        // view receives the same signal from both requests.
                        getBaseIView().onTaskStart();
                    }
                });
    }
}
