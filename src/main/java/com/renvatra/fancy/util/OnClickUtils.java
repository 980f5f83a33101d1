package com.renvatra.fancy.util;

import android.os.SystemClock;

/**
 * Guards against repeated taps and detects the second back press that exits the app.
 */
public class OnClickUtils {
    private static final long CLICK_INTERVAL = 1000;
    private static final long EXIT_INTERVAL = 2000;
    private static long lastClickTime;
    private static long lastBackTime;

    /**
     * True when the click may run: no other allowed click happened in the last second.
     */
    public static boolean doPreventDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * True when this press follows an earlier one within two seconds; otherwise it starts the
     * window and returns false.
     */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastBackTime != 0 && now - lastBackTime < EXIT_INTERVAL) {
            lastBackTime = 0;
            return true;
        }
        lastBackTime = now;
        return false;
    }
}
