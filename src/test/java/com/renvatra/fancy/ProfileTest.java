/*
 * Tests profile editing through EditActivity: setting an avatar and nickname, a nickname already
 * taken, a nickname the server has locked, and the points balance shown on MineActivity.
 * pickAvatar skips the real gallery. It writes a 16×16 solid-colour PNG and hands it to the
 * picture selector's result listener, and the screen then uploads it. Each test then checks the
 * server's user info, and some also check the local user bean in SaveDataManager or the home
 * screen.
 */
package com.renvatra.fancy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.fancy.activity.EditActivity;
import com.renvatra.fancy.activity.MainActivity;
import com.renvatra.fancy.activity.MineActivity;
import com.renvatra.fancy.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

public class ProfileTest extends AccountSteps {

    /**
     * Confirm is tapped three times: with no avatar, with an avatar but no name, and with both.
     * Each missing piece must give its own toast.
     */
    @Test
    public void changeAvatarAndName() throws Exception {
        MainActivity main = startHome();
        String token = signIn(main, "gus@mail.example");
        EditActivity edit = openProfile(main);
        assertEquals("", ((EditText) edit.findViewById(R.id.et)).getText().toString());

        edit.findViewById(R.id.tv_confirm).performClick();
        assertEquals(edit.getString(R.string.please_upload_head), ShadowToast.getTextOfLatestToast());
        File picture = pickAvatar(edit);
        edit.findViewById(R.id.tv_confirm).performClick();
        assertEquals(edit.getString(R.string.please_print_nickname), ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.et)).setText("Gus the Painter");
        edit.findViewById(R.id.tv_confirm).performClick();
        waitFor("the profile saved", edit::isFinishing);
        String user = call("GET", "api/user/info", token);
        assertTrue(user, user.contains("\"nickname\":\"Gus the Painter\""));
        // The regex cuts the avatar URL out of the user info JSON, and the bytes served at that
        // URL must equal the picked file's.
        String image = user.replaceAll(".*\"image\":\"([^\"]+)\".*", "$1");
        try (InputStream in = new URL(image).openStream()) {
            assertArrayEquals("the picked picture is the avatar", Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
        // Home is resumed so it shows the saved profile.
        resumeHome();
        assertEquals("Gus the Painter", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        ImageView head = main.findViewById(R.id.iv_head);
        // 0xFF3366CC is the colour pickAvatar fills the picture with, so a centre pixel of that
        // colour shows the new avatar has loaded.
        waitFor("the new avatar", () -> head.getDrawable() instanceof BitmapDrawable && centre(((BitmapDrawable) head.getDrawable()).getBitmap()) == 0xFF3366CC);
    }

    @Test
    public void aNameInUseIsRefused() throws Exception {
        // Nicknames come from the email's part before the @, as the "hal" checked below shows, so
        // this earlier account already holds "taken".
        call("POST", "api/user/google_login", "", "key", "g-taken", "email", "taken@mail.example");
        MainActivity main = startHome();
        String token = signIn(main, "hal@mail.example");
        EditActivity edit = openProfile(main);
        pickAvatar(edit);
        ((EditText) edit.findViewById(R.id.et)).setText("taken");
        edit.findViewById(R.id.tv_confirm).performClick();
        // The refusal is a toast. The screen stays open, and both the server and the local user
        // bean keep "hal".
        waitFor("the refusal", () -> edit.getString(R.string.username_already_exists).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertTrue(call("GET", "api/user/info", token).contains("\"nickname\":\"hal\""));
        assertEquals("hal", SaveDataManager.getInstance().getUserBean().getNickname());
    }

    @Test
    public void aLockedNameIsShownAndKept() throws Exception {
        MainActivity main = startHome();
        String token = signIn(main, "ivy@mail.example");
        server.lockNickname(server.userIdForToken(token));
        MineFragment mine = openMineTab(main);
        pullToRefresh(mine.requireView());
        // The profile is opened only once the refreshed local user bean has isedit 0.
        waitFor("the locked profile", () -> SaveDataManager.getInstance().getUserBean().getIsedit() == 0);
        EditActivity edit = openProfile(main);
        EditText name = edit.findViewById(R.id.et);
        assertEquals("ivy", name.getText().toString());
        // A locked name is shown but cannot take focus, so only the avatar can change.
        assertFalse(name.isFocusable());
        pickAvatar(edit);
        edit.findViewById(R.id.tv_confirm).performClick();
        waitFor("the avatar saved", edit::isFinishing);
        String user = call("GET", "api/user/info", token);
        // The saved info keeps the old nickname and now points at an uploaded image.
        assertTrue(user, user.contains("\"nickname\":\"ivy\"") && user.contains("uploads/"));
    }

    @Test
    public void theProfileScreenAddsAContributionBackToTheBalance() throws Exception {
        MainActivity main = startHome();
        String token = signIn(main, "lou@mail.example");
        server.givePoints(server.userIdForToken(token), 10);
        // With 10 points on the server and 4 set as the contribution, the screen first shows 10 -
        // 4 = 6. After 4000 ms it shows the full 10 again.
        SaveDataManager.getInstance().contributeDot = 4;
        TextView points = Robolectric.buildActivity(MineActivity.class).setup().get().findViewById(R.id.tv_vip_points);
        waitFor("the balance less the contribution", () -> "6".equals(points.getText().toString()));
        passTime(4000);
        assertEquals("10", points.getText().toString());
    }

    private static int centre(Bitmap bitmap) {
        // For the 16×16 avatar this reads pixel (8, 8).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static EditActivity openProfile(MainActivity main) throws Exception {
        openMineTab(main).requireView().findViewById(R.id.iv_head).performClick();
        return launchNext(EditActivity.class);
    }

    /** Taps the avatar, picks a picture in the gallery and waits for its upload; returns the picture. */
    private static File pickAvatar(EditActivity edit) throws Exception {
        edit.findViewById(R.id.iv_photo).performClick();
        // Tapping the photo starts the picture selector's activity, which is taken off the queue
        // here. The result is then handed straight to the selector's configured listener.
        assertTrue(nextStarted().getComponent().getClassName().endsWith("PictureSelectorSupporterActivity"));

        File picture = new File(edit.getCacheDir(), "avatar.png");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the file's bytes stay fixed, and they are what the upload is
            // later compared against.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(edit, picture.getAbsolutePath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        // Pending transactions are run first so that the progress dialog, tagged with
        // EditActivity's simple name, can be found at once.
        edit.getSupportFragmentManager().executePendingTransactions();
        Fragment loading = edit.getSupportFragmentManager().findFragmentByTag(EditActivity.class.getSimpleName());
        assertNotNull("the upload shows its progress", loading);
        waitFor("the upload", () -> !loading.isAdded());
        return picture;
    }
}
