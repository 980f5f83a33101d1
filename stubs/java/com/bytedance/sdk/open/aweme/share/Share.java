package com.bytedance.sdk.open.aweme.share;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;

import java.util.ArrayList;

/**
 * Part of the Douyin open SDK stand-in (see douyin.DouYinOpenApiFactory): share request.
 */
public class Share {
    /**
     * Shares images (paths or content URIs), with an optional text.
     */
    public static class Request extends BaseReq {
        public String mText;
        public ArrayList<String> mImagePaths;

        @Override
        public void toBundle(Bundle bundle) {
            bundle.putString("text", mText);
            bundle.putStringArrayList("image_paths", mImagePaths);
        }
    }
}
