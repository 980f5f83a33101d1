/*
 * Drives the painting flow through one helper that paints a style and lands on the result screen,
 * then checks what that screen offers. One test covers sharing, which must start a chooser
 * wrapping an image send with a stream, and then the download gate in three states: signed out,
 * signed in but unpaid, and paid. The other test signs in before painting, reopens the saved work
 * from the profile tab's works list and deletes it. It then checks that exactly one delete request
 * went out and that the list empties.
 */
package com.renvatra.fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvatra.base.adapter.BaseMultiAdapter;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.activity.LoginActivity;
import com.renvatra.fancy.activity.MainActivity;
import com.renvatra.fancy.activity.ResultActivity;
import com.renvatra.fancy.activity.TxtActivity;
import com.renvatra.fancy.activity.WaitActivity;
import com.renvatra.fancy.dialog.MessageDialog;
import com.renvatra.fancy.dialog.TrialWindowDialog;
import com.renvatra.fancy.fragment.MineFragment;
import com.renvatra.fancy.fragment.WorksFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The result of a painting: shown, shared, downloaded behind login and pay, deleted. */
public class ResultTest extends PaintingTest {

    /** Paints the style with its own prompt and opens the result the wait screen hands on. */
    private static ResultActivity paint(MainActivity main, int styleId) throws Exception {
        TxtActivity txt = openStyle(main, styleId).get();
        txt.findViewById(R.id.cardview).performClick();
        // Clicking the card hides the input panel cl_p, and the test waits for that before it
        // looks for the generate button.
        waitFor("the input panel", () -> txt.findViewById(R.id.cl_p).getVisibility() == View.GONE);
        // Takes any screen started so far off the queue, so the peek below sees only the one the
        // generate button starts.
        nextStarted();
        txt.findViewById(R.id.btn_generate).performClick();
        // The generate click starts the wait screen asynchronously, so the peek is polled rather
        // than checked once.
        waitFor("the wait screen", () -> shadowOf(txt).peekNextStartedActivity() != null);
        WaitActivity wait = launchNext(WaitActivity.class);
        // The wait screen finishes itself once the painting is done, and the result screen it
        // started is then built by launchNext.
        waitFor("the painting", wait::isFinishing);
        return launchNext(ResultActivity.class);
    }

    /** The user's works list on the home screen's profile tab, once it holds a work. */
    private static RecyclerView works(MainActivity main) {
        main.findViewById(R.id.iv_mine).performClick();
        // A one-element array lets the lambda store the list it finds, since a captured local must
        // be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        waitFor("the user's works", () -> {
            // The list sits two fragment levels down: the MineFragment tab, then its WorksFragment
            // page, and a page without a view yet is skipped.
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                if (tab instanceof MineFragment) {
                    for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                        if (page instanceof WorksFragment && page.getView() != null) {
                            list[0] = page.getView().findViewById(R.id.recyclerview);
                        }
                    }
                }
            }
            // Ready only when the adapter holds at least one row, not merely when the list exists.
            return list[0] != null && !((BaseMultiAdapter) list[0].getAdapter()).getData().isEmpty();
        });
        // Lets time pass after the data arrives, before the caller asks for the first row's view
        // holder.
        passTime(100);
        return list[0];
    }

    @Test
    public void shareAndTheDownloadGate() throws Exception {
        MainActivity main = home();
        ResultActivity result = paint(main, 101);
        // A fresh result screen opens the trial window dialog by itself.
        assertNotNull(dialog(result, TrialWindowDialog.class));

        result.findViewById(R.id.tv_share).performClick();
        waitFor("the share sheet", () -> shadowOf(result).peekNextStartedActivity() != null);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, which must carry the image as a stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertNotNull(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));

        // Not logged in: the download asks for a login first.
        result.findViewById(R.id.tv_download).performClick();
        // Signs in on the login screen that the download opened; the same click is then repeated
        // with a token stored.
        signIn(launchNext(LoginActivity.class), "g-download", "dana@example.com");
        // Logged in but not paid: the message, and nothing is saved.
        result.findViewById(R.id.tv_download).performClick();
        idle();
        assertEquals("Only VIP members can download pictures", ShadowToast.getTextOfLatestToast());
        // No permission request at this point shows that nothing was written.
        assertNull(shadowOf(result).getLastRequestedPermission());

        // Paid: the profile tab reloads the user, then the download asks to write and saves.
        server.markPaid(server.userIdForToken(SharedPreferenceUtil.getString(main, "sp_token", "")));
        // The paid state reaches the app only when the profile tab reloads the user, so the
        // download waits on isPay().
        main.findViewById(R.id.iv_mine).performClick();
        waitFor("the paid user", () -> SaveDataManager.getInstance().isPay());
        result.findViewById(R.id.tv_download).performClick();
        waitFor("the storage permission asked", () -> shadowOf(result).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(result).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Android 13 and later deny it; the album save needs none.
        result.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("Saved to your album", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteASavedWork() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.iv_mine).performClick();
        idle();
        // Signing in before painting lets the work be kept in the user's list.
        main.findViewById(R.id.tv_login).performClick();
        signIn(launchNext(LoginActivity.class), "g-delete", "eli@example.com");
        main.findViewById(R.id.iv_pen).performClick();
        // The result screen is closed at once; the work is reopened from the list instead.
        paint(main, 102).finish();

        RecyclerView works = works(main);
        // Clicking the first row opens the saved work in a new result screen.
        works.findViewHolderForAdapterPosition(0).itemView.performClick();
        ResultActivity saved = launchNext(ResultActivity.class);
        TextView prompt = saved.findViewById(R.id.tv_prompt);
        // The prompt fills in after the work loads, so empty text means not loaded yet.
        waitFor("the saved work", () -> prompt.length() > 0);
        assertEquals("a city at night under neon lights", prompt.getText().toString());
        assertTrue(prompt.isShown());
        // A saved work's result screen offers delete, unlike the fresh one above.
        assertTrue(saved.findViewById(R.id.tv_delete).isShown());

        // Counting requests from here keeps earlier ones out of the delete check below.
        int before = requestCount();
        saved.findViewById(R.id.tv_delete).performClick();
        MessageDialog ask = dialog(saved, MessageDialog.class);
        assertEquals(saved.getString(R.string.is_sure_to_delete_image), ((TextView) ask.requireView().findViewById(R.id.tv_content)).getText().toString());
        ask.requireView().findViewById(R.id.tv_confirm).performClick();
        waitFor("the screen to close", saved::isFinishing);
        // Confirming closes the screen, and exactly one delete request must have followed.
        assertEquals(1, count(requestsSince(before), "api/works/delete"));
        idle();
        // The profile tab's list drops the deleted work.
        assertTrue(((BaseMultiAdapter) works.getAdapter()).getData().isEmpty());
    }
}
