package com.tencent.tauth;

/**
 * Part of the Tencent QQ SDK stand-in (see Tencent), under its obfuscated names: the switch by
 * which the app says the user agreed to the SDK's privacy terms.
 */
public class d_2 {
    private static boolean permissionGranted;

    /**
     * setIsPermissionGranted(boolean).
     */
    public static void d0(boolean granted) {
        permissionGranted = granted;
    }
}
