package com.renvatra.fancy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.luck.picture.lib.utils.DoubleUtils;
import com.renvatra.base.base.ActivityStackManager;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.util.OnClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Base of the app's tests: one stand-in server for the whole run, the app pointed at it, the
 * app's process-wide state reset before each test, and the host's part (starting the activity
 * an activity asked for, letting the looper and time run).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;
    /** Its URL: each Robolectric sandbox (a test class with its own config) runs a server of its own. */
    private static String serverUrl;

    @Before
    public void pointAppAtServer() throws Exception {
        // This device has no Google Play services: the advertising-id service the attribution
        // SDK binds does not exist (Robolectric would otherwise connect it with a null binder).
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        if (server == null) {
            server = new StandInServer();
            server.setRefreshSeconds(0);
            serverUrl = server.start();
        }
        System.setProperty("fancy.base.url", serverUrl);
        ApiConstant.BASE_URL = serverUrl;
        resetStatic(SaveDataManager.class, "mSaveDataManager");
        resetStatic(EventBus.class, "defaultInstance");
        ((List<?>) field(ActivityStackManager.class, "activities").get(ActivityStackManager.getInstance())).clear();
        AppApplication.initialized = false;
        field(OnClickUtils.class, "lastClickTime").setLong(null, 0);
        field(OnClickUtils.class, "lastBackTime").setLong(null, 0);
        field(DoubleUtils.class, "lastClickTime").setLong(null, 0);
        // a new device for each test, so a new guest on the server the tests share
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "lailai_ids", "guid", UUID.randomUUID().toString().replace("-", ""));
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static void resetStatic(Class<?> type, String name) throws Exception {
        field(type, name).set(null, null);
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main looper's clock. */
    protected static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds (server answers arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts, as the system would, the next activity the app asked for, which must be of that class. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launchNext(Class<T> type) throws ClassNotFoundException {
        Intent intent = nextStarted();
        assertNotNull("no activity started, expected " + type.getSimpleName(), intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getName() + " but got " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
