/*
 * Runs Google Play payment for a pay-rule screen. It fills in rule prices from Play Billing,
 * creates a server order, launches the purchase and reports the outcome back to the server.
 * createOrder stores the chosen rule in chooseOne and posts the order. For pay type "3", the order
 * id goes to BillingManager, and the purchase then passes through googlePayCallback for one-time
 * products, or straight to rechargeSuccess for subscriptions; both paths end in
 * googleClientNotify. The presenter stays registered on the EventBus from construction until clear
 * and reacts to code 3 messages.
 */
package com.renvatra.fancy.presenter;

import androidx.annotation.NonNull;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.renvatra.base.base.ActivityStackManager;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.bean.BaseMessageBean;
import com.renvatra.base.callback.CompleteListener;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.fancy.bean.PayBean;
import com.renvatra.fancy.bean.PayRuleBean;
import com.renvatra.fancy.bean.QueryBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.manager.BillingManager;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import app.view.PayRuleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseRechargePresenter<V extends PayRuleView> extends BasePresenter<V> {

    /**
     * createOrder writes this field and the billing callbacks read it later, so those callbacks
     * see whichever rule the most recent createOrder call stored.
     */
    private PayRuleBean chooseOne;

    public BaseRechargePresenter() {
        // Registering here means events arrive as soon as the presenter exists; clear must be
        // called to unregister, or the EventBus keeps a reference to this presenter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void clear() {
        EventBus.getDefault().unregister(this);
        super.clear();
    }

    public void createOrder(PayRuleBean chooseOne, String pay_type) {
        SaveDataManager.getInstance().getUserBean();
        createOrder(chooseOne, pay_type, null);
    }

    public void createOrder(PayRuleBean chooseOne, String pay_type, String user_id) {
        this.chooseOne = chooseOne;
        HashMap<String, String> map = new HashMap<>();
        map.put("rule_id", chooseOne.getId());
        map.put("pay_type", pay_type);
        map.put("user_id", user_id);
        ApiManager.getDefault().postPayBean(DataUtil.getCompleteUrl(ApiConstant.CREATE_ORDER), DataUtil.getPOSTbody(map, ApiConstant.CREATE_ORDER))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PayBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(PayBean data) throws Exception {
                        // Only pay type "3" goes on into Google Play billing; for "1", "4" or any
                        // other value, nothing more happens after the order is created.
                        switch (pay_type) {
                            case "1":
                                break;
                            case "3":
                                getGoogleOrderSuccess(data);
                                break;
                            case "4":
                                break;
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }

    public void getGoogleOrderSuccess(PayBean data) {
        // The product type follows google_is_subscribe: "1" launches a subscription ("subs") and
        // any other value launches a one-time product ("inapp"). The server order id goes along
        // with the launch, and the listener's complete or fail decides which server report
        // follows.
        BillingManager.getInstance().launchPurchaseFlow(ActivityStackManager.getInstance().getTopActivity(),
                chooseOne.getGoogle_order_id(), "1".equals(chooseOne.getGoogle_is_subscribe()) ? "subs" : "inapp",
                data.getOrder_id(), new CompleteListener() {
                    @Override
                    public void complete(Object result) {
                        // complete hands over an Object, which is cast here to a single Purchase.
                        // The subscription path reports it at once, while the in-app path first
                        // sends the receipt to GOOGLE_PAY_CALLBACK and reports only after that
                        // call returns code 0.
                        Purchase purchase = (Purchase) result;
                        if ("1".equals(chooseOne.getGoogle_is_subscribe())) {
                            rechargeSuccess(chooseOne.getGoogle_order_id(), purchase
                                    , chooseOne.getGoogle_price_native(), chooseOne.getCurrencyCode(), data.getOrder_id());
                        } else {
                            // For in-app products, purchase.getOriginalJson() is posted as the
                            // receipt.
                            String sdata = purchase.getOriginalJson();
                            googlePayCallback(sdata, data.getOrder_id(), purchase);
                        }
                        // This code 11 message is posted right away, without waiting for
                        // either server call.
                        EventBus.getDefault().post(new BaseMessageBean<>().setCode(11).setObj(chooseOne));
                    }

                    @Override
                    public void fail(String error) {
                        // A failed flow is reported with status "2" and empty data for the same
                        // server order.
                        rechargeFail(data.getOrder_id());
                    }
                });
    }

    /**
     * Reports a completed purchase with status "1" and then calls onPayRuleStart on the view. For
     * a subscription this is the first server report; for a one-time product it runs after
     * googlePayCallback succeeds.
     */
    private void rechargeSuccess(String sku, Purchase purchase, String price, String currency, String order_id) {
        // the purchase JSON starts at the first "{" of the purchase's string form
        String origin = purchase.toString();
        int index = origin.indexOf("{");
        // Everything before that brace is dropped, so a string such as "Purchase. Json:
        // {"orderId":"x"}" would give data "{"orderId":"x"}".
        String data = purchase.toString().substring(index, purchase.toString().length());
        googleClientNotify(data, order_id, "1");
        getBaseIView().onPayRuleStart();
    }

    private void rechargeFail(String order_id) {
        googleClientNotify("", order_id, "2");
    }

    /**
     * Short form that runs only the current-price query, without the follow-up original-price
     * lookup.
     */
    public void getPriceList(List<PayRuleBean> list) {
        getPriceList(false, list);
    }

    /**
     * Each SkuDetails getOriginalJson() is parsed for productId and price_currency_code. A string that
     * fails to parse is skipped for that rule.
     */
    public void getOriginalList(List<PayRuleBean> list) {
        List<QueryBean> queryBeanList = new ArrayList<>();
        for (PayRuleBean payRuleBean : list) {
            QueryBean queryBean = new QueryBean();
            queryBean.setProductId(payRuleBean.getGoogle_order_id());
            queryBean.setProductType("1".equals(payRuleBean.getGoogle_is_subscribe()) ? "subs" : "inapp");
            queryBeanList.add(queryBean);
        }
        BillingManager.getInstance().queryProductDetails(queryBeanList, new CompleteListener() {
            @Override
            public void complete(Object result) {
                // Every SkuDetails is compared with every rule, so one product can update several
                // rules that share its id.
                List<SkuDetails> list1 = (List<SkuDetails>) result;
                for (SkuDetails s : list1) {
                    for (PayRuleBean payRuleBean : list) {
                        try {
                            JSONObject jsonObject = new JSONObject(s.getOriginalJson());
                            String id = jsonObject.getString("productId");
                            String price_currency_code = jsonObject.getString("price_currency_code");
                            if (id.equals(payRuleBean.getGoogle_original_order_id())) {
                                payRuleBean.setCurrencyCode(price_currency_code);
                                payRuleBean.setGoogle_original_price_native(s.getPrice());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The view receives the whole list after the loops finish, including rules that no
                // product matched.
                getBaseIView().showPayRules(list);
            }
        });
    }

    /**
     * Rules match when productDetails.getProductId() equals google_order_id. Rules with no match
     * keep their earlier price and currency.
     */
    public void getPriceList(boolean isOriginal, List<PayRuleBean> list) {
        List<QueryBean> queryBeanList = new ArrayList<>();
        for (PayRuleBean payRuleBean : list) {
            QueryBean queryBean = new QueryBean();
            queryBean.setProductId(payRuleBean.getGoogle_order_id());
            queryBean.setProductType("1".equals(payRuleBean.getGoogle_is_subscribe()) ? "subs" : "inapp");
            queryBeanList.add(queryBean);
        }
        BillingManager.getInstance().queryProductDetails(queryBeanList, new CompleteListener() {
            @Override
            public void complete(Object result) {
                // The result is cast to ProductDetails here, unlike the SkuDetails list in
                // getOriginalList; each cast assumes BillingManager returned that type for this
                // call.
                List<ProductDetails> list1 = (List<ProductDetails>) result;
                for (ProductDetails productDetails : list1) {
                    for (PayRuleBean payRuleBean : list) {
                        if (productDetails.getProductId().equals(payRuleBean.getGoogle_order_id())) {
                            String google_price;
                            String currencyCode;
                            long pay_price;
                            ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
                            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
                            ProductDetails.PricingPhase pricingPhase = null;
                            // Only the first subscription offer and its first pricing phase are
                            // read, whatever other offers or phases exist.
                            if (offers != null) {
                                ProductDetails.SubscriptionOfferDetails offerDetails = offers.get(0);
                                ProductDetails.PricingPhases pricingPhases = offerDetails.getPricingPhases();
                                List<ProductDetails.PricingPhase> pricingList = pricingPhases.getPricingPhaseList();
                                pricingPhase = pricingList.get(0);
                            }
                            // one-time products use their offer price, subscriptions the first pricing phase
                            google_price = oneTimePurchaseOfferDetails == null ? pricingPhase.getFormattedPrice() : oneTimePurchaseOfferDetails.getFormattedPrice();
                            currencyCode = oneTimePurchaseOfferDetails == null ? pricingPhase.getPriceCurrencyCode() : oneTimePurchaseOfferDetails.getPriceCurrencyCode();
                            // Micros are millionths of the currency unit, so a price of 4.99 is
                            // stored in pay_price as 4990000, next to the formatted string kept
                            // for display.
                            pay_price = oneTimePurchaseOfferDetails == null ? pricingPhase.getPriceAmountMicros() : oneTimePurchaseOfferDetails.getPriceAmountMicros();
                            payRuleBean.setCurrencyCode(currencyCode);
                            payRuleBean.setGoogle_price_native(google_price);
                            payRuleBean.setPay_price(pay_price);
                        }
                    }
                }
                // With isOriginal, the view is updated only once, by getOriginalList after its own
                // query, so both the current and the original prices are set before showPayRules.
                if (isOriginal) {
                    getOriginalList(list);
                } else {
                    getBaseIView().showPayRules(list);
                }
            }
        });
    }

    /**
     * purchase.getSignature() is sent as the signature, with the receipt string and the server
     * order_id.
     */
    public void googlePayCallback(String data, String order_id, Purchase purchase) {
        HashMap<String, String> map = new HashMap<>();
        map.put("receipt", data);
        map.put("order_id", order_id);
        map.put("signature", purchase.getSignature());
        ApiManager.getDefault().postData(DataUtil.getCompleteUrl(ApiConstant.GOOGLE_PAY_CALLBACK), DataUtil.getPOSTbody(map, ApiConstant.GOOGLE_PAY_CALLBACK))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(Object data) throws Exception {
                        // This runs only when the result code is 0, so a rejected receipt sends no
                        // status "1" report and leaves the view as it was; chooseOne is read at
                        // this point, not at purchase time.
                        rechargeSuccess(chooseOne.getGoogle_order_id(), purchase
                                , chooseOne.getGoogle_price_native(), chooseOne.getCurrencyCode(), order_id);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }

    /**
     * Reports the purchase outcome to the server: status "1" with the purchase JSON, or "2" with
     * empty data. Beyond ResultObserver's handling of error codes, the response is not used.
     */
    public void googleClientNotify(String data, String order_id, String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("data", data);
        map.put("type", status);
        ApiManager.getDefault().googleClientNotify(DataUtil.getCompleteUrl(ApiConstant.GOOGLE_CLIENT_NOTIFY), DataUtil.getPOSTbody(map, ApiConstant.GOOGLE_CLIENT_NOTIFY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(Object data) throws Exception {

                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseMessageBean<Object> messageBean) {
        // This runs on the main thread. Code 3 posts code 8 on the EventBus and restarts the pay
        // rule view; other codes are ignored.
        switch (messageBean.getCode()) {
            case 3:
                EventBus.getDefault().post(new BaseMessageBean<>().setCode(8));
                getBaseIView().onPayRuleStart();
                break;
        }
    }
}
