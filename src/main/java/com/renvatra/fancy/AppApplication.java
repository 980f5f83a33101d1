/*
 * Sets up process-wide services: onCreate starts AppsFlyer attribution right away, while the
 * static init() configures analytics, SVGA parsing, toasts, the Tencent permission flag, billing
 * and a global Rx error handler. The public initialized flag is state shared with the activities,
 * which read it to tell whether init() has run in this process.
 */
package com.renvatra.fancy;

import android.content.ServiceConnection;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hjq.toast.Toaster;
import com.renvatra.base.base.BaseApplication;
import com.renvatra.fancy.manager.BillingManager;
import com.opensource.svgaplayer.SVGAParser;
import com.tencent.tauth.Tencent;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public class AppApplication extends BaseApplication {
    private static FirebaseAnalytics analytics;
    /**
     * Set only by init(). AppUIActivity restarts from the launcher while this is false, unless the
     * screen is InitActivity.
     */
    public static boolean initialized = false;

    public static FirebaseAnalytics getAnalytics() {
        // Looks the instance up from the application context on every call, rather than returning
        // the cached analytics field.
        return FirebaseAnalytics.getInstance(mInstance);
    }


    public static void init() {
        // Set before the SDK calls below, so the flag is already true even if one of them throws.
        initialized = true;
        analytics = getAnalytics();
        SVGAParser.Companion.shareParser().init(mInstance);
        Toaster.init(mInstance);
        Toaster.setDebugMode(false);
        Tencent.setIsPermissionGranted(true);
        BillingManager.getInstance().init();
        // Swallow otherwise undeliverable Rx errors
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
        onInitComplete();
    }

    private static void initAppsFlyer() {
        AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
        appsFlyerLib.setDebugLog(BuildConfig.DEBUG);
        // A zero minimum means no wait is required before a launch counts as a new session.
        appsFlyerLib.setMinTimeBetweenSessions(0);
        appsFlyerLib.init("YOUR_APPSFLYER_DEV_KEY", null, mInstance);
        appsFlyerLib.start(mInstance, "YOUR_APPSFLYER_DEV_KEY", new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode, @NonNull String errorDesc) {
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only AppsFlyer starts here; the rest of the setup waits for an explicit init() call.
        initAppsFlyer();
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        // The framework throws IllegalArgumentException when unbinding a connection that is not
        // bound; any exception from this call is dropped.
        try {
            super.unbindService(conn);
        } catch (Exception e) {
        }
    }

    private static void onInitComplete() {
    }
}
