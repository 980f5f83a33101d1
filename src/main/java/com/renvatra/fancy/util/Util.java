package com.renvatra.fancy.util;

/**
 * Small formatting helpers for the profile screens.
 */
public class Util {

    /**
     * Whole days left in the given number of seconds, rounded up, so any time left shows at least
     * one day: 90000 seconds gives "2", 0 gives "0".
     */
    public static String getDaysBySeconds(long seconds) {
        return String.valueOf((seconds + 86399) / 86400);
    }
}
