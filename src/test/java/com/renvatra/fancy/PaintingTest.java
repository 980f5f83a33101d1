package com.renvatra.fancy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renvatra.base.adapter.BaseMultiAdapter;
import com.renvatra.base.util.IdsUtil;
import com.renvatra.fancy.activity.InitActivity;
import com.renvatra.fancy.activity.LoginActivity;
import com.renvatra.fancy.activity.MainActivity;
import com.renvatra.fancy.activity.RechargeActivity;
import com.renvatra.fancy.activity.TxtActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;

/**
 * What the painting tests share: the start as a new user goes through it, a style opened as its
 * card opens it, the sign-in as Google's activity answers it, and the server's request log.
 */
public abstract class PaintingTest extends AppTest {

    /**
     * Starts the app, lets the splash move on, closes the paywall as an unpaid user does and waits
     * for the home screen's first styles.
     */
    protected static MainActivity home() throws Exception {
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        passTime(2000);
        waitFor("the splash to move on", init::isFinishing);
        MainActivity main = launchNext(MainActivity.class);
        waitFor("the paywall", () -> shadowOf(main).peekNextStartedActivity() != null);
        RechargeActivity paywall = launchNext(RechargeActivity.class);
        paywall.onBackPressed();
        idle();
        paywall.findViewById(R.id.iv_close).performClick();
        assertTrue(paywall.isFinishing());
        waitFor("the home screen's styles", () -> {
            Fragment firstTab = main.getSupportFragmentManager().findFragmentByTag("f0");
            RecyclerView grid = firstTab == null || firstTab.getView() == null ? null : firstTab.getView().findViewById(R.id.recyclerview);
            return grid != null && !((BaseMultiAdapter) grid.getAdapter()).getData().isEmpty();
        });
        passTime(100);
        return main;
    }

    /** Opens a style's text-to-image screen as its card does, and waits for its detail. */
    protected static ActivityController<TxtActivity> openStyle(Activity from, int styleId) {
        Intent intent = new Intent(from, TxtActivity.class).putExtra("id", styleId).putExtra("eventFrom", "Text2Image_card");
        ActivityController<TxtActivity> controller = Robolectric.buildActivity(TxtActivity.class, intent).setup();
        EditText prompt = controller.get().findViewById(R.id.ed);
        waitFor("the style's detail", () -> prompt.length() > 0);
        return controller;
    }

    /** The dialog of that class the activity shows, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        idle();
        return (T) activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    protected static String guestId() {
        return server.userIdForGuid(IdsUtil.getGuid());
    }

    /** The API paths requested from now on: call with the size of the log before. */
    protected static List<String> requestsSince(int from) {
        List<String> all = server.requests();
        return from >= all.size() ? Collections.emptyList() : all.subList(from, all.size());
    }

    protected static int requestCount() {
        return server.requests().size();
    }

    protected static long count(List<String> requests, String path) {
        return requests.stream().filter(path::equals).count();
    }

    /** Signs in with Google on the login screen the app opened, as the sign-in activity answers. */
    protected static void signIn(LoginActivity login, String key, String email) {
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.rl_google).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        nextStarted();
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, AccountSteps.account(key, email));
        waitFor("the login", login::isFinishing);
    }
}
