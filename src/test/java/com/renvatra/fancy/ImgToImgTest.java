/*
 * Drives image-to-image painting. A @Before hook puts one random-pixel JPEG in Robolectric's media
 * store and grants read permissions, and pickPhoto opens PictureSelector from the upload frame,
 * checks that single photo and confirms. Screens are reached either through the home screen's
 * third tab (openTab, which waits for style cards with previews) or directly through
 * ImgActivity.start (openSketch). Tests check the point-cost dialog, the task and upload the
 * server records, the refusal once a picture has been used, clip playback in the style list, and
 * that a failed upload removes the loading dialog.
 */
package com.renvatra.fancy;

import static com.renvatra.fancy.DrawingBoardTest.dialog;
import static com.renvatra.fancy.DrawingBoardTest.openHome;
import static com.renvatra.fancy.DrawingBoardTest.resultOf;
import static com.renvatra.fancy.DrawingBoardTest.waitScreen;
import static com.renvatra.fancy.DrawingBoardTest.works;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.utils.DoubleUtils;
import com.renvatra.base.util.IdsUtil;
import com.renvatra.fancy.activity.ImgActivity;
import com.renvatra.fancy.activity.MainActivity;
import com.renvatra.fancy.activity.ResultActivity;
import com.renvatra.fancy.bean.Img2ImgBean;
import com.renvatra.fancy.bean.ImgResultBean;
import com.renvatra.fancy.bean.ModelTaskBaseBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.dialog.PointHighDialog;
import com.renvatra.fancy.fragment.ImgToImgFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.Random;


/** Painting from a picture: the image-to-image tab, a style, the gallery, the upload, the task. */
public class ImgToImgTest extends AppTest {
    /**
     * SKETCH is the Sketch card's adapter position on the tab. SKETCH_ID and SKETCH_POINTS are the
     * id and cost passed to ImgActivity.start: the server records the id as drawing_id, and the
     * cost dialog shows the points.
     */
    private static final int SKETCH = 1, SKETCH_ID = 2, SKETCH_POINTS = 2;
    /** The bytes of the photo put in the gallery. */
    private byte[] photo;

    @Before
    public void galleryWithAPhoto() throws Exception {
        // PictureSelector ignores an open within 600 ms of the last one, by a static clock reading.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Zero puts the last open far in the past, so the first open in this test is accepted
        // whatever an earlier test did.
        last.set(null, 0L);
        // External storage laid out as on a device, where an app's cache lies under Android/data/
        // (PictureSelector takes a compressed copy only from there).
        Path storage = RuntimeEnvironment.getApplication().getFilesDir().toPath().resolveSibling("sdcard/Android/data");
        Files.createDirectories(storage);
        ShadowEnvironment.setExternalStorageDirectory(storage);
        // The user has a photo in the gallery and lets the app read it.
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[600 * 400];
        // The fixed seed gives the same noisy picture on every run. Random pixels barely compress,
        // so the quality-100 JPEG is large, and the later check that the upload is under half its
        // size shows the app really recompressed it.
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            // The OR sets the alpha byte to fully opaque, so only the colour bits are random.
            pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        // A stride of 600 matches the width, so each row takes 600 ints.
        bitmap.setPixels(pixels, 0, 600, 0, 0, 600, 400);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        photo = jpeg.toByteArray();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "beach.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The metadata matches the encoded photo: its byte length and 600 by 400 pixels.
        values.put(MediaStore.Images.Media.SIZE, photo.length);
        values.put(MediaStore.Images.Media.WIDTH, 600);
        values.put(MediaStore.Images.Media.HEIGHT, 400);
        // insert returns the new row's URI. The photo's bytes are then written through
        // openOutputStream so the row has content behind it.
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            out.write(photo);
        }
        // Robolectric's media store leaves media_type unset; the platform's sets it from the type.
        values = new ContentValues();
        values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        RuntimeEnvironment.getApplication().getContentResolver().update(uri, values, null, null);
        // The older storage permission and the per-media ones are both granted, so the picker has
        // access whichever one it checks on this SDK level.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** Taps the upload frame, picks the gallery's photo in PictureSelector and confirms. */
    private static void pickPhoto(ImgActivity img) throws Exception {
        // Advancing 1000 ms, more than the picker's 600 ms guard, lets a second pick in the same
        // test through.
        passTime(1000);
        img.findViewById(R.id.iv_upload).performClick();
        PictureSelectorSupporterActivity picker = launchNext(PictureSelectorSupporterActivity.class);
        RecyclerView grid = picker.findViewById(com.luck.picture.lib.R.id.recycler);
        // The grid fills in asynchronously, and the one photo inserted by the @Before hook must be
        // its only cell.
        waitFor("the gallery", () -> {
            passTime(20);
            return grid.getChildCount() == 1;
        });
        grid.getChildAt(0).findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        picker.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        // Confirming finishes the picker, and the test waits for that before looking at the
        // upload.
        waitFor("the picker to close", () -> {
            passTime(20);
            return picker.isFinishing();
        });
    }

    /** The loading dialog, which a screen shows under its own class name. */
    private static Fragment loading(ImgActivity img) {
        idle();
        // Null means no loading dialog is showing, which is how an upload is seen to have ended.
        return img.getSupportFragmentManager().findFragmentByTag(ImgActivity.class.getSimpleName());
    }

    /** Picks the photo and waits until the upload frame shows it. */
    private static void pickAndUpload(ImgActivity img) throws Exception {
        // The drawable from before the pick is kept so that the wait can recognise the uploaded
        // picture by reference. Both conditions are needed, because the loading dialog also closes
        // when the upload fails.
        Drawable placeholder = ((ImageView) img.findViewById(R.id.iv_upload)).getDrawable();
        pickPhoto(img);
        waitFor("the uploaded picture", () -> {
            passTime(20);
            return loading(img) == null && ((ImageView) img.findViewById(R.id.iv_upload)).getDrawable() != placeholder;
        });
    }

    private static void generateIsRefused(ImgActivity img) {
        // A refusal means the add-image toast and no cost dialog.
        img.findViewById(R.id.btn_generate).performClick();
        assertEquals(img.getString(R.string.please_add_image), ShadowToast.getTextOfLatestToast());
        assertNull(dialog(img, PointHighDialog.class));
    }

    /** The image-to-image screen for the Sketch style, opened as its list opens it. */
    private static ImgActivity openSketch() throws Exception {
        MainActivity main = openHome(0);
        // Bypasses the home tab and passes the Sketch id and cost directly.
        ImgActivity.start(main, SKETCH_ID, SKETCH_POINTS);
        return launchNext(ImgActivity.class);
    }

    /** Opens the image-to-image tab on home and waits for its first row of styles; returns the tab. */
    private static ImgToImgFragment openTab(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The home screen has three painting tabs, and the third, at index 2, must be titled image
        // to image before it is tapped.
        waitFor("the painting tabs", () -> tabs.getTabCount() == 3);
        assertEquals(main.getString(R.string.image_to_image),
                ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tv_title)).getText().toString());
        tabs.getTabAt(2).view.performClick();
        passTime(1000);
        ImgToImgFragment page = null;
        // The last ImgToImgFragment among the manager's fragments is kept. If there is none, page
        // stays null and requireView fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            page = fragment instanceof ImgToImgFragment ? (ImgToImgFragment) fragment : page;
        }
        RecyclerView styles = page.requireView().findViewById(R.id.recyclerview);
        waitFor("the styles with their previews", () -> {
            passTime(20);
            // the three styles and the foot; the first row (two cards) is on screen
            if (styles.getAdapter().getItemCount() < 4 || styles.getChildCount() < 2) {
                return false;
            }
            // A drawable on both first-row cards means their previews loaded, so later taps act on
            // cards that are fully bound.
            for (int i = 0; i < 2; i++) {
                if (((ImageView) styles.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        return page;
    }

    @Test
    public void paintFromAPicture() throws Exception {
        MainActivity main = openHome(0);
        RecyclerView styles = openTab(main).requireView().findViewById(R.id.recyclerview);
        styles.findViewHolderForAdapterPosition(SKETCH).itemView.performClick();
        ImgActivity img = launchNext(ImgActivity.class);
        waitFor("the style's detail", () -> {
            passTime(20);
            return ((ImageView) img.findViewById(R.id.iv)).getDrawable() != null;
        });

        // Generating before any picture is picked is refused.
        generateIsRefused(img);
        pickAndUpload(img);
        // Square size is chosen here, so the server records 512 by 512 below.
        img.findViewById(R.id.in_square).performClick();
        // Points are credited after the upload. The cost dialog must show the Sketch cost of 2 and
        // start nothing until it is confirmed.
        server.givePoints(server.userIdForGuid(IdsUtil.getGuid()), 5);
        img.findViewById(R.id.btn_generate).performClick();
        PointHighDialog cost = (PointHighDialog) dialog(img, PointHighDialog.class);
        assertEquals(img.getString(R.string.fancy_point_high_4, SKETCH_POINTS),
                ((TextView) cost.getDialog().findViewById(R.id.tv_show_point)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        cost.getDialog().findViewById(R.id.tv_confirm).performClick();

        Intent wait = waitScreen();
        assertEquals(ResultActivity.IMG2IMG, wait.getStringExtra("type"));
        Map<String, Object> work = works().get(0);
        assertEquals("task" + work.get("id"), ((ModelTaskBaseBean) wait.getSerializableExtra("ModelTaskBaseBean")).getInfo().getTaskId());
        // The server records the work with type "2" and the Sketch id as drawing_id.
        assertEquals("2", work.get("type"));
        assertEquals(String.valueOf(SKETCH_ID), work.get("drawing_id"));
        assertEquals(512.0, work.get("width"));
        assertEquals(512.0, work.get("height"));
        // The stand-in serves back the picture it was sent: the photo, compressed.
        byte[] sent;
        try (InputStream in = new URL((String) work.get("image")).openStream()) {
            sent = in.readAllBytes();
        }
        // Half the original size is the threshold for recompression. A width of 600 shows the
        // picture was not scaled, and inJustDecodeBounds reads only the header without decoding
        // pixels.
        assertTrue(sent.length < photo.length / 2);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(sent, 0, sent.length, bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        assertEquals(600, bounds.outWidth);
        // The next painting needs a new picture.
        generateIsRefused(img);

        // The result screen started by the wait screen must show the server's URL for this work.
        ResultActivity result = resultOf(wait);
        assertEquals(work.get("url"), ((ImgResultBean) result.getIntent().getSerializableExtra("imgResultBean")).getImgUrl());
    }

    @Test
    public void aClipStopsWhenPausedWhenAnotherPlaysAndWhenTheListIsReplaced() throws Exception {
        // Plays clips in the first two style cards to check that a player stops when it is paused,
        // when another clip starts and when the list is replaced.
        ImgToImgFragment page = openTab(openHome(0));
        RecyclerView styles = page.requireView().findViewById(R.id.recyclerview);
        View first = styles.findViewHolderForAdapterPosition(0).itemView;
        first.findViewById(R.id.iv_play).performClick();
        Player clip = ((PlayerView) first.findViewById(R.id.player_view)).getPlayer();
        // BUFFERING right after the tap, with no time passed, shows the clip is still loading.
        assertEquals(Player.STATE_BUFFERING, clip.getPlaybackState());
        // Pausing stops the clip, even one still loading; playing again starts a new one.
        first.findViewById(R.id.iv_play).performClick();
        assertEquals(Player.STATE_IDLE, clip.getPlaybackState());
        first.findViewById(R.id.iv_play).performClick();
        Player again = ((PlayerView) first.findViewById(R.id.player_view)).getPlayer();
        assertNotSame("played again", clip, again);

        // Another clip started while this one still loads: this one stops.
        View second = styles.findViewHolderForAdapterPosition(1).itemView;
        second.findViewById(R.id.iv_play).performClick();
        passTime(20);
        // The first player goes IDLE once the second card starts, even though it never finished
        // loading.
        assertEquals(Player.STATE_IDLE, again.getPlaybackState());

        // A shorter list replaces the items: the clip stops and the new item plays.
        Player last = ((PlayerView) second.findViewById(R.id.player_view)).getPlayer();
        // A one-item list, built from JSON with only an id and a video URL under the base URL,
        // replaces the two cards. The old player stops at once, before any time passes, and after
        // 20 ms the card at position 0 can play.
        page.showImg2ImgList(Collections.singletonList(new Gson().fromJson(
                "{\"id\":1,\"video\":\"" + ApiConstant.BASE_URL + "media/img2img_1.mp4\"}", Img2ImgBean.class)));
        assertEquals(Player.STATE_IDLE, last.getPlaybackState());
        passTime(20);
        View only = styles.findViewHolderForAdapterPosition(0).itemView;
        only.findViewById(R.id.iv_play).performClick();
        assertEquals(Player.STATE_BUFFERING, ((PlayerView) only.findViewById(R.id.player_view)).getPlayer().getPlaybackState());
    }

    @Test
    public void theCostIsConfirmedUntilTheUserSaysNotAgain() throws Exception {
        ImgActivity img = openSketch();
        pickAndUpload(img);
        img.findViewById(R.id.btn_generate).performClick();
        // With no points credited yet, cancelling the cost dialog closes it and starts nothing.
        dialog(img, PointHighDialog.class).getDialog().findViewById(R.id.tv_cancel).performClick();
        assertNull(dialog(img, PointHighDialog.class));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        server.givePoints(server.userIdForGuid(IdsUtil.getGuid()), 4);
        img.findViewById(R.id.btn_generate).performClick();
        PointHighDialog cost = (PointHighDialog) dialog(img, PointHighDialog.class);
        // Ticking the checkbox before confirming means the next generate skips the cost dialog.
        cost.getDialog().findViewById(R.id.cb).performClick();
        cost.getDialog().findViewById(R.id.tv_confirm).performClick();
        waitScreen();

        // The first picture was used by the last task, so a new one is picked and uploaded before
        // the second generate, which goes straight to the wait screen and makes two works in all.
        pickAndUpload(img);
        img.findViewById(R.id.btn_generate).performClick();
        assertNull(dialog(img, PointHighDialog.class));
        waitScreen();
        assertEquals(2, works().size());
    }

    @Test
    public void aFailedUploadTakesTheLoadingDown() throws Exception {
        ImgActivity img = openSketch();
        // The network is down: nothing listens on this port.
        ApiConstant.BASE_URL = "http://127.0.0.1:9/";
        // Picking works offline, and only the upload fails, so the test waits for the loading
        // dialog to go away.
        pickPhoto(img);
        waitFor("the failed upload", () -> {
            passTime(20);
            return loading(img) == null;
        });
        // The base URL is static and shared, so it is put back before the next step or test. With
        // no picture uploaded, generate is still refused.
        ApiConstant.BASE_URL = System.getProperty("fancy.base.url");
        generateIsRefused(img);
    }
}
