/*
 * Loads the recommended model page for ModelListPageView. modelIndex calls the model index
 * endpoint with only a URL, switches to the main thread and passes the list from
 * ModelAllBean.getList() to showModelPage. The Disposable goes to addDispose, and a failure is
 * only printed, with no view callback.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.bean.ModelAllBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.ModelListPageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MainRecommendPresenter extends BasePresenter<ModelListPageView> {

    public void modelIndex(){
        ApiManager.getDefault().modelIndex(DataUtil.getCompleteUrl(ApiConstant.MODEL_INDEX))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ModelAllBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onSuccess(ModelAllBean modelAllBean) throws Exception {
                        // Uses the same ModelAllBean type as the full model list, but the response
                        // comes from the model index endpoint and goes to showModelPage.
                        getBaseIView().showModelPage(modelAllBean.getList());
                    }
                });
    }
}
