/*
 * Reads this app's version name and code from the package manager, and a device identifier from
 * secure settings.
 */
package com.renvatra.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.UUID;

public class DeviceIdUtil {

    private static PackageInfo packageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static String getAppVersionName(Context context) {
        try {
            return packageInfo(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not found gives an empty name; getAppVersionCode likewise returns
            // 0.
            return "";
        }
    }

    public static int getAppVersionCode(Context context) {
        try {
            // versionCode is the int form, deprecated in favour of a long version code on newer
            // platforms.
            return packageInfo(context).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The system's Android id; a random one where the device reports none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The random fallback is not stored, so each call on such a device returns a different id.
        return BaseUtil.isNullOrEmpty(id) ? UUID.randomUUID().toString() : id;
    }
}
