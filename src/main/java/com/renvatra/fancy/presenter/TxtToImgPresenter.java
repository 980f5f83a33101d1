/*
 * Loads pages of styles for one model and passes each page to a Txt2ImgView. The model id and page
 * number are sent as decimal strings, and the request runs on the io scheduler. The Txt2ImgBean
 * arrives on the main thread together with the caller's isAdd flag, and a failure leaves the view
 * untouched.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.bean.Txt2ImgBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.Txt2ImgView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class TxtToImgPresenter extends BasePresenter<Txt2ImgView> {

    public void modelStyleList(int id, int page, boolean isAdd) {
        Map<String, String> params = new HashMap<>();
        // The id argument is sent under the key model_id, not id as in the other presenters here.
        params.put("model_id", String.valueOf(id));
        params.put("page", String.valueOf(page));
        ApiManager.getDefault().modelStyleList(DataUtil.getCompleteUrl(ApiConstant.MODEL_STYLE_LIST), DataUtil.getParamsMap(params, ApiConstant.MODEL_STYLE_LIST))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Txt2ImgBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(Txt2ImgBean bean) throws Exception {
                        // The arguments are passed as bean then isAdd, the reverse of showWorkList
                        // and showStyleList, which take isAdd first.
                        getBaseIView().showTxt2Img(bean, isAdd);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }
}
