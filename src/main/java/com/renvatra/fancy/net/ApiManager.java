/*
 * Caches one ApiInterface per server type in a static SparseArray and builds each entry on first
 * request through a new AppRetrofitServer. getInterface is the entry point that checks the cache.
 * Constructing ApiManager directly replaces the entry for its type and changes the static
 * server_type, which AppRetrofitServer reads while the service is built.
 */
package com.renvatra.fancy.net;

import android.util.SparseArray;

public class ApiManager {

    /**
     * Keyed by server type, and only 0, 1 and 2 are ever filled, so any other type gets null from
     * getInterface.
     */
    public static SparseArray<ApiInterface> mServers = new SparseArray<>(4);
    public static int server_type = 0;
    private AppRetrofitServer appRetrofitServer;

    public ApiManager(int server_type) {
        this.server_type = server_type;
        appRetrofitServer = new AppRetrofitServer();
        switch (server_type) {
            case 0:
                mServers.put(0, appRetrofitServer.getRetrofitService(ApiInterface.class));
                break;
            case 1:
                mServers.put(1, appRetrofitServer.getRetrofitService(ApiInterface.class));
                break;
            case 2:
                mServers.put(2, appRetrofitServer.getRetrofitService(ApiInterface.class));
                break;
        }
    }


    public static ApiInterface getDefault() {
        return getInterface(0);
    }


    public static synchronized ApiInterface getInterface(int type) {
        if (mServers.get(type) == null) {
            synchronized (ApiManager.class) {
                // The method holds the same lock, so no thread reads mServers while another
                // inserts into it, and each service is built only once.
                if (mServers.get(type) == null) {
                    new ApiManager(type);
                }
            }
        }
        return mServers.get(type);
    }

    public static ApiInterface getNewDefault() {
        return getInterface(2);
    }

    /**
     * Clears cookies only through the AppRetrofitServer this instance created; the services cached
     * in mServers stay in place.
     */
    public void clearAll() {
        if (appRetrofitServer != null) {
            appRetrofitServer.clearCookieManager();
        }
    }
}
