/*
 * Holds one Google Play Billing client for the app. init() builds it, connects it and installs the
 * purchase listener; querySkuDetails() fetches details through SkuDetails queries;
 * launchPurchaseFlow() opens Google Play's purchase screen for a subscription; restorePurchases()
 * consumes owned one-time items. Purchase results reach the listener from init(), which consumes
 * one-time items or acknowledges auto-renewing ones, and each success is passed to the
 * CompleteListener kept in a field. That listener and the product id field are overwritten by each
 * launch or restore, so the latest caller receives later results. init() must come first; before
 * it, the query and launch calls return without doing anything.
 */
package com.renvatra.fancy.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.hjq.toast.Toaster;
import com.renvatra.base.base.BaseApplication;
import com.renvatra.base.callback.CompleteListener;
import com.renvatra.base.util.IdsUtil;
import com.renvatra.base.util.SaveDataManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuBillingManager {
    private static final String TAG = "c";
    private static SkuBillingManager instance;
    /**
     * Null until init(); the query, launch, consume and acknowledge methods return early while it
     * is null.
     */
    private BillingClient billingClient;
    private PurchasesUpdatedListener purchaseListener;
    /**
     * Id of the latest launch; a details response only opens the purchase screen while this still
     * matches the id it asked for.
     */
    private String productId;
    /**
     * Shared receiver set by the latest launch or restore; consume and acknowledge successes are
     * all reported to it.
     */
    private CompleteListener completeListener;

    /**
     * The lock is taken only while the instance is still null, and the inner check keeps two
     * racing threads from both creating one.
     */
    public static SkuBillingManager getInstance() {
        if (instance == null) {
            synchronized (SkuBillingManager.class) {
                if (instance == null) {
                    instance = new SkuBillingManager();
                }
            }
        }

        return instance;
    }

    public SkuBillingManager() {
    }

    /**
     * Must be called before anything else; a second call builds a new client and listener to
     * replace the old ones.
     */
    public void init() {
        //更新
        purchaseListener = new PurchasesUpdatedListener() {

            @Override
            public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
                String msg = billingResult.getDebugMessage();
                Log.e(TAG, msg);
                // Only a non-empty list with code 0 (OK) is processed; a null or empty list goes
                // to the code switch below without notifying the caller.
                if (list != null && list.size() > 0) {
                    if (billingResult.getResponseCode() == 0) {
                        for (final Purchase purchase : list) {
                            //消费或者确认购买
                            try {
                                // Purchases without an autoRenewing key are consumed. With the key
                                // set to true they are acknowledged as subscriptions, and with
                                // false they are consumed; for example, JSON holding
                                // "autoRenewing":false is consumed.
                                if (!purchase.getOriginalJson().contains("autoRenewing")) {
                                    consumePurchase(purchase);
                                } else {
                                    JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());
                                    boolean isAutoRenewing = jsonObject.getBoolean("autoRenewing");
                                    if (isAutoRenewing) {
                                        //订阅
                                        acknowledgePurchase(purchase);
                                    } else {
                                        //消费
                                        consumePurchase(purchase);
                                    }
                                }
                            } catch (JSONException e) {
                                // A parse error skips only this purchase; the rest of the list is
                                // still handled.
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Error codes -3 through 8, except 0 and 7, only show the debug message as a
                    // toast.
                    switch (billingResult.getResponseCode()) {
                        case -3:
                        case -2:
                        case -1:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 8:
                            Toaster.show(billingResult.getDebugMessage());
                            break;
                        // For an already-owned item, one-time purchases are queried again and
                        // consumed, so the current listener can still receive complete() for them.
                        case 7:
                            //已经购买过
                            restorePurchases(completeListener);
                            break;
                        default:
                            break;
                    }
                }
            }
        };

        // Uses the application context and accepts pending purchases.
        billingClient = BillingClient.newBuilder(BaseApplication.mInstance).setListener(purchaseListener).enablePendingPurchases().build();

        // The connection starts here; consume reconnects if it drops, while query and launch need
        // the client to be ready already.
        if (!billingClient.isReady()) {
            //启动Google Play Billing客户端设置
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    billingResult.getResponseCode();
                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        }
    }

    public void release() {

    }

    /**
     * Returns without a callback before init() or while the client isn't connected. The same id
     * list is queried once as "subs" and then as "inapp", so each id is found under whichever type
     * it has. For example, with ids ["a", "b"] where only "b" is a subscription, b's details come
     * from the first query and a's are appended from the second.
     */
    public void querySkuDetails(List<String> skuList, final CompleteListener completeListener) {
        if (billingClient == null) {
            return;
        }

        if (billingClient.isReady()) {
            SkuDetailsParams.Builder subsBuilder = SkuDetailsParams.newBuilder();
            subsBuilder.setSkusList(skuList).setType("subs");
            final SkuDetailsParams.Builder inappBuilder = SkuDetailsParams.newBuilder();
            inappBuilder.setSkusList(skuList).setType("inapp");
            billingClient.querySkuDetailsAsync(subsBuilder.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
                    // If the subscription query fails or returns null, the inapp query is never
                    // made and the listener is never called.
                    if (billingResult.getResponseCode() == 0 && list != null) {
                        final List<SkuDetails> skuDetailsList = list;
                        billingClient.querySkuDetailsAsync(inappBuilder.build(), new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
                                // A failed inapp query still completes, with the subscription
                                // details alone.
                                if (billingResult.getResponseCode() == 0 && list != null) {
                                    skuDetailsList.addAll(list);
                                }
                                // The subscription list is reused as the combined result, so the
                                // listener gets subscription entries first.
                                completeListener.complete(skuDetailsList);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Requires init(), because the client is used here without a null check. Each owned "inapp"
     * purchase is consumed, and each successful consume calls complete() on the given listener,
     * which also replaces the shared one.
     */
    public void restorePurchases(CompleteListener completeListener) {
        this.completeListener = completeListener;
        billingClient.queryPurchasesAsync("inapp", new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                String msg = billingResult.getDebugMessage();
                Log.e(TAG, msg);
                // With no purchases, the listed error codes toast the debug message; code 0 with
                // an empty list ends without any callback.
                if (purchases != null && purchases.size() > 0) {
                    if (billingResult.getResponseCode() == 0) {
                        for (final Purchase purchase : purchases) {
                            consumePurchase(purchase);
                        }
                    }
                } else {
                    switch (billingResult.getResponseCode()) {
                        case -3:
                        case -2:
                        case -1:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 8:
                            Toaster.show(billingResult.getDebugMessage());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Consumes by purchase token and reports the purchase to the shared listener only on code 0; a
     * failure gives no callback.
     */
    private void consumePurchase(final Purchase purchase) {
        if (billingClient == null) return;

        if (billingClient.isReady()) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, @NonNull String purchaseToken) {
                    if (billingResult.getResponseCode() == 0) {
                        completeListener.complete(purchase);
                    }
                }
            });
        } else {
            // If the client is disconnected, it reconnects and then consumes; a null or non-OK
            // setup result ends the attempt silently.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult == null) {
                        return;
                    }
                    if (billingResult.getResponseCode() == 0) {
                        ConsumeParams consumeParams =
                                ConsumeParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();

                        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                            @Override
                            public void onConsumeResponse(BillingResult billingResult, @NonNull String purchaseToken) {
                                if (billingResult.getResponseCode() == 0) {
                                    completeListener.complete(purchase);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }
    }

    /**
     * Acknowledges by token and reports on code 0; while the client isn't ready it does nothing
     * and does not reconnect.
     */
    private void acknowledgePurchase(Purchase purchase) {
        if (billingClient == null) return;

        if (billingClient.isReady()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams
                            .newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == 0) {
                        completeListener.complete(purchase);
                    }
                }
            });
        }
    }

    public void launchInAppPurchase(Activity activity, final String productId, final String productIdentifier, final CompleteListener completeListener) {
        launchPurchaseFlow(activity, productId, "inapp", productIdentifier, completeListener);
    }

    /**
     * Stores the id and listener in the shared fields, looks the product up and opens the purchase
     * screen over the activity; the result arrives later in the listener from init(). When the
     * client isn't ready, it returns without reconnecting or notifying the caller.
     */
    public void launchPurchaseFlow(final Activity activity, final String productId, final String productType, final String productIdentifier, final CompleteListener completeListener) {
        if (billingClient == null) {
            return;
        }

        this.productId = productId;
        this.completeListener = completeListener;

        //开始购买
        if (billingClient.isReady()) {
            List<QueryProductDetailsParams.Product> skuList = new ArrayList<>();
            // The product is always looked up as a subscription, which is why the first
            // subscription offer's token is read below.
            skuList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(this.productId)
                    .setProductType("subs")
                    .build());
            QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
            builder.setProductList(skuList);
            billingClient.queryProductDetailsAsync(builder.build(), new ProductDetailsResponseListener() {

                @Override
                public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> skuDetailsList) {
                    if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
                        for (ProductDetails skuDetails : skuDetailsList) {
                            String sku = skuDetails.getProductId();
                            String price = skuDetails.getName();
                            // Compares this call's id with the shared field, so a response that
                            // arrives after a newer launch replaced the id opens no purchase
                            // screen.
                            if (productId.equals(SkuBillingManager.this.productId)) {
                                ArrayList<BillingFlowParams.ProductDetailsParams> productParamsList = new ArrayList<>();
                                // The first offer listed for the subscription supplies the offer
                                // token the billing flow needs.
                                String offerToken = skuDetails.getSubscriptionOfferDetails().get(0).getOfferToken();

                                BillingFlowParams.ProductDetailsParams.Builder productParamsBuild = BillingFlowParams.ProductDetailsParams
                                        .newBuilder()
                                        .setProductDetails(skuDetails)
                                        .setOfferToken(offerToken);

                                productParamsList.add(productParamsBuild.build());
                                // The stored user id is used as the account id, or
                                // IdsUtil.getGuid() when that id is empty; productIdentifier is
                                // passed as the profile id.
                                String accountId = "";
                                if (TextUtils.isEmpty(SaveDataManager.getInstance().getUserBean().getId())) {
                                    accountId = IdsUtil.getGuid();
                                } else {
                                    accountId = SaveDataManager.getInstance().getUserBean().getId();
                                }
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(productParamsList)
                                        .setObfuscatedAccountId(accountId)
                                        .setObfuscatedProfileId(productIdentifier)
                                        .build();
                                billingClient.launchBillingFlow(activity, billingFlowParams);
                            }
                        }
                    }
                }
            });
        }
    }
}
