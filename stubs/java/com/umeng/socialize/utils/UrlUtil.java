package com.umeng.socialize.utils;

/**
 * Part of the Umeng share SDK stand-in (see handler.UMSSOHandler): help for errors.
 */
public class UrlUtil {
    public static final String WX_ERROR_SIGN = "check that the app's signature is the one registered with the platform";
}
