/*
 * Robolectric tests drive painting from text against the server, from opening a style to the
 * result screen. In paintFromText a style is opened and its prompt and HD option are checked. A
 * click on the card sends the pre-check, which brings up the input panel, and generate sends the
 * task that the wait screen turns into a result. Each helper clicks and then waits for a visible
 * effect (a dialog fragment, a started activity or a view's visibility), because the server's
 * answers come back after the click returns. Points given to the guest user stay on the server for
 * the rest of a test, and an HD painting spends them.
 */
package com.renvatra.fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvatra.fancy.activity.CoverActivity;
import com.renvatra.fancy.activity.DotActivity;
import com.renvatra.fancy.activity.MainActivity;
import com.renvatra.fancy.activity.RechargeActivity;
import com.renvatra.fancy.activity.ResultActivity;
import com.renvatra.fancy.activity.TxtActivity;
import com.renvatra.fancy.activity.WaitActivity;
import com.renvatra.fancy.bean.ImgResultBean;
import com.renvatra.fancy.dialog.ContentUnlockDialog;
import com.renvatra.fancy.dialog.KnownDialog;
import com.renvatra.fancy.dialog.LifetimeOnlyDialog;
import com.renvatra.fancy.dialog.RechargePointTipsDialog;
import com.renvatra.fancy.dialog.TrialWindowDialog;
import com.renvatra.fancy.dialog.VideoDialog;
import com.renvatra.fancy.dialog.VipUnlockDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Painting from text: a style's screen, its prompt and options, the server's alerts, the task. */
public class TxtTest extends PaintingTest {

    /**
     * True when the view cl_p is GONE. The tests read true as the pre-check having passed and the
     * input panel being in place, and false as the task being held back.
     */
    private static boolean panelShown(TxtActivity txt) {
        return txt.findViewById(R.id.cl_p).getVisibility() == View.GONE;
    }

    /** "Try it" passes the server's pre-check: the input panel comes up. */
    private static void tryIt(TxtActivity txt) {
        // The wait is needed because the pre-check's answer arrives after performClick returns, so
        // an assertion made at once would still see the old state.
        txt.findViewById(R.id.cardview).performClick();
        waitFor("the input panel", () -> panelShown(txt));
    }

    /** The dialog the server's answer opens. */
    private static <T extends Fragment> T answeredWith(TxtActivity txt, Class<T> type) {
        // Waits until a fragment of that type is found, then looks it up again so the caller gets
        // the instance that is showing; the type's simple name labels the wait.
        waitFor(type.getSimpleName(), () -> dialog(txt, type) != null);
        return dialog(txt, type);
    }

    /** Generate: the task goes to the server, which starts it. */
    private static void generate(TxtActivity txt) {
        txt.findViewById(R.id.btn_generate).performClick();
        // peekNextStartedActivity leaves the intent queued, so the caller's nextStarted or
        // launchNext can still take it.
        waitFor("the wait screen", () -> shadowOf(txt).peekNextStartedActivity() != null);
    }

    @Test
    public void paintFromText() throws Exception {
        MainActivity main = home();
        // Two points make the HD checkbox cb_point appear; the end of the test checks that the HD
        // painting spent them.
        server.givePoints(guestId(), 2);
        // The styles list sits in the first home tab's fragment, tagged "f0", and the style at
        // position 0 is the one whose prompt is asserted below.
        RecyclerView styles = main.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.recyclerview);
        styles.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click only records a start intent; building TxtActivity from it runs the screen as
        // the app would, and the controller is kept for the pause and resume at the end.
        ActivityController<TxtActivity> controller = Robolectric.buildActivity(TxtActivity.class, nextStarted()).setup();
        TxtActivity txt = controller.get();
        EditText prompt = txt.findViewById(R.id.ed);
        // The prompt is filled from the style's detail, which the server sends, so the test waits
        // for non-empty text before comparing it.
        waitFor("the style's detail", () -> prompt.length() > 0);
        assertEquals("cherry blossoms in spring, anime style", prompt.getText().toString());
        // With points to spend, HD is offered.
        waitFor("the HD option", () -> txt.findViewById(R.id.cb_point).isShown());

        tryIt(txt);
        assertTrue(panelShown(txt));
        // getGlobalVisibleRect returns false when no part of the view is on screen, so this checks
        // that the generate button can actually be seen with the panel up.
        assertTrue(txt.findViewById(R.id.btn_generate).getGlobalVisibleRect(new Rect()));
        // The pre-check also starts CoverActivity; taking it off the queue means later nextStarted
        // calls see the wait screen.
        assertEquals(CoverActivity.class.getName(), nextStarted().getComponent().getClassName());
        txt.findViewById(R.id.tv_comparison).performClick();
        // The comparison link opens VideoDialog, which is closed before the prompt is edited.
        assertNotNull(dialog(txt, VideoDialog.class));
        dialog(txt, VideoDialog.class).requireView().findViewById(R.id.iv_close).performClick();

        prompt.setText("");
        // The request count is taken before the empty-prompt click, so the single api/task/txt
        // request counted later shows that the refused click sent nothing.
        int before = requestCount();
        txt.findViewById(R.id.btn_generate).performClick();
        assertEquals("Describe the picture you want", ShadowToast.getTextOfLatestToast());
        prompt.setText("a red fox in the snow");
        // tv_num reads 21, which matches the length of "a red fox in the snow": 1 + 1 + 3 + 1 + 3
        // + 1 + 2 + 1 + 3 + 1 + 4 = 21.
        assertEquals("21", ((TextView) txt.findViewById(R.id.tv_num)).getText().toString());
        // in_square picks the square shape that the result's "/64x64/" URL confirms later.
        txt.findViewById(R.id.in_square).performClick();
        ((CheckBox) txt.findViewById(R.id.cb_point)).setChecked(true);
        generate(txt);
        assertEquals(1, count(requestsSince(before), "api/task/txt"));

        // The intent that generate left queued is taken here and the wait screen is run from it;
        // finishing is the wait screen's sign that the painting is done.
        WaitActivity wait = launchNext(WaitActivity.class);
        waitFor("the painting", wait::isFinishing);
        Intent shown = nextStarted();
        assertEquals(ResultActivity.class.getName(), shown.getComponent().getClassName());
        // The result screen is built from the intent the wait screen started, so it gets the same
        // imgResultBean extra that is checked below.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, shown).setup().get();
        assertEquals("a red fox in the snow", ((TextView) result.findViewById(R.id.tv_prompt)).getText().toString());
        assertTrue(result.findViewById(R.id.tv_prompt).isShown());
        // iv_hd shows because cb_point was checked before generating.
        assertTrue(result.findViewById(R.id.iv_hd).isShown());
        ImageView picture = result.findViewById(R.id.iv_show);
        waitFor("the painting's picture", () -> picture.getDrawable() instanceof BitmapDrawable);
        // A square painting (512 x 512 on the server, served at an eighth).
        assertTrue(((ImgResultBean) shown.getSerializableExtra("imgResultBean")).getImgUrl().contains("/64x64/"));
        // TrialWindowDialog is expected to open on the result screen with no further input.
        assertNotNull(dialog(result, TrialWindowDialog.class));

        // The HD painting spent the user's two points: back on the style, HD is no longer offered.
        controller.pause().resume();
        // After the resume the style screen is expected to find the points spent and hide
        // cb_point; the wait covers the server round trip.
        waitFor("the HD option to go", () -> !txt.findViewById(R.id.cb_point).isShown());
    }

    @Test
    public void aStyleIsSharedOnceItsDetailHasCome() throws Exception {
        MainActivity main = home();
        // The intent matches a card tap on style 101; the id selects which detail the server
        // answers with.
        Intent intent = new Intent(main, TxtActivity.class).putExtra("id", 101).putExtra("eventFrom", "Text2Image_card");
        TxtActivity txt;
        // While this thread holds the server's monitor the detail cannot be answered, so the first
        // share click lands before the detail has arrived.
        synchronized (server) { // the detail is not answered yet
            txt = Robolectric.buildActivity(TxtActivity.class, intent).setup().get();
            txt.findViewById(R.id.iv_share).performClick();
        }
        waitFor("the style's detail", () -> ((EditText) txt.findViewById(R.id.ed)).length() > 0);
        // Only this click, made after the detail has come, is expected to open the share sheet.
        txt.findViewById(R.id.iv_share).performClick();
        waitFor("the share sheet", () -> shadowOf(txt).peekNextStartedActivity() != null);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
    }

    @Test
    public void eachAlertOpensItsDialogAndHoldsTheTask() throws Exception {
        MainActivity main = home();

        // The pre-check for style 301 answers with the lifetime-only alert; panelShown staying
        // false shows the task is held.
        TxtActivity lifetime = openStyle(main, 301).get();
        lifetime.findViewById(R.id.cardview).performClick();
        answeredWith(lifetime, LifetimeOnlyDialog.class);
        assertFalse(panelShown(lifetime));

        TxtActivity vip = openStyle(main, 201).get();
        vip.findViewById(R.id.cardview).performClick();
        VipUnlockDialog vipDialog = answeredWith(vip, VipUnlockDialog.class);
        // iv_free is hidden for the VIP alert and shown for the free-count alert later on, which
        // is how the two uses of VipUnlockDialog differ on screen.
        assertEquals(View.GONE, vipDialog.requireView().findViewById(R.id.iv_free).getVisibility());
        vipDialog.requireView().findViewById(R.id.btn_unlock).performClick();
        Intent subscribe = nextStarted();
        assertEquals(RechargeActivity.class.getName(), subscribe.getComponent().getClassName());
        // The unlock button opens RechargeActivity with showTag 3, the same value checked from the
        // wait screen's VIP alert.
        assertEquals(3, subscribe.getIntExtra("showTag", 0));
        assertFalse(panelShown(vip));

        // A style bought with points: without points the server sends the user to buy some.
        TxtActivity buy = openStyle(main, 103).get();
        buy.findViewById(R.id.cardview).performClick();
        // With no points, confirming leads to ContentUnlockDialog, and tapping its background
        // starts DotActivity instead of unlocking the style.
        answeredWith(buy, RechargePointTipsDialog.class).requireView().findViewById(R.id.tv_confirm).performClick();
        answeredWith(buy, ContentUnlockDialog.class).requireView().findViewById(R.id.iv_bg).performClick();
        assertEquals(DotActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(panelShown(buy));
        // Three points let the next confirm buy the style, after which the panel comes up.
        server.givePoints(guestId(), 3);
        buy.findViewById(R.id.cardview).performClick();
        answeredWith(buy, RechargePointTipsDialog.class).requireView().findViewById(R.id.tv_confirm).performClick();
        waitFor("the style bought", () -> panelShown(buy));
        // Drops the activity started together with the panel, as the pre-check did in
        // paintFromText, so the loop below begins with an empty queue.
        nextStarted();

        // Three free paintings, then the free-count alert at the next start.
        TxtActivity free = openStyle(main, 102).get();
        tryIt(free);
        // Each of the three free paintings starts WaitActivity; taking each intent off the queue
        // lets the fourth attempt be checked for starting nothing.
        for (int i = 0; i < 3; i++) {
            generate(free);
            assertEquals(WaitActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        free.findViewById(R.id.btn_generate).performClick();
        VipUnlockDialog freeDialog = answeredWith(free, VipUnlockDialog.class);
        // Null here means the fourth generate opened no wait screen; the free-count alert took its
        // place.
        assertNull(nextStarted());
        assertEquals(View.VISIBLE, freeDialog.requireView().findViewById(R.id.iv_free).getVisibility());
        freeDialog.requireView().findViewById(R.id.iv_close).performClick();
        // Closing the free-count dialog opens KnownDialog in its place.
        assertNotNull(dialog(free, KnownDialog.class));
        assertNull(dialog(free, VipUnlockDialog.class));
    }
}
