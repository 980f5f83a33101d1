package com.bytedance.sdk.open.aweme.common.model;

import android.os.Bundle;

/**
 * Part of the Douyin open SDK stand-in (see douyin.DouYinOpenApiFactory): a request to the Douyin
 * app.
 */
public abstract class BaseReq {
    /**
     * Writes the request into the extras sent to the Douyin app.
     */
    public abstract void toBundle(Bundle bundle);
}
