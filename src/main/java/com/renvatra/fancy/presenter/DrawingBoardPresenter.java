/*
 * Drives the drawing board screen: each public method sends one request through ApiManager on the
 * IO scheduler, switches back to the main thread and hands the parsed result to the
 * ModelTaskListView from getBaseIView(). Every subscription's Disposable is passed to addDispose
 * from the base presenter. The four requests share no fields, and the code sets no order between
 * them. On failure three of them (prepare, task and check) call onTaskStart on the view, while a
 * failed model list request is dropped.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.renvatra.fancy.bean.CheckNoHighBean;
import com.renvatra.fancy.bean.DrawBoardPrepareBean;
import com.renvatra.fancy.bean.ModelAllBean;
import com.renvatra.fancy.bean.ModelTaskBaseBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.ModelTaskListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawingBoardPresenter extends BaseRechargePresenter<ModelTaskListView> {

    /**
     * Posts an empty parameter map, so the body is whatever DataUtil.getPOSTbody builds from an
     * empty map and the DRAW_BOARD_PREPARE constant, the same constant used to build the URL.
     */
    public void getDrawBoardPrepare(){
        Map<String, String> map = new HashMap<>();
        ApiManager.getDefault().getDrawBoardPrepare(DataUtil.getCompleteUrl(ApiConstant.DRAW_BOARD_PREPARE), DataUtil.getPOSTbody(map, ApiConstant.DRAW_BOARD_PREPARE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<DrawBoardPrepareBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {
                        // Failure is reported through onTaskStart, the same callback the task and
                        // check requests use on failure, and no prepare list is shown.
                        getBaseIView().onTaskStart();
                    }

                    @Override
                    protected void onSuccess(List<DrawBoardPrepareBean> drawBoardPrepareBeans) throws Exception {
                        // The list reaches the view as parsed, including an empty list; nothing is
                        // filtered or reordered here.
                        getBaseIView().showDrawBoards(drawBoardPrepareBeans);
                    }
                });
    }

    /**
     * Fetches the full model list with a URL-only call, with no body or params map, and shows only
     * the getList() part of the response.
     */
    public void modelAll(){
        ApiManager.getDefault().modelAll(DataUtil.getCompleteUrl(ApiConstant.MODEL_ALL))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ModelAllBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(ModelAllBean modelAllBean) throws Exception {
                        getBaseIView().showModelList(modelAllBean.getList());
                    }

                    // Failures end here with no view callback, so the view keeps whatever model
                    // list it already had.
                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });

    }

    /**
     * Starts a text-to-image task, with every value sent as a string: aiModel 3, resolution 2,
     * isHigh true and prepareId 5 become id "3", resolution "2", is_high "1" and prepare_id "5",
     * and prompt is put in unchanged.
     */
    public void modelTaskModel(int aiModel, String prompt, int resolution, boolean isHigh, int prepareId){
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(aiModel));
        map.put("prompt", prompt);
        map.put("prepare_id", String.valueOf(prepareId));
        // The boolean is encoded as "1" or "0", not as "true" or "false".
        map.put("is_high", isHigh ? "1" : "0");
        map.put("resolution", String.valueOf(resolution));

        ApiManager.getDefault().modelTaskTxt(DataUtil.getCompleteUrl(ApiConstant.MODEL_TASK_TXT), DataUtil.getPOSTbody(map, ApiConstant.MODEL_TASK_TXT))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ModelTaskBaseBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {
                        getBaseIView().onTaskStart();
                    }

                    @Override
                    protected void onSuccess(ModelTaskBaseBean modelTaskBaseBean) throws Exception {
                        getBaseIView().showModelTask(modelTaskBaseBean);
                    }
                });
    }

    /**
     * Posts an empty parameter map to the CHECK_NO_HIGH_ALERT endpoint and passes the returned
     * CheckNoHighBean unchanged to showNoHighCheck.
     */
    public void checkNoHighAlert(){
        Map<String, String> map = new HashMap<>();
        ApiManager.getDefault().checkNoHighAlert(DataUtil.getCompleteUrl(ApiConstant.CHECK_NO_HIGH_ALERT), DataUtil.getPOSTbody(map, ApiConstant.CHECK_NO_HIGH_ALERT))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CheckNoHighBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {
                        getBaseIView().onTaskStart();
                    }

                    @Override
                    protected void onSuccess(CheckNoHighBean checkNoHighBean) throws Exception {
                        getBaseIView().showNoHighCheck(checkNoHighBean);
                    }
                });
    }
}
