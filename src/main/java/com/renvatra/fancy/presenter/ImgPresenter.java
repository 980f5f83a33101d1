/*
 * Starts image-to-image tasks and loads one stored result for the ImageToImageView. modelTaskImg
 * posts the model id, source image string and resolution, then hands back the task bean.
 * userImgDetail fetches a record by id, using params from getParamsMap, and shows the info part of
 * the response. Both calls run on the IO scheduler, deliver on the main thread and pass their
 * Disposable to addDispose. Neither reports a failure to the view.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.bean.BaseBean;
import com.renvatra.fancy.bean.Img2ImgBean;
import com.renvatra.fancy.bean.ModelTaskBaseBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.ImageToImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ImgPresenter extends BasePresenter<ImageToImageView> {

    /**
     * The numbers are turned into strings before posting, so aiModel 7 and resolution 1 become "7"
     * and "1"; img is put in unchanged.
     */
    public void modelTaskImg(int aiModel, String img, int resolution){
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(aiModel));
        map.put("img", img);
        map.put("resolution", String.valueOf(resolution));

        ApiManager.getDefault().modelTaskImg(DataUtil.getCompleteUrl(ApiConstant.MODEL_TASK_IMG), DataUtil.getPOSTbody(map, ApiConstant.MODEL_TASK_IMG))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ModelTaskBaseBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }

                    @Override
                    protected void onSuccess(ModelTaskBaseBean modelTaskBaseBean) throws Exception {
                        getBaseIView().showImg2ImgTask(modelTaskBaseBean);
                    }
                });
    }

    /**
     * Builds params with getParamsMap rather than getPOSTbody; img_id 42 is sent as id "42".
     */
    public void userImgDetail(int img_id){
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(img_id));
        ApiManager.getDefault().userImgDetail(DataUtil.getCompleteUrl(ApiConstant.USER_IMG_DETAIL), DataUtil.getParamsMap(map, ApiConstant.USER_IMG_DETAIL))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<BaseBean<Img2ImgBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }

                    @Override
                    protected void onSuccess(BaseBean<Img2ImgBean> bean) throws Exception {
                        // Only the Img2ImgBean unwrapped by getInfo() reaches the view, not the
                        // BaseBean around it.
                        getBaseIView().showImg2ImgResult(bean.getInfo());
                    }
                });

    }
}
