package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * Stand-in for the Toaster library (com.hjq.toast, not served here), under the obfuscated class
 * and member names its callers use: init with the Application, then show short toasts from any
 * thread.
 */
public class n_2 {
    private static final String TAG = "Toaster";
    private static Application application;
    private static boolean debugMode;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * init(Application): keeps the Application that the toasts are shown with.
     */
    public static void k(Application app) {
        application = app;
    }

    /**
     * setDebugMode(boolean): in debug mode every shown text is also logged.
     */
    public static void q(boolean debug) {
        debugMode = debug;
    }

    /**
     * show(CharSequence): shows the text in a short toast, on the main thread. Before init nothing
     * is shown.
     */
    public static void A(final CharSequence text) {
        if (application == null) {
            return;
        }
        if (debugMode) {
            Log.d(TAG, String.valueOf(text));
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
