/*
 * Works out the app's channel string, caches it in a static field and sorts it into numeric
 * ranges. On first use getChannel tries default SharedPreferences, which counts only if saved
 * under the current version code, then the manifest's CHANNEL meta-data, and finally "10000". A
 * value found in either source is saved again with the current version code, so an update with a
 * new version code forces a fresh lookup; the default is never saved. putChannel replaces the
 * cache and saves it. A separate method reads a channel from an app-market content provider.
 */
package com.renvatra.base.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {
    private static final String TAG = "ChannelUtil";

    public static final String TALK_DATA_KEY_DEFAULT="BBD852BFB94608A91F82F305F12C1527";
    private static final String CHANNEL_KEY = "channel";
    private static final String APP_VERSION_KEY = "app_version";
    /**
     * Empty means not yet resolved; getChannel checks this before loading.
     */
    private static String mChannel = "";
    /**
     * 渠道号
     */
    public static String getChannel(Context context) {
        // Once set, even to the default, later calls skip every lookup for the life of the
        // process.
        if (BaseUtil.isNullOrEmpty(mChannel)) {
            getAllData(context);
        }
        return mChannel;
    }

    public static void putChannel(Context context, String channel) {
        mChannel=channel;
        saveBySharedPreferences(context);
    }

    private static void getAllData(Context context) {
        getBySharedPreferences(context);
        // The manifest is read only when preferences gave nothing usable.
        if (TextUtils.isEmpty(mChannel)) {
            getValueFromManifest(context);
        }
        //如果此处还为null的话，给一个默认值
        if (TextUtils.isEmpty(mChannel)) {
            mChannel = "10000";
        } else {
            // Saving here stamps the value with the current version code, so the next launch of
            // this version reads it from preferences.
            saveBySharedPreferences(context);
        }
    }

    private static void getBySharedPreferences(Context cxt) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(cxt);
        int currVersion = getVersionCode(cxt);
        // Each early return leaves mChannel empty: an unknown current version, no stored version,
        // or a mismatch. For example, stored 12 and current 13 skips the saved channel and goes on
        // to the manifest.
        if (currVersion == -1) {
            return;
        }
        int spVersion = sp.getInt(APP_VERSION_KEY, -1);
        if (spVersion == -1) {
            return;
        }
        if (currVersion != spVersion) {
            return;
        }
        mChannel = sp.getString(CHANNEL_KEY, "");
    }

    private static void saveBySharedPreferences(Context cxt) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(cxt);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString(CHANNEL_KEY, mChannel);
        // If the version lookup failed, this stores -1, which getBySharedPreferences treats as no
        // stored version.
        ed.putInt(APP_VERSION_KEY, getVersionCode(cxt));
        ed.commit();
    }

    private static int getVersionCode(Context cxt) {   // 获取版本号
        try {
            PackageInfo pi = cxt.getPackageManager().getPackageInfo(cxt.getPackageName(), 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // -1 marks an unknown version; callers test for it.
        return -1;
    }

    private static void getValueFromApk(Context ctx) {
        String sourceDir = ctx.getApplicationInfo().sourceDir;
        String key = "META-INF/xpp";
        String value = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(key)) {
                    value = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String[] split = value.split("_");
        if (split != null && split.length >= 2) {
            mChannel = split[1];
        }
    }

    /*
     * 需要在Application中声明channel value 如: <meta-data android:value="channel0" android:name="CHANNEL"/>
     */
    private static void getValueFromManifest(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // String.valueOf turns a numeric meta-data value into its decimal text. Without the
            // entry the channel stays empty, so the default applies.
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                mChannel = String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries a content provider with the package name as the only selection argument and reads
     * column 4 of the first row. It returns null when the query gives no cursor or the cursor has
     * 4 or fewer columns. The cursor is closed in finally even if reading throws.
     */
    public static String getHuaWeiChannelInfo(Context context) {
        Uri parse = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
        ContentResolver contentResolver = context.getContentResolver();
        String packageName = context.getPackageName();
        String channel = null;
        String[] selectArgs = {packageName};
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(parse, null, null, selectArgs, null);
            if (cursor != null) {
                cursor.moveToFirst();
                Log.i(TAG, "packageName=" + packageName);
                if (cursor.getColumnCount() > 4) {
                    channel = cursor.getString(4);
                } else {
                    Log.e(TAG, "appgallery not support");
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return channel;
    }

    /**
     * Example: "800010" gives true, "800011" gives false. A digits-only string too large for int
     * makes Integer.valueOf throw NumberFormatException.
     */
    public static boolean isMarketChannel(Context context) {
        String channel = ChannelUtil.getChannel(context);
        if (TextUtils.isEmpty(channel) || !TextUtils.isDigitsOnly(channel)) {
            return false;
        }
        // Bounds are inclusive. A channel that is not all digits is in no range.
        return Integer.valueOf(channel) >= 800001 && Integer.valueOf(channel) <= 800010;
    }

    //计算一个专门的渠道
    public static boolean isSpecialChannel(Context context) {
        // Inclusive range 800114 to 800117, four channels; "800113" gives false.
        String channel = ChannelUtil.getChannel(context);
        if (TextUtils.isEmpty(channel) || !TextUtils.isDigitsOnly(channel)) {
            return false;
        }
        return Integer.valueOf(channel) >= 800114 && Integer.valueOf(channel) <= 800117;
    }

    //腾讯广点通活动渠道
    public static boolean isGDTActionChannel(Context context) {
        // Inclusive range 800261 to 800361, 101 channels; "800300" gives true.
        String channel = ChannelUtil.getChannel(context);
        if (TextUtils.isEmpty(channel) || !TextUtils.isDigitsOnly(channel)) {
            return false;
        }
        return Integer.valueOf(channel) >= 800261 && Integer.valueOf(channel) <= 800361;
    }
}
