package com.renvatra.fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.activity.InitActivity;
import com.renvatra.fancy.activity.LoginActivity;
import com.renvatra.fancy.activity.MainActivity;
import com.renvatra.fancy.activity.RechargeActivity;
import com.renvatra.fancy.fragment.MineFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The steps the account tests share, as a user takes them: start the app and close the paywall,
 * open the profile tab, sign in with Google; and the sign-in service's and the server's side.
 */
public abstract class AccountSteps extends AppTest {
    /** The home screen of the current test. */
    protected static ActivityController<MainActivity> home;

    /** Starts the app from the launcher and closes the paywall the unpaid user gets over home. */
    protected static MainActivity startHome() throws Exception {
        Robolectric.buildActivity(InitActivity.class).setup();
        passTime(2000);
        waitForStart("home");
        Intent intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        home = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = home.get();
        waitForStart("paywall");
        RechargeActivity paywall = launchNext(RechargeActivity.class);
        paywall.onBackPressed();
        idle();
        paywall.findViewById(R.id.iv_close).performClick();
        assertTrue(paywall.isFinishing());
        return main;
    }

    /** The system pauses home while a screen is open over it and resumes it when that one closes. */
    protected static void resumeHome() {
        home.pause().stop().restart().start().resume();
        idle();
    }

    /** Pulls the page down to refresh it, as a finger would, and lets the refresh run. */
    protected static void pullToRefresh(View page) {
        ((SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoRefresh();
        passTime(2000);
    }

    /** The list of a page of the profile tab: WorksFragment (the works) or PromptFragment. */
    protected static RecyclerView page(MineFragment mine, Class<? extends Fragment> type) {
        for (Fragment page : mine.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.requireView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    protected static void waitForStart(String what) {
        waitFor(what, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** The home screen's second tab. */
    protected static MineFragment openMineTab(MainActivity main) {
        main.findViewById(R.id.iv_mine).performClick();
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return (MineFragment) fragment;
            }
        }
        throw new AssertionError("no profile tab");
    }

    /** Signs in from the profile tab with the Google account of this address; returns the token. */
    protected static String signIn(MainActivity main, String email) throws Exception {
        MineFragment mine = openMineTab(main);
        mine.requireView().findViewById(R.id.tv_login).performClick();
        LoginActivity login = launchNext(LoginActivity.class);
        login.findViewById(R.id.cb).performClick();
        login.findViewById(R.id.rl_google).performClick();
        signInResult(login, account("g-" + email, email));
        waitFor("login closed", login::isFinishing);
        return token();
    }

    /** Hands the login screen the sign-in service's answer. */
    protected static void signInResult(LoginActivity login, Intent result) {
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        while (!request.intent.getComponent().getClassName().endsWith("SignInHubActivity")) {
            request = shadowOf(login).getNextStartedActivityForResult();
        }
        nextStarted(); // the sign-in start, also taken off the app's list of starts
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
        idle();
    }

    /** The result Intent of a sign-in, as the sign-in service builds it. */
    protected static Intent account(String id, String email) {
        Parcel p = Parcel.obtain();
        int h = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, 3);
        SafeParcelWriter.writeString(p, 2, id, false);
        SafeParcelWriter.writeString(p, 3, "id-token-" + id, false);
        SafeParcelWriter.writeString(p, 4, email, false);
        SafeParcelWriter.writeLong(p, 8, System.currentTimeMillis() / 1000 + 3600);
        SafeParcelWriter.writeString(p, 9, "obfuscated-" + id, false);
        SafeParcelWriter.writeTypedList(p, 10, Arrays.asList(new Scope("openid"), new Scope("email")), false);
        SafeParcelWriter.finishObjectHeader(p, h);
        p.setDataPosition(0);
        GoogleSignInAccount account = GoogleSignInAccount.CREATOR.createFromParcel(p);
        p.recycle();
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    protected static String token() {
        return SharedPreferenceUtil.getString(RuntimeEnvironment.getApplication(), "sp_token", "");
    }

    protected static boolean loggedIn() {
        return SaveDataManager.getInstance().isLogin();
    }

    /** Asks the stand-in as the app would (form POST or GET with the user's token); returns the body. */
    protected static String call(String method, String path, String token, String... keysAndValues) throws IOException {
        StringBuilder form = new StringBuilder("token=").append(token);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append('&').append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], StandardCharsets.UTF_8));
        }
        boolean get = method.equals("GET");
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("fancy.base.url") + path + (get ? "?" + form : "")).openConnection();
        http.setRequestMethod(method);
        if (!get) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = http.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertFalse(body, body.contains("\"code\":1,"));
            return body;
        }
    }

    /** A finished text-to-image painting of the user's (the stand-in paints at once); its task id. */
    protected static String paint(String token, String prompt) throws IOException {
        String body = call("POST", "api/task/txt", token, "id", "101", "prompt", prompt, "resolution", "1");
        return body.replaceAll(".*\"task_id\":\"([^\"]+)\".*", "$1");
    }
}
