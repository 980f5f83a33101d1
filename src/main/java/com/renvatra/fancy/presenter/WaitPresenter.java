/*
 * Polls one painting task. refresh sends the task id as "task_id" together with DataUtil's common
 * parameters, runs the request on the io scheduler and passes the resulting GeneratePaintingBean
 * to the view's showGeneratePainting on the main thread. Each call is a separate request. Any
 * repeat has to come from the view calling refresh again.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.bean.GeneratePaintingBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.GeneratePaintingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the state of a painting task. The view decides from the status whether to ask again.
 */
public class WaitPresenter extends BasePresenter<GeneratePaintingView> {

    public void refresh(String taskId) {
        Map<String, String> params = new HashMap<>();
        params.put("task_id", taskId);
        ApiManager.getDefault().getGeneratePaintingBean(DataUtil.getCompleteUrl(ApiConstant.MODEL_TASK_REFRESH), DataUtil.getParamsMap(params, ApiConstant.MODEL_TASK_REFRESH))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<GeneratePaintingBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Hands the subscription to the presenter so it is tracked with the others
                        // it holds.
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(GeneratePaintingBean bean) throws Exception {
                        getBaseIView().showGeneratePainting(bean);
                    }

                    // A failed request calls nothing on the view, so the view receives no status
                    // to decide another ask from.
                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }
}
