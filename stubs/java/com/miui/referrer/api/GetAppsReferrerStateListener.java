package com.miui.referrer.api;

/**
 * Stand-in for Xiaomi's GetApps referrer interface (not served here), which AppsFlyer's classes
 * name; AppsFlyer only uses it when Xiaomi's referrer client is present, which it is not.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
