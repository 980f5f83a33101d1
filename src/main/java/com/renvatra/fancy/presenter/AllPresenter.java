/*
 * Loads the full model list each time modelAll is called and hands its list to the attached
 * ModelListView. The request runs on the io scheduler and the result arrives on the main thread.
 * The Disposable is registered through addDispose, so BasePresenter can dispose it.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.bean.ModelAllBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.ModelListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AllPresenter extends BasePresenter<ModelListView> {

    public void modelAll() {
        ApiManager.getDefault().modelAll(DataUtil.getCompleteUrl(ApiConstant.MODEL_ALL))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ModelAllBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(ModelAllBean data) throws Exception {
                        getBaseIView().showModelList(data.getList());
                    }

                    // Failures get no extra handling here, but a non-zero code still triggers
                    // ResultObserver's toast, dialog or login navigation right after this returns.
                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }
}
