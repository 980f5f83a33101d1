package com.umeng.socialize.utils;

/**
 * Part of the Umeng share SDK stand-in (see handler.UMSSOHandler): the SDK's texts.
 */
public class UmengText {
    public static final String MAN = "男";
    public static final String WOMAN = "女";

    /**
     * Sign-in texts.
     */
    public static class AUTH {
        public static final String AUTH_DENIED = "the user refused the authorization";
    }

    /**
     * An error text followed by where to look for help.
     */
    public static String errorWithUrl(String message, String help) {
        return message + " (" + help + ")";
    }
}
