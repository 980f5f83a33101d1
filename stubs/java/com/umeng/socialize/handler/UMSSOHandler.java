/*
 * Keeps what onCreate and setAuthListener are given, but nothing here reads context, config or
 * authListener back, so a subclass must keep its own copies. The getAuthListener and
 * getShareListener helpers let callbacks be made without null checks.
 */
package com.umeng.socialize.handler;

import android.content.Context;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.DouYinShareContent;

import java.util.Map;

/**
 * Stand-in for the Umeng share SDK (com.umeng.socialize, not served here), with the parts that
 * the app's DouYinHandler builds on: the base of a platform's sign-in and share handler. It keeps
 * the platform, the listeners and the settings; each platform does the rest.
 */
public abstract class UMSSOHandler {
    private static final UMAuthListener NO_AUTH_LISTENER = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
        }

        @Override
        public void onError(SHARE_MEDIA media, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA media, int action) {
        }
    };
    private static final UMShareListener NO_SHARE_LISTENER = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA media) {
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
        }
    };

    private final UMShareConfig shareConfig = new UMShareConfig();
    private Context context;
    private PlatformConfig.Platform config;
    private UMAuthListener authListener;

    public void onCreate(Context context, PlatformConfig.Platform platform) {
        this.context = context;
        this.config = platform;
    }

    public void release() {
        authListener = null;
    }

    public void setAuthListener(UMAuthListener authListener) {
        this.authListener = authListener;
    }

    /**
     * The listener, or one that ignores every callback when there is none.
     */
    protected UMAuthListener getAuthListener(UMAuthListener listener) {
        return listener != null ? listener : NO_AUTH_LISTENER;
    }

    /**
     * The listener, or one that ignores every callback when there is none.
     */
    protected UMShareListener getShareListener(UMShareListener listener) {
        return listener != null ? listener : NO_SHARE_LISTENER;
    }

    public UMShareConfig getShareConfig() {
        return shareConfig;
    }

    public abstract boolean share(ShareContent shareContent, UMShareListener listener);

    public abstract void authorize(UMAuthListener authListener);

    public abstract void deleteAuth(UMAuthListener listener);

    public abstract boolean isAuthStyleAllowed(SHARE_MEDIA media, DouYinShareContent shareHelper);

    public abstract boolean isLoggedIn();

    public abstract boolean isAuthListenerSet();

    public abstract String formatGender(Object gender);

    public abstract void getUserInfo(UMAuthListener listener);

    public abstract String getUmengSdkVersion();

    public abstract String getSdkVersion();

    public abstract IApiEventHandler getEventHandler();

    public abstract DouYinOpenApi getApi();

    public abstract SHARE_MEDIA getPlatformMedia();

    public abstract int getRequestCode();

    public abstract boolean isAppAvailable();

    public abstract boolean isAuthSupported();

    public abstract boolean isShareSupported();
}
