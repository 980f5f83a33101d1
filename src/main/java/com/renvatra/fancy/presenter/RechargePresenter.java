/*
 * Loads recommendation data and price rules for a DotTopView, and hands rule lists to getPriceList
 * from BaseRechargePresenter. getPayRules prices one response directly. getDotRules chains two
 * requests to the same endpoint, type 1 then type 2, and collects both into the shared dotList
 * before pricing. All replies are observed on the main thread, which keeps the two dot-rule steps
 * in order, and a failed step simply ends the chain.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.renvatra.fancy.bean.DotTopBean;
import com.renvatra.fancy.bean.PayRuleBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.DotTopView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargePresenter extends BaseRechargePresenter<DotTopView> {

    /**
     * Accumulates dot rules across the two chained requests. It is cleared when a type 1 reply
     * arrives and passed to getPriceList after the type 2 reply.
     */
    private List<PayRuleBean> dotList = new ArrayList<>();

    public void getNewRecommendList() {
        Map<String, String> params = new HashMap<>();
        // Sends one request for up to 100 entries starting at index 0, with no further paging.
        params.put("index", "0");
        params.put("len", "100");
        ApiManager.getDefault().getDotTopBean(ApiConstant.BASE_URL + ApiConstant.NEW_RECOMMEND_LIST, DataUtil.getParamsMap(params, ApiConstant.NEW_RECOMMEND_LIST))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<DotTopBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(DotTopBean dotTopBean) throws Exception {
                        getBaseIView().showDotTop(dotTopBean);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }

    public void getPayRules() {
        // Uses the getParamsMap overload that takes only the path, so no extra parameters are
        // sent.
        ApiManager.getDefault().getPayRuleBeanList(DataUtil.getCompleteUrl(ApiConstant.PAY_RULES), DataUtil.getParamsMap(ApiConstant.PAY_RULES))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<PayRuleBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(List<PayRuleBean> list) throws Exception {
                        getPriceList(list);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }

    public void getDotRules() {
        getDotRules(1);
    }

    // 先请求 type=1，成功后再请求 type=2，两者合并后计算价格
    private void getDotRules(int type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        ApiManager.getDefault().getPayRuleBeanList(DataUtil.getCompleteUrl(ApiConstant.DOT_RULES), DataUtil.getParamsMap(params, ApiConstant.DOT_RULES))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<PayRuleBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }
                    @Override
                    protected void onSuccess(List<PayRuleBean> payRuleBeans) throws Exception {
                        // The list is cleared here, not when the request starts, so old rules stay
                        // in dotList until new type 1 rules arrive. The type 2 request starts
                        // before addAll runs, but its reply is delivered on the main thread only
                        // after this callback returns. The type 1 rules therefore come first: [a,
                        // b] followed by [c] gives [a, b, c].
                        if (type == 1) {
                            dotList.clear();
                            getDotRules(2);
                        }
                        dotList.addAll(payRuleBeans);
                        // Prices are built only once both lists are in. If the type 2 request
                        // fails, dotList keeps just the type 1 rules and getPriceList is not
                        // called.
                        if (type == 2) {
                            getPriceList(dotList);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }
}
