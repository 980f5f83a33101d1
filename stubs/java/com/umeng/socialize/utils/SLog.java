package com.umeng.socialize.utils;

import android.util.Log;

/**
 * Part of the Umeng share SDK stand-in (see handler.UMSSOHandler): the SDK's log.
 */
public class SLog {
    private static final String TAG = "umeng_socialize";

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
