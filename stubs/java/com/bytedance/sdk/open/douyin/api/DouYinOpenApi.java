package com.bytedance.sdk.open.douyin.api;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.share.Share;

/**
 * Part of the Douyin open SDK stand-in (see douyin.DouYinOpenApiFactory): sends requests to the
 * Douyin app; each call is false when it could not be sent.
 */
public interface DouYinOpenApi {
    boolean authorize(Authorization.Request request);

    boolean share(Share.Request request);

    boolean shareToContacts(Share.Request request);

    boolean isAppSupportShareToContacts();

    boolean isAppInstalled();
}
