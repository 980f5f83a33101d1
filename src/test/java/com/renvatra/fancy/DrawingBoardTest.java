/*
 * Drives the text-to-image drawing board through real activities under Robolectric. openHome
 * starts InitActivity, reaches the home screen, closes the paywall and can credit points on the
 * server; openBoard then taps the start button and waits for three model cards and three preset
 * tabs. Each test generates from the board and checks three things: the toasts and dialogs, found
 * by their class's simple name as fragment tag; the intent of the WaitActivity it starts; and the
 * work list the server returns for this device's guid. The image-to-image tests reuse the static
 * helpers openHome, works, dialog, waitScreen and resultOf. A @Before hook resets the compare
 * guide's static flag so each test sees the guide as a fresh process would.
 */
package com.renvatra.fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvatra.base.util.IdsUtil;
import com.renvatra.fancy.activity.DrawingBoardActivity;
import com.renvatra.fancy.activity.InitActivity;
import com.renvatra.fancy.activity.MainActivity;
import com.renvatra.fancy.activity.RechargeActivity;
import com.renvatra.fancy.activity.ResultActivity;
import com.renvatra.fancy.activity.WaitActivity;
import com.renvatra.fancy.bean.ImgResultBean;
import com.renvatra.fancy.bean.ModelTaskBaseBean;
import com.renvatra.fancy.dialog.CompareDialog;
import com.renvatra.fancy.dialog.KnownDialog;
import com.renvatra.fancy.dialog.NoHighAlertDialog;
import com.renvatra.fancy.dialog.LifetimeOnlyDialog;
import com.renvatra.fancy.dialog.VipUnlockDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.List;
import java.util.Map;

/** The drawing board, from the home screen to the wait and result screens, against the stand-in. */
public class DrawingBoardTest extends AppTest {
    /**
     * Adapter positions of the three model cards. card(position) relies on this order, and OIL is
     * the card expected to carry the pro-only mark.
     */
    private static final int ANIME = 0, REALISTIC = 1, OIL = 2;

    /**
     * Set by openBoard and read by card, prompt and generate, so openBoard must run first in each
     * test.
     */
    private DrawingBoardActivity board;

    @Before
    public void newProcess() throws Exception {
        // The compare guide shows once per process.
        Field guide = DrawingBoardActivity.class.getDeclaredField("showCompareGuide");
        // The field is static, so set(null, ...) writes the class value. Without resetting it to
        // true, a test run after one that already showed the guide would not see the guide again.
        guide.setAccessible(true);
        guide.set(null, true);
    }

    /** Starts the app, closes the paywall, gives the guest some points (as a purchase would) and opens the board. */
    static MainActivity openHome(int points) throws Exception {
        // setup() takes InitActivity through create, start and resume. passTime(2000) then
        // advances the clock so that whatever InitActivity scheduled within that time can run
        // before the wait for the next started activity.
        Robolectric.buildActivity(InitActivity.class).setup();
        passTime(2000);
        waitFor("the home screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = launchNext(MainActivity.class);
        // The paywall is started after home, so a second wait on the next started activity is
        // needed before it can be launched and closed.
        waitFor("the paywall", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        launchNext(RechargeActivity.class).findViewById(R.id.iv_close).performClick();
        // With 0 points no credit is made. The guest is found on the server by this device's guid,
        // so the credit lands on the same account that will paint.
        if (points > 0) {
            server.givePoints(server.userIdForGuid(IdsUtil.getGuid()), points);
        }
        return main;
    }

    private void openBoard(int points) throws Exception {
        openHome(points).findViewById(R.id.iv_start_paint).performClick();
        board = launchNext(DrawingBoardActivity.class);
        RecyclerView models = board.findViewById(R.id.recyclerview);
        TabLayout presets = board.findViewById(R.id.tab_layout);
        // Cards and tabs fill in after the server answers. Each poll advances 20 ms so pending
        // work can run, and both counts must reach 3 before card() can look up positions 0 to 2.
        waitFor("models and presets", () -> {
            passTime(20);
            return models.getChildCount() == 3 && presets.getTabCount() == 3;
        });
    }

    /** This device's works, as the stand-in keeps them (newest first). */
    static List<Map<String, Object>> works() throws Exception {
        // Asks the server directly, not through the app, for up to 20 works from index 0 for this
        // guid. The base URL comes from the fancy.base.url system property.
        URL url = new URL(System.getProperty("fancy.base.url") + "api/works/mine?index=0&len=20&guid=" + IdsUtil.getGuid());
        try (Reader in = new InputStreamReader(url.openStream())) {
            // Gson reads numbers in an untyped Map as Double, which is why the tests compare sizes
            // and flags with 512.0, 1.0 and 0.0.
            Map<String, Object> answer = new Gson().fromJson(in, new TypeToken<Map<String, Object>>() {}.getType());
            return (List<Map<String, Object>>) answer.get("data");
        }
    }

    static DialogFragment dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        // idle() runs before the lookup so that a dialog shown or dismissed by the last click is
        // reflected in the fragment manager. The result is null when no fragment has that tag.
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    private View card(int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // works only after openBoard has seen all three cards.
        return ((RecyclerView) board.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(position).itemView;
    }

    private void prompt(String text) {
        ((EditText) board.findViewById(R.id.ed)).setText(text);
    }

    private void generate() {
        board.findViewById(R.id.tv_generate).performClick();
    }

    /** Waits for the wait screen a painting screen starts and returns its intent. */
    static Intent waitScreen() {
        // The wait accepts any started activity. The class check after it makes a different screen
        // fail the test instead of passing it.
        waitFor("the wait screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent wait = nextStarted();
        assertEquals(WaitActivity.class.getName(), wait.getComponent().getClassName());
        return wait;
    }

    /** Runs the wait screen from its intent, as the system would, and returns the result screen it opens. */
    static ResultActivity resultOf(Intent wait) throws Exception {
        // The intent carries the task the board created, so building WaitActivity from it performs
        // the hand-off the board asked for. The screen returned is the one WaitActivity starts
        // next.
        Robolectric.buildActivity(WaitActivity.class, wait).setup();
        waitFor("the result", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return launchNext(ResultActivity.class);
    }

    @Test
    public void paintOnTheBoard() throws Exception {
        openBoard(0);
        assertEquals("Anime", ((TextView) card(ANIME).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, card(OIL).findViewById(R.id.tv_pro_only).getVisibility());
        // Tapping REALISTIC and then ANIME must leave one check mark, on ANIME, so only one model
        // stays selected.
        card(REALISTIC).performClick();
        card(ANIME).performClick();
        assertEquals(View.VISIBLE, card(ANIME).findViewById(R.id.iv_check).getVisibility());
        assertEquals(View.GONE, card(REALISTIC).findViewById(R.id.iv_check).getVisibility());
        assertEquals(View.GONE, card(OIL).findViewById(R.id.iv_check).getVisibility());

        ((TabLayout) board.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        // Tab 1 fills the prompt box with that preset's text.
        assertEquals("a castle on a hill at sunset", ((EditText) board.findViewById(R.id.ed)).getText().toString());
        board.findViewById(R.id.in_square).performClick();
        // With no points credited, the HD option group stays hidden; in the five-point test it
        // appears.
        assertEquals(View.GONE, board.findViewById(R.id.group).getVisibility());

        generate();
        // The first generate in the process opens the guide instead of starting work. Closing it
        // with the X starts nothing, and only the second generate reaches the wait screen.
        CompareDialog guide = (CompareDialog) dialog(board, CompareDialog.class);
        assertNotNull("the first low-quality start opens the compare guide", guide);
        guide.getDialog().findViewById(R.id.iv_close).performClick();
        assertNull(dialog(board, CompareDialog.class));
        assertNull(nextStarted());
        generate();

        Intent wait = waitScreen();
        assertEquals(ResultActivity.TXT2IMG, wait.getStringExtra("type"));
        ModelTaskBaseBean task = (ModelTaskBaseBean) wait.getSerializableExtra("ModelTaskBaseBean");
        // works() is newest first, so index 0 is the work this generate created. Its id with the
        // prefix task must equal the task id handed to the wait screen, and the other fields
        // record the chosen card, the square 512 by 512 size and is_high 0.
        Map<String, Object> work = works().get(0);
        assertEquals("task" + work.get("id"), task.getInfo().getTaskId());
        assertEquals("a castle on a hill at sunset", work.get("prompt"));
        assertEquals("1", work.get("drawing_id"));
        assertEquals(512.0, work.get("width"));
        assertEquals(512.0, work.get("height"));
        assertEquals(0.0, work.get("is_high"));

        // The result screen must carry the server's URL for this work and show the prompt typed on
        // the board.
        ResultActivity result = resultOf(wait);
        ImgResultBean shown = (ImgResultBean) result.getIntent().getSerializableExtra("imgResultBean");
        assertEquals(work.get("url"), shown.getImgUrl());
        assertEquals("a castle on a hill at sunset", ((TextView) result.findViewById(R.id.tv_prompt)).getText().toString());

        // An answer with no presets hides the tabs.
        board.showDrawBoards(null);
        assertEquals(View.GONE, board.findViewById(R.id.tab_layout).getVisibility());
    }

    @Test
    public void emptyPromptOrNoModelIsRefused() throws Exception {
        openBoard(0);
        // The refusals follow the order of the checks. An empty prompt and one of only spaces both
        // give the descriptor toast, so blank text counts as empty. A real prompt with no card
        // chosen gives the style toast.
        generate();
        assertEquals(board.getString(R.string.fancy_please_enter_descriptor), ShadowToast.getTextOfLatestToast());
        prompt("   ");
        generate();
        assertEquals(board.getString(R.string.fancy_please_enter_descriptor), ShadowToast.getTextOfLatestToast());
        prompt("a red fox");
        generate();
        assertEquals(board.getString(R.string.fancy_select_style), ShadowToast.getTextOfLatestToast());
        // None of the refusals opens the guide, starts a screen or creates a work on the server.
        assertNull(dialog(board, CompareDialog.class));
        assertNull(nextStarted());
        assertTrue(works().isEmpty());
    }

    @Test
    public void hdCostsPointsAndTheGuideShowsOnce() throws Exception {
        openBoard(5);
        // With 5 points the HD group is expected to become visible, and its label names the cost
        // of 2 points.
        waitFor("the HD option", () -> board.findViewById(R.id.group).getVisibility() == View.VISIBLE);
        assertEquals("HD quality (costs 2 points)", ((TextView) board.findViewById(R.id.tv_high_txt)).getText().toString());
        card(ANIME).performClick();
        prompt("a red fox");

        generate();
        // Leaving the guide by its main button goes straight on to the wait screen, and both the
        // server's work and the task bean handed to the wait screen are marked HD.
        dialog(board, CompareDialog.class).getDialog().findViewById(R.id.btn).performClick();
        ModelTaskBaseBean task = (ModelTaskBaseBean) waitScreen().getSerializableExtra("ModelTaskBaseBean");
        assertEquals(1.0, works().get(0).get("is_high"));
        assertEquals("the wait screen is told of HD too", 1, task.getIsHigh());

        // After the points checkbox is tapped, generate opens the server's HD alert instead of the
        // guide. Nothing starts until the alert's view is tapped, and the second work is also HD,
        // giving two works with the newest at is_high 1.0.
        board.findViewById(R.id.cb_point).performClick();
        generate();
        assertNull("the guide shows only once", dialog(board, CompareDialog.class));
        NoHighAlertDialog alert = (NoHighAlertDialog) dialog(board, NoHighAlertDialog.class);
        assertNotNull("the server's HD alert asks first", alert);
        assertNull(nextStarted());
        alert.requireView().performClick();
        waitScreen();
        assertEquals(2, works().size());
        assertEquals(1.0, works().get(0).get("is_high"));
    }

    @Test
    public void serverAlertsOpenTheirDialogs() throws Exception {
        // With 0 points, three server answers are driven here: the OIL card leads to the lifetime
        // offer, REALISTIC to the VIP offer without the free badge, and ANIME paints three times
        // before the VIP offer returns with the badge shown.
        openBoard(0);
        prompt("a red fox");
        card(OIL).performClick();
        generate();
        dialog(board, CompareDialog.class).getDialog().findViewById(R.id.iv_close).performClick();
        generate();
        // The offers appear only after the server answers the generate, so the test waits for them
        // instead of looking once.
        waitFor("the lifetime offer", () -> dialog(board, LifetimeOnlyDialog.class) != null);
        dialog(board, LifetimeOnlyDialog.class).getDialog().findViewById(R.id.iv_close).performClick();

        card(REALISTIC).performClick();
        generate();
        waitFor("the VIP offer", () -> dialog(board, VipUnlockDialog.class) != null);
        VipUnlockDialog vip = (VipUnlockDialog) dialog(board, VipUnlockDialog.class);
        assertEquals(View.GONE, vip.getDialog().findViewById(R.id.iv_free).getVisibility());
        vip.getDialog().findViewById(R.id.btn_unlock).performClick();
        // Unlocking starts RechargeActivity with showTag 3 and dismisses the VIP dialog.
        Intent subscribe = nextStarted();
        assertEquals(RechargeActivity.class.getName(), subscribe.getComponent().getClassName());
        assertEquals(3, subscribe.getIntExtra("showTag", 0));
        assertNull(dialog(board, VipUnlockDialog.class));

        card(ANIME).performClick();
        // Each of the three ANIME paintings reaches the wait screen. The fourth generate gets the
        // answer that the free paintings are used up.
        for (int i = 0; i < 3; i++) {
            generate();
            waitScreen();
        }
        generate();
        waitFor("the free paintings used up", () -> dialog(board, VipUnlockDialog.class) != null);
        VipUnlockDialog free = (VipUnlockDialog) dialog(board, VipUnlockDialog.class);
        assertEquals(View.VISIBLE, free.getDialog().findViewById(R.id.iv_free).getVisibility());
        // Closing that offer opens KnownDialog and keeps the board open. No screen starts, and the
        // three works remain.
        free.getDialog().findViewById(R.id.iv_close).performClick();
        assertNotNull(dialog(board, KnownDialog.class));
        assertNull(nextStarted());
        assertEquals(3, works().size());
        assertFalse(board.isFinishing());
    }
}
