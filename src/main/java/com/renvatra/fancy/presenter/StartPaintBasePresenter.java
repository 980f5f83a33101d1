/*
 * A generic presenter base for any view that extends SystemIndexResultView, so that subclasses
 * share one system-index request. systemIndex sends no parameters beyond those derived from the
 * endpoint path, runs on the io scheduler and delivers the SystemIndexBean to
 * showSystemIndexResult on the main thread.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.bean.SystemIndexBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.SystemIndexResultView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class StartPaintBasePresenter<V extends SystemIndexResultView> extends BasePresenter<V> {

    public void systemIndex() {
        ApiManager.getDefault().systemIndex(DataUtil.getCompleteUrl(ApiConstant.SYSTEM_INDEX), DataUtil.getParamsMap(ApiConstant.SYSTEM_INDEX))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<SystemIndexBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(SystemIndexBean bean) throws Exception {
                        // getBaseIView() returns the subclass's view type V, and only the
                        // SystemIndexResultView method is needed from it.
                        getBaseIView().showSystemIndexResult(bean);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }

}
