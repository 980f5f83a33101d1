/*
 * Tests drive WaitActivity in two ways: from a real painting started on the style screen, or with
 * a task bean built from JSON the way the image-to-image screen would pass it. The clock is moved
 * forward with passTime, and requests counted from a starting point show how many api/task/refresh
 * polls went out in each interval. Server settings (refresh seconds, nsfw, home offers) are
 * changed inside try blocks and reset in finally, so they do not outlast the test that set them.
 */
package com.renvatra.fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.renvatra.fancy.activity.MainActivity;
import com.renvatra.fancy.activity.RechargeActivity;
import com.renvatra.fancy.activity.ResultActivity;
import com.renvatra.fancy.activity.TxtActivity;
import com.renvatra.fancy.activity.WaitActivity;
import com.renvatra.fancy.bean.ModelTaskBaseBean;
import com.renvatra.fancy.dialog.DiscordInviteDialog;
import com.renvatra.fancy.dialog.TryProDialog;
import com.renvatra.fancy.dialog.VipUnlockDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Waiting for a painting: polling the task, the sensitive answer, the alerts a task brings. */
public class WaitTest extends PaintingTest {
    /**
     * The poll path whose requests the tests count.
     */
    private static final String REFRESH = "api/task/refresh";

    /** Starts a painting of the style with its own prompt and returns the wait screen it opens. */
    private static ActivityController<WaitActivity> paint(TxtActivity txt) {
        txt.findViewById(R.id.cardview).performClick();
        // cl_p going GONE marks a passed pre-check; the intent started along with it is dropped so
        // the next one taken is the wait screen.
        waitFor("the input panel", () -> txt.findViewById(R.id.cl_p).getVisibility() == View.GONE);
        nextStarted();
        txt.findViewById(R.id.btn_generate).performClick();
        waitFor("the wait screen", () -> shadowOf(txt).peekNextStartedActivity() != null);
        // Built from the intent the style screen started, so the wait screen carries the task the
        // server answered.
        return Robolectric.buildActivity(WaitActivity.class, nextStarted()).setup();
    }

    /** The wait screen as the image-to-image screen opens it with a task the server answered. */
    private static ActivityController<WaitActivity> waitOn(MainActivity main, String task) {
        // Gson fills ModelTaskBaseBean from the JSON, so a test can hand the screen an alert
        // without a round trip to the server.
        ModelTaskBaseBean bean = new Gson().fromJson(task, ModelTaskBaseBean.class);
        Intent intent = new Intent(main, WaitActivity.class).putExtra("ModelTaskBaseBean", bean)
                .putExtra("type", ResultActivity.IMG2IMG).putExtra("eventFrom", "Image2Image_page");
        return Robolectric.buildActivity(WaitActivity.class, intent).setup();
    }

    @Test
    public void pollsEveryRefreshTimeUntilTheScreenCloses() throws Exception {
        MainActivity main = home();
        // With a 60-second refresh time, a poll is expected only after a full interval has passed.
        server.setRefreshSeconds(60);
        try {
            ActivityController<WaitActivity> wait = paint(openStyle(main, 101).get());
            int before = requestCount();
            // At 59 seconds no poll has gone out; one more second brings the first.
            passTime(59_000);
            assertEquals(0, count(requestsSince(before), REFRESH));
            passTime(1_000);
            waitFor("the first poll", () -> count(requestsSince(before), REFRESH) == 1);
            // Not done yet: the server gives the time left, about a minute.
            waitFor("the second poll", () -> {
                // The clock moves one second per check, because the second poll is due only when
                // the time left given by the server has passed, and that time is not exact.
                passTime(1_000);
                return count(requestsSince(before), REFRESH) == 2;
            });

            // Back finishes the screen; after destroy the clock moves 61 seconds, more than a
            // whole interval, so a poll still scheduled would have come due.
            wait.get().onBackPressed();
            assertTrue(wait.get().isFinishing());
            wait.pause().stop().destroy();
            passTime(61_000);
            // Time for a stray poll to reach the server.
            Thread.sleep(300);
            assertEquals(2, count(requestsSince(before), REFRESH));
            // No result screen is started for the abandoned task.
            assertNull(nextStarted());
        } finally {
            server.setRefreshSeconds(0);
        }
    }

    /** The invite, or with the web version open the web trial. */
    @Test
    public void sensitivePaintingGoesBackWithTheInviteOrTheWebTrial() throws Exception {
        server.setNsfw(true);
        try {
            // The first round runs without the web offer and the second with it; the second
            // argument to setHomeOffers switches it.
            for (boolean web : new boolean[]{false, true}) {
                server.setHomeOffers(false, web, false);
                ActivityController<TxtActivity> txt = openStyle(home(), 101);
                ActivityController<WaitActivity> wait = paint(txt.get());
                // A sensitive answer finishes the wait screen with RESULT_OK and starts nothing,
                // so the style screen decides which dialog to show.
                waitFor("the answer", () -> wait.get().isFinishing());
                assertNull(nextStarted());
                assertEquals(Activity.RESULT_OK, shadowOf(wait.get()).getResultCode());
                // Robolectric does not return the result to the caller by itself; receiveResult
                // hands TxtActivity the wait screen's result intent, matched to the request by the
                // wait screen's intent.
                shadowOf(txt.get()).receiveResult(wait.get().getIntent(), Activity.RESULT_OK, shadowOf(wait.get()).getResultIntent());
                Class<? extends Fragment> shown = web ? TryProDialog.class : DiscordInviteDialog.class;
                Class<? extends Fragment> notShown = web ? DiscordInviteDialog.class : TryProDialog.class;
                assertNotNull(dialog(txt.get(), shown));
                assertNull(dialog(txt.get(), notShown));
            }
        } finally {
            server.setNsfw(false);
            server.setHomeOffers(false, false, false);
        }
    }

    @Test
    public void taskAlertsOpenTheUnlockDialogInsteadOfPolling() throws Exception {
        MainActivity main = home();
        int before = requestCount();
        // With model_vip_alert the dialog is shown as soon as setup ends; its unlock button opens
        // RechargeActivity with showTag 3 and finishes the wait screen.
        ActivityController<WaitActivity> vip = waitOn(main, "{\"alert\":{\"model_num\":2,\"model_vip_alert\":true}}");
        VipUnlockDialog vipDialog = dialog(vip.get(), VipUnlockDialog.class);
        assertEquals(View.GONE, vipDialog.requireView().findViewById(R.id.iv_free).getVisibility());
        vipDialog.requireView().findViewById(R.id.btn_unlock).performClick();
        Intent subscribe = nextStarted();
        assertEquals(RechargeActivity.class.getName(), subscribe.getComponent().getClassName());
        assertEquals(3, subscribe.getIntExtra("showTag", 0));
        assertTrue(vip.get().isFinishing());

        // free_num_alert shows iv_free, and closing the dialog finishes the wait screen.
        ActivityController<WaitActivity> free = waitOn(main, "{\"alert\":{\"model_num\":2,\"free_num_alert\":true}}");
        VipUnlockDialog freeDialog = dialog(free.get(), VipUnlockDialog.class);
        assertEquals(View.VISIBLE, freeDialog.requireView().findViewById(R.id.iv_free).getVisibility());
        freeDialog.requireView().findViewById(R.id.iv_close).performClick();
        assertTrue(free.get().isFinishing());
        // Ten seconds pass with no refresh requests from either screen, which shows the alerts
        // replace polling.
        passTime(10_000);
        assertEquals(0, count(requestsSince(before), REFRESH));
    }
}
