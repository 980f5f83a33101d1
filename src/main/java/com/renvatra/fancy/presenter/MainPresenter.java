/*
 * Loads the main screen's index data and discount price rules for SystemIndexView. Both requests
 * send params from getParamsMap, run on the IO scheduler, deliver on the main thread and pass
 * their Disposable to addDispose, and both ignore failures. The discount rules are not shown
 * directly: one extra entry is appended and the list goes to getPriceList, inherited from
 * BaseRechargePresenter.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.renvatra.fancy.bean.PayRuleBean;
import com.renvatra.fancy.bean.SystemIndexBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.SystemIndexView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainPresenter extends BaseRechargePresenter<SystemIndexView> {

    public void systemIndex(){
        ApiManager.getDefault().systemIndex(DataUtil.getCompleteUrl(ApiConstant.SYSTEM_INDEX),DataUtil.getParamsMap(ApiConstant.SYSTEM_INDEX))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<SystemIndexBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }

                    @Override
                    protected void onSuccess(SystemIndexBean systemIndexBean) throws Exception {
                        getBaseIView().showSystemIndex(systemIndexBean);
                    }
                });
    }

    public void discountRuleList() {
        ApiManager.getDefault().discountRuleList(DataUtil.getCompleteUrl(ApiConstant.DISCOUNT_RULE_LIST),DataUtil.getParamsMap(ApiConstant.DISCOUNT_RULE_LIST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<PayRuleBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }

                    @Override
                    protected void onSuccess(List<PayRuleBean> payRuleBeans) throws Exception {
                        // A null or empty rule list stops here, so getPriceList is not called and
                        // nothing further happens.
                        if(payRuleBeans != null && payRuleBeans.size() > 0){
                            // Appends a blank rule whose google_order_id is the first rule's
                            // google_original_order_id; three rules in give four to getPriceList,
                            // with the last holding only that id. The response list is changed in
                            // place.
                            PayRuleBean payRuleBean = new PayRuleBean();
                            payRuleBean.setGoogle_order_id(payRuleBeans.get(0).getGoogle_original_order_id());
                            payRuleBeans.add(payRuleBean);
                            getPriceList(payRuleBeans);
                        }
                    }
                });
    }
}
