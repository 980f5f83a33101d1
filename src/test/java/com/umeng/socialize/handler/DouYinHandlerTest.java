/*
 * Runs DouYinHandler under Robolectric with a package manager that lists the Douyin app's launcher
 * activity. Requests are read from the intents the handler starts, and the app's answers are fed
 * back through getEventHandler().onResp. The handler's HTTP GETs for the token and user info are
 * served by DouyinServer, a shadow of HttpHelper.get that returns queued strings. Both listeners
 * append each callback to results in order, and each test compares that list as a whole.
 */
package com.umeng.socialize.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.renvatra.fancy.AppTest;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import util.HttpHelper;

/**
 * DouYinHandler run as the Umeng SDK runs a platform handler: created with the platform's
 * config, asked to authorize and share, and handed the Douyin app's answers.
 */
@Config(shadows = DouYinHandlerTest.DouyinServer.class)
public class DouYinHandlerTest extends AppTest {
    /**
     * Callbacks add to this list while the test thread reads it in waits; the synchronized list
     * keeps those adds and reads consistent.
     */
    private final List<String> results = Collections.synchronizedList(new ArrayList<>());

    /** Douyin's open API as the handler's GETs reach it: the next answers, in turn. */
    @Implements(HttpHelper.class)
    public static class DouyinServer {
        /**
         * Static and so shared across tests; each GET removes one answer, so answers must be
         * queued in the order the handler asks for them.
         */
        static final Queue<String> answers = new ConcurrentLinkedQueue<>();

        @Implementation
        protected static String get(String url) {
            // Queue.remove throws NoSuchElementException when nothing is queued, so an unexpected
            // extra GET fails the test.
            return answers.remove();
        }
    }

    /**
     * Records each auth callback as a short string with the platform and, for errors, the
     * throwable's message.
     */
    private final UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
            results.add("start");
        }

        @Override
        public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
            results.add("complete " + media);
        }

        @Override
        public void onError(SHARE_MEDIA media, int action, Throwable t) {
            results.add("error " + media + " " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA media, int action) {
            results.add("cancel " + media);
        }
    };

    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA media) {
            results.add("shared " + media);
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable t) {
            results.add("share error " + media + " " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            results.add("share cancel " + media);
        }
    };

    /** An activity on a device where the Douyin app is installed. */
    private static Activity douyinInstalled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComponentName douyin = new ComponentName("com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.main.MainActivity");
        // Registering both the activity and a MAIN/LAUNCHER filter lets queries for Douyin's
        // launcher resolve; the share-failure test uses a plain activity as the case with no app.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(douyin);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(douyin, launcher);
        return activity;
    }

    @Test
    public void authorizesAndSharesThroughTheDouyinApp() throws Exception {
        Activity activity = douyinInstalled();
        PlatformConfig.APPIDPlatform config = new PlatformConfig.APPIDPlatform(SHARE_MEDIA.BYTEDANCE);
        // appId becomes the request's client_key, as asserted below.
        config.appId = "awclientkey";
        config.appkey = "secret";

        DouYinHandler handler = new DouYinHandler();
        handler.onCreate(activity, config);
        assertTrue(handler.isAppAvailable());

        // Sign-in: the request goes to the Douyin app; the user cancels there.
        handler.setAuthListener(authListener);
        handler.authorize(authListener);
        // getNextStartedActivity removes the intent from the queue, and its extras carry the
        // request's fields.
        Bundle request = shadowOf(activity).getNextStartedActivity().getExtras();
        assertEquals("authorize", request.getString("action"));
        assertEquals("awclientkey", request.getString("client_key"));
        assertEquals("user_info,mobile", request.getString("scope"));
        assertTrue(request.getString("state").matches("[0-9a-f]{32}"));
        Authorization.Response cancel = new Authorization.Response();
        // An errorCode of -2 is reported as a cancel: "cancel BYTEDANCE".
        cancel.errorCode = -2;
        handler.getEventHandler().onResp(cancel);

        // User info signs in again; an answer that does not carry the request's state is refused,
        // on the main thread (AuthListenerWrapper).
        handler.getUserInfo(authListener);
        String state = shadowOf(activity).getNextStartedActivity().getStringExtra("state");
        Authorization.Response forged = new Authorization.Response();
        // Every occurrence of the first character is swapped for a different letter, so the state
        // is sure to differ: for example, a state starting with 'a' has all its 'a's turned into
        // 'b's.
        forged.state = state.replace(state.charAt(0), state.charAt(0) == 'a' ? 'b' : 'a');
        handler.getEventHandler().onResp(forged);
        // Only the cancel is recorded so far; the state-mismatch error is posted to the main
        // thread and appears only after idle.
        assertEquals(List.of("cancel BYTEDANCE"), results);
        idle();

        // Share: text and picture go to the Douyin app, which reports success.
        File picture = new File(activity.getCacheDir(), "work.png");
        ShareContent content = new ShareContent();
        content.mText = "my painting";
        // The file is never written; the handler passes on only its absolute path, in image_paths.
        content.mImage = picture;
        assertTrue(handler.share(content, shareListener));
        Bundle share = shadowOf(activity).getNextStartedActivity().getExtras();
        assertEquals("share", share.getString("action"));
        assertEquals("my painting", share.getString("text"));
        assertEquals(List.of(picture.getAbsolutePath()), share.getStringArrayList("image_paths"));
        // The handler takes an answer of type 6 with code 20000 as a finished share and records
        // "shared BYTEDANCE".
        handler.getEventHandler().onResp(new BaseResp() {
            {
                errorCode = 20000;
            }

            @Override
            public int getType() {
                return 6;
            }
        });

        assertEquals(List.of("cancel BYTEDANCE", "error BYTEDANCE Authorize failed: state mismatch", "shared BYTEDANCE"), results);
    }

    /** Authorizes with the Douyin app; it answers with the given code and the request's state. */
    private void signIn(DouYinHandler handler, Activity activity, int errorCode, String... answers) {
        // Counting from the current size lets the wait ignore results from earlier sign-ins.
        int before = results.size();
        // Queued before authorize so the GETs find their answers as soon as the response is
        // handled.
        DouyinServer.answers.addAll(List.of(answers));
        handler.authorize(authListener);
        Authorization.Response response = new Authorization.Response();
        response.errorCode = errorCode;
        response.errorMsg = "denied";
        // The state is copied from the request so the state check passes and the handler goes on
        // to exchange the code.
        response.state = shadowOf(activity).getNextStartedActivity().getStringExtra("state");
        response.authCode = "code";
        handler.getEventHandler().onResp(response);
        waitFor("an answer to the sign-in", () -> results.size() > before);
    }

    @Test
    public void reportsEachFailedSignIn() throws Exception {
        Activity activity = douyinInstalled();
        DouYinHandler handler = new DouYinHandler();
        handler.onCreate(activity, new PlatformConfig.APPIDPlatform(SHARE_MEDIA.BYTEDANCE));

        // An errorCode of -1 from the app is reported with its code and message.
        signIn(handler, activity, -1);
        // The token answer's own error_code, 10007, is reported with its description.
        signIn(handler, activity, 0, "{\"data\":{\"error_code\":10007,\"description\":\"code expired\"}}");
        // a token, then a user-info answer without its data; then the cached token's user info, likewise
        signIn(handler, activity, 0, "{\"data\":{\"error_code\":0,\"access_token\":\"t\",\"open_id\":\"o\",\"expires_in\":\"86400\"}}", "{}");
        // Only one answer is queued because the token cached by the previous sign-in is reused.
        signIn(handler, activity, 0, "{}");
        // "No value for data" is org.json's message for a missing key, thrown when the user-info
        // answer lacks data.
        assertEquals(List.of("error BYTEDANCE Authorize failed: code:-1msg:denied",
                "error BYTEDANCE Authorize failed: code:10007msg:code expired",
                "error BYTEDANCE Authorize failed: No value for data",
                "error BYTEDANCE Authorize failed: No value for data"), results);
    }

    @Test
    public void reportsSharesTheAppCannotTake() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DouYinHandler handler = new DouYinHandler();
        handler.onCreate(activity, new PlatformConfig.APPIDPlatform(SHARE_MEDIA.BYTEDANCE_FRIENDS));
        // share returns true for BYTEDANCE_FRIENDS even though the listener is told that contacts
        // sharing is not supported.
        assertTrue(handler.share(new ShareContent(), shareListener));
        DouYinHandler noApp = new DouYinHandler();
        noApp.onCreate(activity, new PlatformConfig.APPIDPlatform(SHARE_MEDIA.BYTEDANCE));
        // Without the Douyin app installed, the share fails with "share not sent".
        noApp.share(new ShareContent(), shareListener);

        assertEquals(List.of("share error BYTEDANCE_FRIENDS Share failed: contacts sharing not supported",
                "share error BYTEDANCE Share failed: share not sent"), results);
    }
}
