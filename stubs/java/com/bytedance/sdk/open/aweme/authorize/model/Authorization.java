package com.bytedance.sdk.open.aweme.authorize.model;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/**
 * Part of the Douyin open SDK stand-in (see douyin.DouYinOpenApiFactory): sign-in request and
 * answer.
 */
public class Authorization {
    /**
     * Asks the user to sign in with the given scopes; state comes back in the answer.
     */
    public static class Request extends BaseReq {
        public String scope;
        public String state;

        @Override
        public void toBundle(Bundle bundle) {
            bundle.putString("scope", scope);
            bundle.putString("state", state);
        }
    }

    /**
     * The sign-in answer: the request's state and the code to exchange for a token.
     */
    public static class Response extends BaseResp {
        public String state;
        public String authCode;

        @Override
        public int getType() {
            return 2;
        }
    }
}
