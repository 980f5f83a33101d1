package com.umeng.socialize.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Part of the Umeng share SDK stand-in (see UMSSOHandler): a platform's saved sign-in (access token, open id and when the token expires), kept in the app's
 * preferences.
 */
public class DouYinPreferences {
    private static final String ACCESS_TOKEN = "access_token";
    private static final String OPEN_ID = "open_id";
    private static final String EXPIRES_IN = "expires_in";
    private static final String EXPIRES_AT = "expires_at";

    private final SharedPreferences preferences;
    private String accessToken;
    private String openId;
    private long expiresAt;

    public DouYinPreferences(Context context, String platform) {
        preferences = context.getSharedPreferences("umeng_socialize_" + platform, Context.MODE_PRIVATE);
        accessToken = preferences.getString(ACCESS_TOKEN, null);
        openId = preferences.getString(OPEN_ID, null);
        expiresAt = preferences.getLong(EXPIRES_AT, 0);
    }

    /**
     * Takes the token, the open id and the token's lifetime in seconds from a token answer.
     */
    public DouYinPreferences setBundle(Bundle bundle) {
        accessToken = bundle.getString(ACCESS_TOKEN);
        openId = bundle.getString(OPEN_ID);
        String expiresIn = bundle.getString(EXPIRES_IN);
        expiresAt = TextUtils.isEmpty(expiresIn) ? 0 : System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        return this;
    }

    /**
     * Saves the sign-in.
     */
    public void commit() {
        preferences.edit().putString(ACCESS_TOKEN, accessToken).putString(OPEN_ID, openId).putLong(EXPIRES_AT, expiresAt).apply();
    }

    /**
     * Forgets the sign-in.
     */
    public void delete() {
        accessToken = null;
        openId = null;
        expiresAt = 0;
        preferences.edit().clear().apply();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenid() {
        return openId;
    }

    /**
     * There is a saved token.
     */
    public boolean isAuth() {
        return !TextUtils.isEmpty(accessToken);
    }

    /**
     * There is a saved token that has not expired.
     */
    public boolean isAuthValid() {
        return isAuth() && expiresAt > System.currentTimeMillis();
    }
}
