package com.umeng.socialize.bean;

/**
 * Part of the Umeng share SDK stand-in (see handler.UMSSOHandler): the share targets.
 */
public enum SHARE_MEDIA {
    BYTEDANCE, BYTEDANCE_PUBLISH, BYTEDANCE_FRIENDS, WEIXIN_CIRCLE, WEIXIN_FAVORITE
}
