package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Part of the Umeng share SDK stand-in (see handler.UMSSOHandler): a platform's configuration.
 */
public class PlatformConfig {
    /**
     * A configured platform.
     */
    public interface Platform {
        SHARE_MEDIA getName();
    }

    /**
     * A platform configured with app id, key and secret (appkey is the secret).
     */
    public static class APPIDPlatform implements Platform {
        public String appId;
        public String appkey;
        public String click_key;
        public String fileProvider;
        private final SHARE_MEDIA media;

        public APPIDPlatform(SHARE_MEDIA media) {
            this.media = media;
        }

        @Override
        public SHARE_MEDIA getName() {
            return media;
        }

        public String getAppSecret() {
            return appkey;
        }
    }
}
