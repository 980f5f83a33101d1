/*
 * Holds the data of one tracking event for the Tenjin SDK. Each constructor sets eventNameKey to a
 * tag naming the kind of event and fills only the fields that kind uses, leaving the rest null or
 * zero. A reader is expected to branch on getEventNameKey and then read the matching getters. The
 * tags are plain strings set here, such as eventNameTransaction or one tag per supported ad
 * platform. No setters exist, so nothing changes after construction.
 */
package app.tracking;

import com.tenjin.android.TenjinCallbackAdapter;
import com.tenjin.android.TenjinCallbackHandler;

import org.json.JSONObject;

/**
 * Generic wrapper to store event data.
 */

public class TenjinEvent {
    /**
     * Final and set by every constructor; it tells which of the other fields hold meaningful data.
     */
    private final String eventNameKey;

    private TenjinCallbackAdapter callbackAdapter;

    private TenjinCallbackHandler callbackHandler;

    private String eventValue;

    /**
     * Zero unless one of the int-count constructors sets it.
     */
    private int count = 0;

    private String stringValue;

    private String transactionId;

    private String productId;

    private int quantity = 0;

    private double revenue = 0;

    private String dataOne;

    private String dataTwo;

    private String adPlatform;

    private JSONObject impressionData;

    public String getAdPlatform() {
        return adPlatform;
    }

    public JSONObject getImpressionData() {
        return impressionData;
    }



    public TenjinCallbackAdapter getCallbackAdapter() {
        return callbackAdapter;
    }

    public String getProductId() {
        return productId;
    }



    public String getDataTwo() {
        return dataTwo;
    }

    public TenjinCallbackHandler getCallbackHandler() {
        return callbackHandler;
    }



    public int getCount() {
        return count;
    }

    public String getEventValue() {
        return eventValue;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getDataOne() {
        return dataOne;
    }

    public String getEventNameKey() {
        return eventNameKey;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getStringValue() {
        return stringValue;
    }

    /**
     * Plain named event: the tag is eventName and only eventValue is set.
     */
    public TenjinEvent(String eventValue) {
        eventNameKey = "eventName";
        this.eventValue = eventValue;
    }

    public TenjinEvent(String eventNameValue, final String stringValue) {
        eventNameKey = "eventNameValue";
        eventValue = eventNameValue;
        this.stringValue = stringValue;
    }

    /**
     * Named event with an integer; for example ("level", 3) gives tag eventNameIntValue,
     * eventValue "level" and count 3.
     */
    public TenjinEvent(String eventNameIntValue, int count) {
        eventNameKey = "eventNameIntValue";
        eventValue = eventNameIntValue;
        this.count = count;
    }

    /**
     * Sets the same fields as the int constructor, but the caller supplies the tag, so
     * getEventNameKey returns whatever key is passed in.
     */
    public TenjinEvent(String eventValue, String key, int count) {
        this.eventNameKey = key;
        this.eventValue = eventValue;
        this.count = count;
    }

    /**
     * Purchase event; eventValue stays null here, so the transaction and product ids carry the
     * identity.
     */
    public TenjinEvent(String transactionId, String productId, int quantity, double revenue) {
        eventNameKey = "eventNameTransaction";
        this.transactionId = transactionId;
        this.productId = productId;
        this.quantity = quantity;
        this.revenue = revenue;
    }


    /**
     * Same as the four-argument purchase form plus two extra strings, tagged
     * eventNameTransactionData.
     */
    public TenjinEvent(String transactionId, String productId, int quantity, double revenue, String dataOne, String dataTwo){
        eventNameKey = "eventNameTransactionData";
        this.transactionId = transactionId;
        this.productId = productId;
        this.quantity = quantity;
        this.revenue = revenue;
        this.dataOne = dataOne;
        this.dataTwo = dataTwo;
    }
    /**
     * Special case handling of the advertisement impression data from supported ad platforms.
     *
     * @param adPlatformValue one of the ad platform values
     * @param impressionData  JSONObject containing the key/value pairs defined by the ad platform
     *                        define the impression revenue data
     */
    public TenjinEvent(String adPlatformValue, JSONObject impressionData) {
        // Matching is case-sensitive, so "AppLovin" falls to the generic eventAdImpressionData
        // tag, and a null platform throws NullPointerException.
        switch (adPlatformValue) {
            case "applovin":
                eventNameKey = "eventAdImpressionDataAppLovin";
                break;
            case "ironsource":
                eventNameKey = "eventAdImpressionDataIronSource";
                break;
            case "hyperbid":
                eventNameKey = "eventAdImpressionDataHyperBid";
                break;
            case "admob":
                eventNameKey = "eventAdImpressionDataAdMob";
                break;
            case "topon":
                eventNameKey = "eventAdImpressionDataTopOn";
                break;
            default:
                eventNameKey = "eventAdImpressionData";
        }

        // The raw platform string is kept even in the default case, so readers can still tell
        // unknown platforms apart.
        adPlatform = adPlatformValue;
        this.impressionData = impressionData;
    }

    public TenjinEvent(String eventNameKey, com.tenjin.android.TenjinCallback callback) {
        this.eventNameKey = eventNameKey;
        // The handler type is tested first, so an object of both types is stored in callbackHandler only. A
        // null callback fails both checks and throws.
        if (callback instanceof TenjinCallbackHandler) {
            callbackHandler = (TenjinCallbackHandler) callback;
        } else if (callback instanceof TenjinCallbackAdapter) {
            callbackAdapter = (TenjinCallbackAdapter) callback;
        } else {
            throw new UnsupportedOperationException("Missing callback implementation");
        }
    }
}
