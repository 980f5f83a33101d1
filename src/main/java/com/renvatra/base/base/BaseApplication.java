package com.renvatra.base.base;

import android.app.Application;

/**
 * Application base that publishes itself in mInstance, so static code (constants, toasts, the
 * network layer) can reach a Context.
 */
public class BaseApplication extends Application {
    public static BaseApplication mInstance;

    @Override
    public void onCreate() {
        mInstance = this;
        super.onCreate();
    }
}
