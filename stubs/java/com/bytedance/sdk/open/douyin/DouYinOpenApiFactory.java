package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

/**
 * Stand-in for the Douyin open SDK (com.bytedance.sdk.open, not served here), which the app's
 * DouYinHandler builds on. Sign-in and sharing are services of the Douyin app that are not
 * rebuilt: a request is handed to the installed Douyin app as the extras of its launch intent,
 * and nothing is sent when it is not installed.
 */
public class DouYinOpenApiFactory {
    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    private static DouYinOpenConfig config;

    public static void init(DouYinOpenConfig openConfig) {
        config = openConfig;
    }

    public static DouYinOpenApi create(final Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean authorize(Authorization.Request request) {
                return send("authorize", request);
            }

            @Override
            public boolean share(Share.Request request) {
                return send("share", request);
            }

            @Override
            public boolean shareToContacts(Share.Request request) {
                return send("share_to_contacts", request);
            }

            @Override
            public boolean isAppSupportShareToContacts() {
                return isAppInstalled();
            }

            @Override
            public boolean isAppInstalled() {
                return activity.getPackageManager().getLaunchIntentForPackage(DOUYIN_PACKAGE) != null;
            }

            private boolean send(String action, BaseReq request) {
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(DOUYIN_PACKAGE);
                if (intent == null) {
                    return false;
                }
                Bundle extras = new Bundle();
                extras.putString("action", action);
                extras.putString("client_key", config.clientKey);
                request.toBundle(extras);
                intent.putExtras(extras);
                activity.startActivity(intent);
                return true;
            }
        };
    }
}
