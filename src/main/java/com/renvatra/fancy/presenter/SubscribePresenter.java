/*
 * Supports a subscription screen by fetching price rules and banner data for a SubscribeView.
 * getPayRules reads the trial flag from the first rule, then passes the whole list to getPriceList
 * from BaseRechargePresenter. getRecommendList shows only the image list of its response. Both
 * calls run on the io scheduler, report on the main thread and ignore failures.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.renvatra.fancy.bean.PayRuleBean;
import com.renvatra.fancy.bean.SubscribeTopBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.SubscribeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SubscribePresenter extends BaseRechargePresenter<SubscribeView> {

    /**
     * The first rule decides whether a trial is free, and only then are prices built from the
     * full list.
     */
    public void getPayRules() {
        // This is the same PAY_RULES request with no extra parameters that RechargePresenter
        // sends. Only the handling of the result differs.
        ApiManager.getDefault().getPayRuleBeanList(DataUtil.getCompleteUrl(ApiConstant.PAY_RULES), DataUtil.getParamsMap(ApiConstant.PAY_RULES))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<PayRuleBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(List<PayRuleBean> list) throws Exception {
                        // This assumes a non-empty list. An empty response makes get(0) throw, so
                        // neither setTrialFree nor getPriceList runs.
                        getBaseIView().setTrialFree(list.get(0).isSubscribe());
                        // The full list is priced, including the first rule that supplied the
                        // trial flag.
                        getPriceList(list);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }


    public void getRecommendList() {
        // Only a URL made by joining BASE_URL and the path is passed here, with no parameter map,
        // unlike the requests that go through getParamsMap.
        ApiManager.getDefault().subscribeTop(ApiConstant.BASE_URL + ApiConstant.SUBSCRIBE_TOP)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<SubscribeTopBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(SubscribeTopBean subscribeTopBean) throws Exception {
                        // Only the images are taken from the response. No other part of
                        // SubscribeTopBean is used here.
                        getBaseIView().showBannerImages(subscribeTopBean.getImgs());
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }

}
