package com.bytedance.sdk.open.aweme.common.model;

/**
 * Part of the Douyin open SDK stand-in (see douyin.DouYinOpenApiFactory): an answer from the
 * Douyin app; errorCode 0 is success.
 */
public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    /**
     * What the answer is for (2 is a sign-in).
     */
    public abstract int getType();
}
