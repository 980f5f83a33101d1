package com.umeng.socialize;

/**
 * Part of the Umeng share SDK stand-in (see handler.UMSSOHandler): share settings, the defaults.
 */
public class UMShareConfig {
    /**
     * Whether getting user info signs in again: not by default.
     */
    public boolean isNeedAuthOnGetUserInfo() {
        return false;
    }
}
