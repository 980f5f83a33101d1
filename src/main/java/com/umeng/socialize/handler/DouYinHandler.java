/*
 * Connects the sharing framework to the Douyin open SDK for authorization and sharing. onCreate
 * builds the cached-token preferences and, only for an Activity context, the SDK api object.
 * authorize and share send requests through that api and keep the caller's listener in a field.
 * SDK results come back through apiEventHandler, which routes them by response type. Auth
 * responses check the one-time state, then either reuse a cached token or exchange the code for
 * one on a background thread, fetch the user profile and report to the auth listener. Share
 * responses map result codes to share listener callbacks.
 */
package com.umeng.socialize.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.StringName;
import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.media.DouYinShareContent;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;
import com.umeng.socialize.utils.UrlUtil;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import util.CryptoHelper;
import util.HttpHelper;

public class DouYinHandler extends UMSSOHandler {
    private static final String TAG = "UMDYHandler";

    private static final String ERROR_CODE_KEY = "errcode";
    private static final String ERROR_MSG_KEY = "errmsg";

    private static final String ERROR_TOKEN_EXPIRED = "40001";
    private static final String ERROR_TOKEN_INVALID = "40030";
    private static final String ERROR_TOKEN_REVOKED = "42002";

    private static final String NICKNAME_KEY = "nickname";
    private static final String SEX_KEY = "sex";
    private static final String LANGUAGE_KEY = "language";
    private static final String HEAD_IMG_URL_KEY = "headimgurl";
    private static final String PRIVILEGE_KEY = "privilege";

    private static final int TOKEN_EXPIRE_SECONDS = 1296000;

    static final int DEFAULT_VALUE = 10;

    /**
     * share writes 0 for BYTEDANCE, 1 for BYTEDANCE_PUBLISH and 2 for BYTEDANCE_FRIENDS; being
     * static, it is shared by every handler instance and holds the last value written.
     */
    public static int shareType;

    private String sdkVersion = "7.2.2";

    private PlatformConfig.APPIDPlatform platform;
    /**
     * Starts as BYTEDANCE and is replaced by platform.getName() in share, authorize and
     * getPlatformMedia whenever platform is set, so share result callbacks report whatever value
     * it holds when the response arrives.
     */
    private SHARE_MEDIA platformMedia = SHARE_MEDIA.BYTEDANCE;
    /**
     * These match BaseResp.getType() values in onResp: 2 routes to onAuthResponse, 4 to
     * handleShareResult and 6 to handleDouyinShareResult.
     */
    private static final int TYPE_AUTH = 2;
    private static final int TYPE_SHARE = 4;

    private static final int TYPE_SHARE_DY = 6;

    /**
     * Set by authorize and setAuthListener and cleared by release; each auth outcome from the
     * background tasks goes to whatever this holds when the result arrives.
     */
    public UMAuthListener authListener;
    private UMShareListener shareListener;
    private Activity activity;
    private DouYinPreferences preferences;


    /**
     * Created only in onCreate and only when the context is an Activity; share, authorize and
     * isAppAvailable dereference it, so they need that onCreate call first.
     */
    DouYinOpenApi api;

    private Context context;

    private String savedKey;
    /**
     * Holds the random state of the pending authorize call; onAuthResponse reads and clears it, so
     * each value can match at most one response.
     */
    private String authState;
    private ArrayList<String> keys = new ArrayList<String>();
    private static final String REFRESH_TOKEN_EXPIRES_KEY = "refresh_token_expires";

    private static String DEFAULT_SCOPE = "snsapi_userinfo,snsapi_friend,snsapi_message";


    /**
     * Runs on a background thread and fetches the token endpoint, whose JSON carries a data string
     * with error_code. On code 0 it caches every data field through saveAuthInfo, requests the
     * user profile with the returned access_token and open_id, and reports the outcome to
     * authListener.
     */
    private void loadAuthFromUrl(final String url) {
        QueuedWork.runInBack(new Runnable() {
            @Override
            public void run() {
                String result = HttpHelper.get(url);
                try {
                    JSONObject tokenJSON = new JSONObject(result);
                    // data is read as a string and parsed again as its own object, so a missing
                    // data key or a non-JSON value raises JSONException and ends in onError.
                    String tokenDataString=tokenJSON.getString("data");
                    JSONObject tokenDataJSON = new JSONObject(tokenDataString);
                    String errorCode = tokenDataJSON.getString("error_code");
                    // Only "0" continues. Any other code, or a JSONException anywhere in this
                    // task, ends it with an error to the listener.
                    if(errorCode.equals("0")) {
                        // The whole token payload is stored as strings before the profile call, so
                        // when preferences exists the token stays cached even if the profile step
                        // fails.
                        Bundle bundle = jsonToBundle(tokenDataString);
                        saveAuthInfo(bundle);
                        String userInfoUrl = "https://open.douyin.com/oauth/userinfo/?access_token="+tokenDataJSON.getString("access_token")+"&open_id="+tokenDataJSON.getString("open_id");
                        String resultInfo = HttpHelper.get(userInfoUrl);
                        JSONObject userInfo = new JSONObject(resultInfo);
                        String userInfoDataJSON = userInfo.getString("data");
                        JSONObject userInfoDataObject = new JSONObject(userInfoDataJSON);
                        String userInfoErrorCode = userInfoDataObject.getString("error_code");
                        // description is read before error_code is checked, so a success payload
                        // without it throws and reports an error instead of onComplete.
                        String errorDescription= userInfoDataObject.getString("description");
                        if (userInfoErrorCode.equals("0")) {
                            // The profile map comes from the same data string; a successful
                            // decrypt below overwrites its encrypt_mobile entry with the decrypted
                            // text.
                            Map<String, String> info = SocializeUtils.jsonToMap(userInfoDataJSON);
                            try {
                                // getString throws JSONException when encrypt_mobile is absent,
                                // which these catches do not handle, so the outer catch reports an
                                // error; a crypto failure is only printed and the map is still
                                // delivered.
                                String mobilePhone = CryptoHelper.decrypt(platform.getAppSecret(),userInfoDataObject.getString("encrypt_mobile"));
                                info.put("encrypt_mobile", mobilePhone);
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            } catch (NoSuchPaddingException e) {
                                e.printStackTrace();
                            } catch (InvalidKeyException e) {
                                e.printStackTrace();
                            } catch (InvalidAlgorithmParameterException e) {
                                e.printStackTrace();
                            } catch (IllegalBlockSizeException e) {
                                e.printStackTrace();
                            } catch (BadPaddingException e) {
                                e.printStackTrace();
                            }
                            // Action type 0 is passed for every outcome of this task. On the
                            // getUserInfo path authListener holds an AuthListenerWrapper, which
                            // posts the forwarding onto the main thread.
                            getAuthListener(authListener).onComplete(SHARE_MEDIA.BYTEDANCE, 0, info);
                        } else if (userInfoErrorCode.equals("xxxxx")) {
                            getAuthListener(authListener).onCancel(SHARE_MEDIA.BYTEDANCE, 0);
                        } else if (userInfoErrorCode.equals("2100005")) {
                            getAuthListener(authListener)
                                    .onError(
                                            SHARE_MEDIA.BYTEDANCE,
                                            0,
                                            new Throwable(
                                                    UmengErrorCode.AuthorizeFailed.getMessage()
                                                            + UmengText.errorWithUrl(
                                                            UmengText.AUTH.AUTH_DENIED,
                                                            UrlUtil.WX_ERROR_SIGN)));
                        } else if (userInfoErrorCode.equals("xxxxx")) {
                            getAuthListener(authListener).onCancel(SHARE_MEDIA.BYTEDANCE, 0);
                        } else {
                            // Any other profile error code becomes an error whose message joins
                            // the code and the server description; for example, code 123 with
                            // description bad gives weixin auth error (123):bad after the
                            // AuthorizeFailed prefix.
                            CharSequence error =
                                    TextUtils.concat(
                                            "weixin auth error (", userInfoErrorCode, "):", errorDescription);
                            getAuthListener(authListener)
                                    .onError(
                                            SHARE_MEDIA.BYTEDANCE,
                                            0,
                                            new Throwable(UmengErrorCode.AuthorizeFailed.getMessage() + error.toString()));
                        }
                    } else {
                        // Token step failures carry the token error_code and the description,
                        // which optString turns into an empty string when absent.
                        getAuthListener(authListener).onError(SHARE_MEDIA.BYTEDANCE, 0, new Throwable(UmengErrorCode.AuthorizeFailed.getMessage() + "code:" + errorCode + "msg:" + tokenDataJSON.optString("description")));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSONException, from either the token or the profile response, ends the
                    // task here with its message appended.
                    getAuthListener(authListener).onError(SHARE_MEDIA.BYTEDANCE, 0, new Throwable(UmengErrorCode.AuthorizeFailed.getMessage() + e.getMessage()));
                }
            }
        }, true);
    }

    /**
     * Background profile step for a cached token: it takes the access token and openid from
     * preferences instead of a fresh exchange, then applies the same error_code branches and
     * reporting as loadAuthFromUrl.
     */
    private void fetchUserInfo() {
        QueuedWork.runInBack(new Runnable() {
            @Override
            public void run() {
                try {
                    String userInfoUrl = "https://open.douyin.com/oauth/userinfo/?access_token="+preferences.getAccessToken()+"&open_id="+preferences.getOpenid();
                    String resultInfo = HttpHelper.get(userInfoUrl);
                    JSONObject userInfo = new JSONObject(resultInfo);
                    String userInfoDataJSON = userInfo.getString("data");
                    JSONObject userInfoDataObject = new JSONObject(userInfoDataJSON);
                    String userInfoErrorCode = userInfoDataObject.getString("error_code");
                    String errorDescription= userInfoDataObject.getString("description");
                    if (userInfoErrorCode.equals("0")) {
                        Map<String, String> info = SocializeUtils.jsonToMap(userInfoDataJSON);
                        try {
                            // A missing encrypt_mobile key throws past these catches to the outer
                            // JSONException handler, while a decrypt failure is only printed.
                            String mobilePhone = CryptoHelper.decrypt(platform.getAppSecret(),userInfoDataObject.getString("encrypt_mobile"));
                            info.put("encrypt_mobile", mobilePhone);
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        } catch (InvalidKeyException e) {
                            e.printStackTrace();
                        } catch (InvalidAlgorithmParameterException e) {
                            e.printStackTrace();
                        } catch (IllegalBlockSizeException e) {
                            e.printStackTrace();
                        } catch (BadPaddingException e) {
                            e.printStackTrace();
                        }
                        getAuthListener(authListener).onComplete(SHARE_MEDIA.BYTEDANCE, 0, info);
                    } else if (userInfoErrorCode.equals("xxxxx")) {
                        getAuthListener(authListener).onCancel(SHARE_MEDIA.BYTEDANCE, 0);
                    } else if (userInfoErrorCode.equals("2100005")) {
                        getAuthListener(authListener)
                                .onError(
                                        SHARE_MEDIA.BYTEDANCE,
                                        0,
                                        new Throwable(
                                                UmengErrorCode.AuthorizeFailed.getMessage()
                                                        + UmengText.errorWithUrl(
                                                        UmengText.AUTH.AUTH_DENIED,
                                                        UrlUtil.WX_ERROR_SIGN)));
                    } else if (userInfoErrorCode.equals("xxxxx")) {
                        getAuthListener(authListener).onCancel(SHARE_MEDIA.BYTEDANCE, 0);
                    } else {
                        CharSequence error =
                                TextUtils.concat(
                                        "weixin auth error (", userInfoErrorCode, "):", errorDescription);
                        getAuthListener(authListener)
                                .onError(
                                        SHARE_MEDIA.BYTEDANCE,
                                        0,
                                        new Throwable(UmengErrorCode.AuthorizeFailed.getMessage() + error.toString()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getAuthListener(authListener).onError(SHARE_MEDIA.BYTEDANCE, 0, new Throwable(UmengErrorCode.AuthorizeFailed.getMessage() + e.getMessage()));
                }
            }
        }, true);
    }

    /**
     * Receives the SDK's callbacks for this handler and is exposed through getEventHandler; only
     * onResp does work, and response types other than 2, 4 and 6 are ignored.
     */
    private IApiEventHandler apiEventHandler = new IApiEventHandler() {
        @Override
        public void onErrorIntent(Intent intent) {

        }

        @Override
        public void onReq(BaseReq baseReq) {

        }

        @Override
        public void onResp(BaseResp baseResp) {
            switch (baseResp.getType()) {
                case TYPE_AUTH:
                    onAuthResponse((Authorization.Response) baseResp);
                    break;
                case TYPE_SHARE:
                    handleShareResult(baseResp);
                    break;
                case TYPE_SHARE_DY:
                    handleDouyinShareResult(baseResp);
                    break;
                default:
                    break;
            }
        }
    };

    private void onAuthResponse(Authorization.Response response) {
        // -2 is cancel and 0 is success; any other errorCode is reported as an error with its
        // code and message.
        if (response.errorCode == -2) {
            getAuthListener(authListener).onCancel(SHARE_MEDIA.BYTEDANCE, 0);
        } else if (response.errorCode == 0) {
            // The state is copied and cleared before the comparison, so a repeated or late
            // response finds null and fails, and a newer authorize call replaces any older pending
            // state.
            String expectedState = authState;
            authState = null;
            if (expectedState == null || !expectedState.equals(response.state)) {
                getAuthListener(authListener).onError(SHARE_MEDIA.BYTEDANCE, 0,
                        new Throwable(UmengErrorCode.AuthorizeFailed.getMessage() + "state mismatch"));
                return;
            }
            //若已有有效的access_token，直接拿用户信息即可
            if (hasValidToken()) {
                fetchUserInfo();
            } else {
                // Exchanges the authorization code for a token, sending platform.click_key as
                // client_key and platform.appkey as client_secret; the reply is handled on a
                // background thread.
                loadAuthFromUrl("https://open.douyin.com/oauth/access_token/?client_key="+platform.click_key+"&client_secret="+platform.appkey+"&code="+response.authCode+"&grant_type=authorization_code");
            }
        } else {
            // Code and message are appended directly; for example, errorCode -1 with errorMsg
            // denied gives code:-1msg:denied after the prefix.
            getAuthListener(authListener).onError(SHARE_MEDIA.BYTEDANCE, 0, new Throwable(UmengErrorCode.AuthorizeFailed.getMessage() + "code:" + response.errorCode + "msg:" + response.errorMsg));
        }
    }

    /**
     * Copies each top-level key of a JSON object into a Bundle as a string, since optString gives
     * numbers as their text and nested objects as their JSON; expires_in set to 86400 becomes the
     * string 86400. Empty or null input gives an empty Bundle, and a parse error is logged and
     * also yields an empty Bundle.
     */
    private Bundle jsonToBundle(String json) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(json)) return bundle;
        try {
            JSONObject jsonObj = new JSONObject(json);

            Iterator keys = jsonObj.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                String value = jsonObj.optString(key);
                bundle.putString(key, value);
            }
        } catch (JSONException e) {
            SLog.error(e);
        }
        return bundle;
    }

    private void runOnMain(Runnable runnable) {
        QueuedWork.runInMain(runnable);
    }

    /**
     * This does nothing when preferences is null, so nothing is cached.
     */
    private void saveAuthInfo(Bundle bundle) {
        if (preferences != null) {
            preferences.setBundle(bundle).commit();
        }
    }

    // 清除缓存的授权信息
    private void clearAuthCache() {
        if (preferences != null) {
            preferences.delete();
        }
    }

    @Override
    public void onCreate(Context context, PlatformConfig.Platform platform) {
        super.onCreate(context, platform);
        // The application context is kept for long-lived use, and preferences is built before the
        // Activity check so isLoggedIn works for any context.
        this.context = context.getApplicationContext();
        preferences = new DouYinPreferences(this.context, "douyin");
        this.platform = (PlatformConfig.APPIDPlatform) platform;
        if(!(context instanceof Activity)){
            return;
        }
        activity = (Activity) context;
        // The SDK is initialised with the platform appId before the api object is created from the
        // Activity; with any other context both steps are skipped and api stays null.
        DouYinOpenApiFactory.init(new DouYinOpenConfig(this.platform.appId));
        api = DouYinOpenApiFactory.create(activity);
    }

    /**
     * Returns false only when the share style is 64 and the target is WEIXIN_CIRCLE or
     * WEIXIN_FAVORITE; every other combination is allowed.
     */
    private boolean isShareStyleAllowed(SHARE_MEDIA media, DouYinShareContent shareHelper) {
        return !(shareHelper.getmStyle() == 64 && (media == SHARE_MEDIA.WEIXIN_CIRCLE || media == SHARE_MEDIA.WEIXIN_FAVORITE));
    }

    /**
     * Maps generic share responses: 0 is success and -2 is cancel. Both -3 and -1 give an error
     * with the SDK message, and any other code gives an error carrying both code and message, all
     * sent to the listener kept by the last share call.
     */
    protected void handleShareResult(BaseResp baseResp) {
        int code = baseResp.errorCode;
        switch (code) {
            case 0:
                getShareListener(shareListener).onResult(platformMedia);
                break;
            case -2:
                getShareListener(shareListener).onCancel(platformMedia);
                break;
            case -3:
            case -1:
                getShareListener(shareListener).onError(platformMedia, new Throwable(UmengErrorCode.ShareFailed.getMessage()+baseResp.errorMsg));
                break;
            default:
                getShareListener(shareListener).onError(platformMedia, new Throwable(UmengErrorCode.ShareFailed.getMessage()+"code:"+baseResp.errorCode+"msg:"+baseResp.errorMsg));
                break;
        }
    }

    /**
     * Maps Douyin share responses: 20000 is success, and 20004 and 20013 both cancel. 20001, 20003
     * and 20006 give an error with the SDK message, and any other code gives an error with code
     * and message.
     */
    protected void handleDouyinShareResult(BaseResp baseResp) {
        int code = baseResp.errorCode;
        switch (code) {
            case 20000:
                getShareListener(shareListener).onResult(platformMedia);
                break;
            case 20004:
                getShareListener(shareListener).onCancel(platformMedia);
                break;
            case 20001:
            case 20003:
            case 20006:
                getShareListener(shareListener).onError(platformMedia, new Throwable(UmengErrorCode.ShareFailed.getMessage()+baseResp.errorMsg));
                break;
            case 20013:
                getShareListener(shareListener).onCancel(platformMedia);
                break;
            default:
                getShareListener(shareListener).onError(platformMedia, new Throwable(UmengErrorCode.ShareFailed.getMessage()+"code:"+baseResp.errorCode+"msg:"+baseResp.errorMsg));
                break;
        }
    }

    /**
     * Only the auth listener and Activity are dropped; shareListener, api and preferences are kept.
     */
    @Override
    public void release() {
        // The superclass clears its own state first, and this class's authListener field must be
        // cleared as well, because the background tasks read that field directly.
        super.release();
        authListener = null;
        activity = null;
    }

    @Override
    public void setAuthListener(UMAuthListener authListener) {
        super.setAuthListener(authListener);
        // The listener is stored both in the superclass and here, because the response handlers
        // report to this field.
        this.authListener = authListener;
    }

    @Override
    public boolean share(ShareContent shareContent, UMShareListener listener) {
        // platformMedia selects which request is sent; a media other than the three handled below
        // sends nothing and still returns true.
        if (platform != null) platformMedia = platform.getName();
        boolean needN = isAndroidN();
        DouYinShareContent shareHelper =
                new DouYinShareContent(context, shareContent, api, needN, platform.fileProvider);
        shareHelper.setWithText(true);
        this.shareListener = listener;

        if (platformMedia == SHARE_MEDIA.BYTEDANCE) {
            shareType = 0;
            // BYTEDANCE and BYTEDANCE_PUBLISH send the same publish request and differ only in
            // shareType; a false return from api.share is reported at once as an error.
            if (!api.share(shareHelper.getPublishRequest(context))) {
                getShareListener(shareListener).onError(platformMedia, new Throwable(UmengErrorCode.ShareFailed.getMessage() + "share not sent"));
            }
        } else if (platformMedia == SHARE_MEDIA.BYTEDANCE_PUBLISH) {
            shareType = 1;
            if (!api.share(shareHelper.getPublishRequest(context))) {
                getShareListener(shareListener).onError(platformMedia, new Throwable(UmengErrorCode.ShareFailed.getMessage() + "share not sent"));
            }
        } else if (platformMedia == SHARE_MEDIA.BYTEDANCE_FRIENDS) {
            //私信给通讯录朋友
            shareType = 2;
            // Contacts sharing is attempted only when the installed app supports it; otherwise the
            // listener gets an error right away.
            if(api.isAppSupportShareToContacts()) {
                api.shareToContacts(shareHelper.getContactsRequest(context));
            } else {
                getShareListener(shareListener).onError(platformMedia, new Throwable(UmengErrorCode.ShareFailed.getMessage() + "contacts sharing not supported"));
            }
        }
        // Failures reach the listener, not this return value, which is true on every path.
        return true;
    }

    @Override
    public void authorize(UMAuthListener authListener) {
        if (platform != null) platformMedia = platform.getName();
        this.authListener = authListener;
        Authorization.Request request=new Authorization.Request();
        request.scope="user_info,mobile";
        // A fresh state replaces any pending one before the request is sent, so onAuthResponse
        // accepts only the response to this latest call.
        authState = createState();
        request.state=authState;
        api.authorize(request);
    }

    /**
     * Builds a 32-character lowercase hex string from 16 SecureRandom bytes; b & 0xff makes each
     * byte unsigned before formatting, so byte -1 becomes ff and byte 10 becomes 0a.
     */
    private static String createState() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public boolean isAndroidN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    @Override
    public void deleteAuth(final UMAuthListener listener) {
        // The cache is cleared synchronously before the callback is posted, and the listener then
        // receives action 1 and a null map on the main thread with no server call.
        clearAuthCache();
        QueuedWork.runInMain(new Runnable() {
            @Override
            public void run() {
                getAuthListener(listener).onComplete(SHARE_MEDIA.BYTEDANCE, 1, null);
            }
        });

    }


    @Override
    public boolean isAuthStyleAllowed(SHARE_MEDIA media, DouYinShareContent shareHelper) {
        // Returns false only for style 128 combined with WEIXIN_CIRCLE or WEIXIN_FAVORITE.
        return !(shareHelper.getmStyle() == 128
                && (media == SHARE_MEDIA.WEIXIN_CIRCLE || media == SHARE_MEDIA.WEIXIN_FAVORITE));
    }

    @Override
    public boolean isLoggedIn() {
        // Delegates to the preferences built in onCreate, so onCreate must have run first.
        return preferences.isAuth();
    }

    @Override
    public boolean isAuthListenerSet() {
        return authListener != null;
    }

    /**
     * Returns false when no preferences exist, so authorization falls back to the code exchange.
     */
    private boolean hasValidToken() {
        if (preferences != null) {
            return preferences.isAuthValid();
        } else {
            return false;
        }
    }


    @Override
    public String formatGender(Object gender) {
        if (gender == null)
            return "";
        if (gender instanceof String) {
            if (((String) gender).equals("m") || ((String) gender).equals("1") || ((String) gender).equals(UmengText.MAN)) {
                return StringName.male;
            } else if (((String) gender).equals("f") || ((String) gender).equals("2") || ((String) gender).equals(UmengText.WOMAN)) {
                return StringName.female;
            } else {
                return gender.toString();
            }
        } else if (gender instanceof Integer) {
            if (((Integer) gender) == 1) {
                return StringName.male;
            } else if (((Integer) gender) == 2) {
                return StringName.female;
            } else {
                return gender.toString();
            }
        } else {
            return gender.toString();
        }
    }

    @Override
    public void getUserInfo(UMAuthListener listener) {
        // Both branches authorize again with the caller's listener wrapped in AuthListenerWrapper,
        // so user info comes from a new authorization and its callbacks are posted to the main
        // thread.
        boolean forceRefresh = getShareConfig().isNeedAuthOnGetUserInfo();
        if (forceRefresh) {
            authorize(new AuthListenerWrapper(this, listener));
        } else {
            authorize(new AuthListenerWrapper(this, listener));
        }
    }

    @Override
    public String getUmengSdkVersion() {
        return "3.1.1";
    }

    @Override
    public String getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public IApiEventHandler getEventHandler() {
        return this.apiEventHandler;
    }

    @Override
    public DouYinOpenApi getApi() {
        return api;
    }

    @Override
    public SHARE_MEDIA getPlatformMedia() {
        // Refreshes platformMedia from the configured platform before returning it, as share and
        // authorize also do.
        if (platform != null) platformMedia = platform.getName();
        return platformMedia;
    }

    @Override
    public int getRequestCode() {
        return 10086;
    }

    @Override
    public boolean isAppAvailable() {
        // Needs api, which exists only after onCreate received an Activity context.
        return checkAppInstalled();
    }

    private boolean checkAppInstalled() {
        return api.isAppInstalled();
    }

    @Override
    public boolean isAuthSupported() {
        return true;
    }

    @Override
    public boolean isShareSupported() {
        return true;
    }
}
