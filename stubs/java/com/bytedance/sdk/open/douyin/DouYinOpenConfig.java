package com.bytedance.sdk.open.douyin;

/**
 * Part of the Douyin open SDK stand-in (see DouYinOpenApiFactory): the app's client key.
 */
public class DouYinOpenConfig {
    final String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
