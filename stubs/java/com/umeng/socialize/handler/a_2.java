package com.umeng.socialize.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Part of the Umeng share SDK stand-in (see UMSSOHandler), under its obfuscated names: a
 * platform's saved sign-in (access token, open id and when the token expires), kept in the app's
 * preferences.
 */
public class a_2 {
    private static final String ACCESS_TOKEN = "access_token";
    private static final String OPEN_ID = "open_id";
    private static final String EXPIRES_IN = "expires_in";
    private static final String EXPIRES_AT = "expires_at";

    private final SharedPreferences preferences;
    private String accessToken;
    private String openId;
    private long expiresAt;

    public a_2(Context context, String platform) {
        preferences = context.getSharedPreferences("umeng_socialize_" + platform, Context.MODE_PRIVATE);
        accessToken = preferences.getString(ACCESS_TOKEN, null);
        openId = preferences.getString(OPEN_ID, null);
        expiresAt = preferences.getLong(EXPIRES_AT, 0);
    }

    /**
     * setBundle(Bundle): takes the token, the open id and the token's lifetime in seconds from a
     * token answer.
     */
    public a_2 l(Bundle bundle) {
        accessToken = bundle.getString(ACCESS_TOKEN);
        openId = bundle.getString(OPEN_ID);
        String expiresIn = bundle.getString(EXPIRES_IN);
        expiresAt = TextUtils.isEmpty(expiresIn) ? 0 : System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        return this;
    }

    /**
     * commit(): saves the sign-in.
     */
    public void a() {
        preferences.edit().putString(ACCESS_TOKEN, accessToken).putString(OPEN_ID, openId).putLong(EXPIRES_AT, expiresAt).apply();
    }

    /**
     * delete(): forgets the sign-in.
     */
    public void b() {
        accessToken = null;
        openId = null;
        expiresAt = 0;
        preferences.edit().clear().apply();
    }

    /**
     * getAccessToken().
     */
    public String c() {
        return accessToken;
    }

    /**
     * getOpenid().
     */
    public String g() {
        return openId;
    }

    /**
     * isAuth(): there is a saved token.
     */
    public boolean j() {
        return !TextUtils.isEmpty(accessToken);
    }

    /**
     * isAuthValid(): there is a saved token that has not expired.
     */
    public boolean k() {
        return j() && expiresAt > System.currentTimeMillis();
    }
}
