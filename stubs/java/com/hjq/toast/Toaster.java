package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * Stand-in for the Toaster library (com.hjq.toast, not served here): init with the Application,
 * then show short toasts from any thread.
 */
public class Toaster {
    private static final String TAG = "Toaster";
    private static Application application;
    private static boolean debugMode;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Keeps the Application that the toasts are shown with.
     */
    public static void init(Application app) {
        application = app;
    }

    /**
     * In debug mode every shown text is also logged.
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Shows the text in a short toast, on the main thread. Before init nothing is shown.
     */
    public static void show(final CharSequence text) {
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
