/*
 * Loads the image-to-image list for Img2ImgListView. img2img calls its endpoint with only a URL,
 * observes on the main thread and passes the list unwrapped from BaseListBean.getList() to
 * showImg2ImgList. Failures are dropped with no view callback, and the subscription's Disposable
 * goes to addDispose.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.bean.BaseListBean;
import com.renvatra.fancy.bean.Img2ImgBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.Img2ImgListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ImgToImgPresenter extends BasePresenter<Img2ImgListView> {

    public void img2img(){
        ApiManager.getDefault().img2img(DataUtil.getCompleteUrl(ApiConstant.IMG2IMG))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<BaseListBean<Img2ImgBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }

                    @Override
                    protected void onSuccess(BaseListBean<Img2ImgBean> imgToImgBeans) throws Exception {
                        // getList() is passed straight through, so an empty list reaches the view
                        // unchanged.
                        getBaseIView().showImg2ImgList(imgToImgBeans.getList());
                    }
                });
    }
}
