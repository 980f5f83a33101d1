/*
 * Builds dot-joined string keys from a base key plus values, and ad revenue keys of the form
 * ad_revenue.platform.id. For known platforms the id is read from the impression JSON; for other
 * platforms, or when the read fails, the placement id is used.
 */
package app.tracking;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRevenueKeys {

    public static String keyWithInt(String key, int value) {
        return key + "." + Integer.toString(value);
    }

    public static String keyWithSuffix(String key, String suffix) {
        return key + "." + suffix;
    }

    public static String keyWithValues(String key, String placementID, int level, double infoID){
        return key + "." + placementID + "." + Integer.toString(level) + "." + Double.toString(infoID);
    }

    public static String keyWithTransactionData(String key, String packageName,int quantity,double price,String paymentMode,String currency){
        // Example: ("buy", "pkg", 2, 0.99, "card", "USD") gives "buy.pkg.2.0.99".
        return key + "." + packageName + "." + Integer.toString(quantity) + "." + Double.toString(price);
    }
    public static String adRevenueKey(String platform,JSONObject jsonObject,String placementId){

        try {
            // A null platform makes the string switch throw NullPointerException, which the
            // JSONException handler does not catch.
            switch (platform){
                case "applovin":
                    // JSONObject.get throws JSONException when the key is absent, which sends the
                    // call to the fallback. For example, applovin with {"ad_unit_id":"u1"} gives
                    // "ad_revenue.applovin.u1", and without that key it gives
                    // "ad_revenue.applovin.p1" for placement p1.
                    Object ad_unit_id = jsonObject.get("ad_unit_id");
                    return "ad_revenue."+platform+"."+ad_unit_id.toString();
                case "ironsource":
                    Object auction_id = jsonObject.get("auction_id");
                    return "ad_revenue."+platform+"."+auction_id.toString();
                case "hyperbid":
                    Object adsource_hyperbid_id = jsonObject.get("adsource_id");
                    return "ad_revenue."+platform+"."+adsource_hyperbid_id.toString();

                case "admob":
                    Object adsource_admob_id = jsonObject.get("ad_unit_id");
                    return "ad_revenue."+platform+"."+adsource_admob_id.toString();

                case "topon":
                    Object adsource_topOn_id = jsonObject.get("adsource_id");
                    return "ad_revenue."+platform+"."+adsource_topOn_id.toString();
                // 其他平台：广告平台 + 广告位id
                default:
                    return "ad_revenue."+platform+"."+placementId;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // 异常时回退为 广告平台 + 广告位id
            return "ad_revenue."+platform+"."+placementId;
        }


    }
    public static String identityKey(String key) {
        return key;
    }


}
