package com.umeng.socialize.bean;

/**
 * Part of the Umeng share SDK stand-in (see handler.UMSSOHandler): error kinds, each with the
 * message that starts its error text.
 */
public enum UmengErrorCode {
    AuthorizeFailed("Authorize failed: "),
    ShareFailed("Share failed: ");

    private final String message;

    UmengErrorCode(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
