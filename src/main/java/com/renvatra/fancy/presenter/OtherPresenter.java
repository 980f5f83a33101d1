/*
 * Sends a single logoff request and reports the reply to a ResultMarkerView. The request runs on
 * the io scheduler and the reply is observed on the Android main thread.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.ResultMarkerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OtherPresenter extends BasePresenter<ResultMarkerView> {

    /**
     * Posts logoff with no caller parameters. Only success reaches the view.
     */
    public void logoff() {
        // The URL and the POST body are both derived from the same LOGOFF path, through
        // getCompleteUrl and the path-only getPOSTbody, so no caller fields go into the body.
        ApiManager.getDefault().postData(DataUtil.getCompleteUrl(ApiConstant.LOGOFF), DataUtil.getPOSTbody(ApiConstant.LOGOFF))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(Object o) throws Exception {
                        // The reply is typed as Object and passed to onResultSuccess unchanged, so
                        // the view gets whatever shape the server returned.
                        getBaseIView().onResultSuccess(o);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }
}
