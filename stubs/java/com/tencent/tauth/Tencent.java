package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Tencent QQ SDK (com.tencent.tauth, not served here). QQ sign-in is a service
 * that is not rebuilt: there is no QQ session, and a sign-in result only reaches its listener.
 */
public class Tencent {
    private static final int REQUEST_LOGIN = 11101;
    private static boolean permissionGranted;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * The switch by which the app says the user agreed to the SDK's privacy terms.
     */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /**
     * There is no QQ session to end.
     */
    public void logout(Context context) {
    }

    /**
     * Hands a QQ sign-in result to the listener: onComplete with the data when the user went
     * through, onCancel otherwise. False for other request codes or without a listener.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN || listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            listener.onComplete(data.getExtras());
        } else {
            listener.onCancel();
        }
        return true;
    }
}
