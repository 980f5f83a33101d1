package com.renvatra.fancy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): runs the app under Robolectric from the launcher activity of
 * its manifest, against the stand-in server that AppTest starts and names in fancy.base.url. It
 * does the host's part only: it starts each activity the app asks for, lets time pass and
 * destroys the activities the app finishes. Each screen is printed (class and visible texts) and
 * drawn to target/start/ when the app leaves it or when the run ends. Surefire runs it only when
 * asked for (-Dtest=StartApp).
 */
public class StartApp extends AppTest {
    /** Looper time without a new screen after which the run ends. */
    private static final long QUIET_MS = 10_000;

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private int shown;

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (long quiet = 0; quiet < QUIET_MS; quiet += 100) {
            passTime(100);
            Thread.sleep(10); // server answers arrive on their own threads
            for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
                if (screen.get().isFinishing()) {
                    show(screen.get());
                    screens.remove(screen);
                    screen.pause().stop().destroy();
                }
            }
            Intent next = nextStarted();
            if (next != null) {
                launch(next);
                quiet = 0;
            }
        }
        for (ActivityController<? extends Activity> screen : screens) {
            show(screen.get());
        }
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.add(Robolectric.buildActivity(type, intent).setup());
    }

    private void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        File png = new File("target/start/" + String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName()));
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN " + shown + ": " + activity.getClass().getName() + " " + texts + " -> " + png);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
