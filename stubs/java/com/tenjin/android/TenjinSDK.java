package com.tenjin.android;

import android.content.Context;

/**
 * Stand-in for the Tenjin attribution SDK (com.tenjin.android, not served here). Attribution is
 * a service that is not rebuilt: the client keeps its settings and sends nothing.
 */
public class TenjinSDK {
    private static TenjinSDK instance;
    private final Context context;
    private final String apiKey;
    private AppStoreType appStore;

    /**
     * The store the app was installed from.
     */
    public enum AppStoreType {
        googleplay
    }

    private TenjinSDK(Context context, String apiKey) {
        this.context = context.getApplicationContext();
        this.apiKey = apiKey;
    }

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK(context, apiKey);
        }
        return instance;
    }

    public void setAppStore(AppStoreType appStore) {
        this.appStore = appStore;
    }

    /**
     * Would report the app start to the attribution service; there is none here.
     */
    public void connect() {
    }
}
