/*
 * Loads one work by id and deletes one work by id for a WorkView. Both methods build a map holding
 * only the id, take the URL and parameters from DataUtil using the endpoint path, run on the io
 * scheduler and report back on the main thread. A loaded work goes to showWork, and a finished
 * delete triggers onWorkDone with no data. A failure reaches the view in neither case.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.bean.WorkBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.WorkView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ResultPresenter extends BasePresenter<WorkView> {

    public void getDetail(String id) {
        Map<String, String> params = new HashMap<>();
        // The id string is sent as given, with no check for null or empty.
        params.put("id", id);
        ApiManager.getDefault().getWorkBean(DataUtil.getCompleteUrl(ApiConstant.WORK_DETAIL), DataUtil.getParamsMap(params, ApiConstant.WORK_DETAIL))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<WorkBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(WorkBean workBean) throws Exception {
                        getBaseIView().showWork(workBean);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }

    public void delete(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // The delete goes through the generic getData call with an Object result, so the reply
        // body is never read. Only reaching the success path matters.
        ApiManager.getDefault().getData(DataUtil.getCompleteUrl(ApiConstant.DELETE_WORK), DataUtil.getParamsMap(params, ApiConstant.DELETE_WORK))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(Object o) throws Exception {
                        // onWorkDone takes no arguments, so the view learns that a delete
                        // succeeded but not which id it was.
                        getBaseIView().onWorkDone();
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }

}
