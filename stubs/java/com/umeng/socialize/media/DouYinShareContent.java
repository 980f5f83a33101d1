package com.umeng.socialize.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.umeng.socialize.ShareContent;

import java.util.ArrayList;

/**
 * Part of the Umeng share SDK stand-in (see handler.UMSSOHandler): builds the Douyin share
 * requests from a ShareContent. From Android N on, the image goes to the Douyin app as a content
 * URI of the app's FileProvider.
 */
public class DouYinShareContent {
    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";

    private final ShareContent content;
    private final boolean needN;
    private final String fileProvider;
    private boolean withText;

    public DouYinShareContent(Context context, ShareContent content, DouYinOpenApi api, boolean needN, String fileProvider) {
        this.content = content;
        this.needN = needN;
        this.fileProvider = fileProvider;
    }

    /**
     * Whether the request carries the content's text as well as its image.
     */
    public void setWithText(boolean withText) {
        this.withText = withText;
    }

    public int getmStyle() {
        return content.mStyle;
    }

    /**
     * The request that publishes the content.
     */
    public Share.Request getPublishRequest(Context context) {
        return build(context);
    }

    /**
     * The request that sends the content to the user's contacts.
     */
    public Share.Request getContactsRequest(Context context) {
        return build(context);
    }

    private Share.Request build(Context context) {
        Share.Request request = new Share.Request();
        if (withText) {
            request.mText = content.mText;
        }
        request.mImagePaths = new ArrayList<>();
        if (content.mImage != null) {
            if (needN && fileProvider != null) {
                Uri uri = FileProvider.getUriForFile(context, fileProvider, content.mImage);
                context.grantUriPermission(DOUYIN_PACKAGE, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                request.mImagePaths.add(uri.toString());
            } else {
                request.mImagePaths.add(content.mImage.getAbsolutePath());
            }
        }
        return request;
    }
}
