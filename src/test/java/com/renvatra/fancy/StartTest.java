/*
 * Checks the app's start under Robolectric: InitActivity asks the server, then opens home, the
 * paywall or login, and home's tabs and list behave afterwards. home builds the launcher, moves
 * 2000 ms of looper time, waits for the launcher to finish and launches the MainActivity it
 * started; waitForStart polls nextStarted until an intent appears. Other tests cover the rules the
 * start rests on: the channel default, init retries, token restore, the result observer's error
 * path, the parameters added to every request, and paging of the home list. Tests that change
 * shared static state (ApiConstant.BASE_URL, ChannelUtil's cache, the server's update flag) set it
 * back at the end or in finally.
 */
package com.renvatra.fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.renvatra.base.adapter.BaseMultiAdapter;
import com.renvatra.base.bean.BaseEntity;
import com.renvatra.base.util.ChannelUtil;
import com.renvatra.base.util.IdsUtil;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.activity.InitActivity;
import com.renvatra.fancy.activity.LoginActivity;
import com.renvatra.fancy.activity.MainActivity;
import com.renvatra.fancy.activity.RechargeActivity;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.fragment.IntroductionFragment;
import com.renvatra.fancy.fragment.MineFragment;
import com.renvatra.fancy.fragment.RecommendFragment;
import com.renvatra.fancy.fragment.SubscribeFragment;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;

/** The start: launcher, home screen and paywall, and the rules the start rests on. */
public class StartTest extends AppTest {
    /**
     * The Robolectric application, used for package info and for the shared preferences the app
     * writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Runs the launcher until it opens the home screen, and starts that. */
    private MainActivity home() throws Exception {
        // Looper time is moved past the launcher's wait before waitFor checks for the finish;
        // launchNext then builds the activity the launcher started.
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        passTime(2000);
        waitFor("the init answer", init::isFinishing);
        return launchNext(MainActivity.class);
    }

    private static Intent waitForStart(String what) {
        // The one-element array carries the intent out of the lambda, which polls nextStarted and
        // keeps the result in the same step.
        Intent[] next = new Intent[1];
        waitFor(what, () -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /**
     * Returns the first fragment of the given type held by the activity's manager, or null when
     * there is none.
     */
    private static Fragment fragment(MainActivity main, Class<?> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void aNewUserLandsOnThePaywallOverHomeAndClosingItLeavesHomeWithItsTabs() throws Exception {
        // The manifest's launcher must be InitActivity, since home() and the other tests start
        // there.
        assertEquals(InitActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        MainActivity main = home();
        // After init, the screen width is saved and the init answer is kept in preferences,
        // including the support mail and the list of web messages.
        assertTrue(SaveDataManager.getInstance().getScreenWidth() > 0);
        assertTrue(SharedPreferenceUtil.getString(app, "sp_init_bean", "sp_init_bean", "").contains("support@fancy.example"));
        assertEquals(Arrays.asList("More styles are waiting on the web."), SharedPreferenceUtil.getBeanFromSp(app, "share_data", "h5_msg"));

        // A new user is sent to RechargeActivity with showTag 0 and the event source, and by then
        // the server has created a user for this device's guid.
        Intent paywall = waitForStart("the paywall");
        assertEquals(0, paywall.getIntExtra("showTag", -1));
        assertEquals("Introduction_viewed", paywall.getStringExtra("eventFrom"));
        assertNotNull(server.userIdForGuid(IdsUtil.getGuid()));
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class, paywall).setup();
        RechargeActivity recharge = controller.get();
        // The paywall opens on IntroductionFragment; back replaces it with SubscribeFragment,
        // whose close button finishes the activity, and the controller then destroys it as the
        // host would.
        assertTrue(recharge.getSupportFragmentManager().getFragments().get(0) instanceof IntroductionFragment);

        recharge.onBackPressed(); // skips to the plans, which have the close button
        idle();
        assertTrue(recharge.getSupportFragmentManager().getFragments().get(0) instanceof SubscribeFragment);
        recharge.findViewById(R.id.iv_close).performClick();
        assertTrue(recharge.isFinishing());
        controller.pause().stop().destroy();

        // Home stays open under the paywall, showing RecommendFragment with MineFragment hidden;
        // the mine button swaps which of the two is hidden.
        assertFalse(main.isFinishing());
        assertTrue(fragment(main, RecommendFragment.class).isVisible());
        assertTrue(fragment(main, MineFragment.class).isHidden());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        waitFor("the model tabs", () -> tabs.getTabCount() == 3); // two models, then image to image
        main.findViewById(R.id.iv_mine).performClick();
        idle();
        assertTrue(fragment(main, MineFragment.class).isVisible());
        assertTrue(fragment(main, RecommendFragment.class).isHidden());
    }

    @Test
    public void homeTabsStillSwitchAfterTheScreenIsRecreated() throws Exception {
        // Same start as home(), but kept as a controller so recreate can rebuild MainActivity; the
        // fragments checked afterwards belong to the new instance, and the mine button must still
        // switch them.
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        passTime(2000);
        waitFor("the init answer", init::isFinishing);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
        controller.recreate();
        MainActivity main = controller.get();
        main.findViewById(R.id.iv_mine).performClick();
        idle();
        assertTrue(fragment(main, MineFragment.class).isVisible());
        assertTrue(fragment(main, RecommendFragment.class).isHidden());
    }

    @Test
    public void theChannelDefaultsWithoutItsManifestEntryAndOneNotANumberIsInNoRange() throws Exception {
        // ChannelUtil keeps the channel in a static field; the field is reset before and after the
        // test, so neither this test nor later ones see a cached channel.
        Field cached = ChannelUtil.class.getDeclaredField("mChannel");
        cached.setAccessible(true);
        cached.set(null, "");
        // With no metadata in the application info, getChannel falls back to 10000; a channel
        // named channel0, which is not a number, then matches none of the market, special or
        // action channel checks.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        assertEquals("10000", ChannelUtil.getChannel(app));
        ChannelUtil.putChannel(app, "channel0");
        assertFalse(ChannelUtil.isMarketChannel(app));
        assertFalse(ChannelUtil.isSpecialChannel(app));
        assertFalse(ChannelUtil.isGDTActionChannel(app));
        cached.set(null, "");
    }

    @Test
    public void initRetriesAfterAFailedRequestUntilTheServerAnswers() throws Exception {
        AtomicInteger tries = new AtomicInteger();
        // A local server on an ephemeral port answers every request with 503 and counts the
        // requests; BASE_URL points at it and is restored in finally, even if an assertion fails.
        HttpServer down = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        down.createContext("/", exchange -> {
            tries.incrementAndGet();
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        String url = ApiConstant.BASE_URL;
        ApiConstant.BASE_URL = "http://127.0.0.1:" + down.getAddress().getPort() + "/";
        try {
            long start = SystemClock.uptimeMillis();
            InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
            // the start itself moves the clock on: wait until 1990 ms after it began
            passTime(start + 1990 - SystemClock.uptimeMillis());
            // No request is made before the launcher's wait of about 2000 ms is over.
            assertEquals(0, tries.get());
            // Each poll moves 100 ms of looper time; a count of two shows the failed request was
            // retried, while the launcher stays open.
            waitFor("a retry", () -> {
                passTime(100);
                return tries.get() == 2;
            });
            assertFalse(init.isFinishing());
            // With BASE_URL back on the test server, a later retry succeeds, and the launcher
            // finishes and starts MainActivity.
            ApiConstant.BASE_URL = url;
            waitFor("the server's answer", () -> {
                passTime(100);
                return init.isFinishing();
            });
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            ApiConstant.BASE_URL = url;
            down.stop(0);
        }
    }

    @Test
    public void aSavedTokenRestoresTheUserAndAnUnknownOneOpensLogin() throws Exception {
        Map<String, String> account = new HashMap<>();
        account.put("key", "google-start");
        account.put("email", "eve@mail.example");
        // Signs in through the API to get a token the server knows, then saves it where the
        // launcher reads it.
        String token = ApiManager.getDefault().postUserBean(DataUtil.getCompleteUrl(ApiConstant.GOOGLE_LOGIN),
                DataUtil.getPOSTbody(account, ApiConstant.GOOGLE_LOGIN)).blockingFirst().getData().getToken();
        SharedPreferenceUtil.put(app, "sp_token", token); // as LoginPresenter keeps it
        Robolectric.buildActivity(InitActivity.class).setup();
        // Starting the launcher with that token restores the user from the server.
        waitFor("the user", () -> SaveDataManager.getInstance().isLogin());
        assertEquals("eve@mail.example", SaveDataManager.getInstance().getUserBean().getEmail());

        // A token the server doesn't know sends the launcher to LoginActivity with mustLogged
        // false.
        SharedPreferenceUtil.put(app, "sp_token", "token-of-another-server");
        Robolectric.buildActivity(InitActivity.class).setup();
        Intent login = waitForStart("login");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(login.getBooleanExtra("mustLogged", false));
    }

    @Test
    public void systemIndexOpensLoginForAPaidGuestAndOnlyTheRatingDialogWhenAnUpdateIsOut() throws Exception {
        ApiManager.getDefault().systemIndex(DataUtil.getCompleteUrl(ApiConstant.SYSTEM_INDEX),
                DataUtil.getParamsMap(ApiConstant.SYSTEM_INDEX)).blockingFirst(); // this device's guest
        // Once this device's guest is marked paid, the start opens LoginActivity with mustLogged
        // true.
        server.markPaid(server.userIdForGuid(IdsUtil.getGuid()));
        MainActivity main = home();
        Intent login = waitForStart("login");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("mustLogged", false));

        // With an update out, the start shows RateDialog on home and starts no activity; the flag
        // is reset in finally so later tests see no update.
        server.setUpdateOut(true);
        try {
            MainActivity updated = home();
            waitFor("the rating dialog", () -> updated.getSupportFragmentManager().findFragmentByTag("RateDialog") != null);
            assertNull(nextStarted());
        } finally {
            server.setUpdateOut(false);
        }
    }

    @Test
    public void aCodeErrorGoesToFailureThenToItsHandler() throws Exception {
        MainActivity main = home();
        List<String> calls = new ArrayList<>();
        // Each callback records its call, so the order of the calls can be checked.
        ResultObserver<Object> observer = new ResultObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                calls.add("success");
            }

            @Override
            protected void onFailure(Throwable e) {
                calls.add("failure");
            }

            @Override
            protected void onCodeError(BaseEntity<Object> entity) throws Exception {
                calls.add("code " + entity.getCode());
                super.onCodeError(entity);
            }
        };
        // Code 1002 goes first to onFailure and then to onCodeError, whose inherited handling
        // shows ContentUnlockDialog on home; code 3000 shows its message as a toast. idle runs the
        // main looper before each check.
        observer.onNext(new Gson().fromJson("{\"code\":1002,\"msg\":\"no points\"}", BaseEntity.class));
        idle();
        assertEquals(Arrays.asList("failure", "code 1002"), calls);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("ContentUnlockDialog"));
        observer.onNext(new Gson().fromJson("{\"code\":3000,\"msg\":\"try later\"}", BaseEntity.class));
        idle();
        assertEquals("try later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyRequestCarriesTheSavedTokenAndTheGuidAndLeavesOutNullValues() {
        // Both the GET parameters and the POST form get the saved token and the device guid, keep
        // the given id, and drop any key whose value is null.
        SharedPreferenceUtil.put(app, "sp_token", "t-1");
        Map<String, String> params = new HashMap<>();
        params.put("id", "5");
        params.put("email", null);
        Map<String, String> query = DataUtil.getParamsMap(params, ApiConstant.USER_INFO);
        FormBody body = (FormBody) DataUtil.getPOSTbody(params, ApiConstant.GOOGLE_LOGIN);
        Map<String, String> form = new HashMap<>();
        // The FormBody is read back by index into a map, so both payloads are checked the same
        // way.
        for (int i = 0; i < body.size(); i++) {
            form.put(body.name(i), body.value(i));
        }
        for (Map<String, String> sent : Arrays.asList(query, form)) {
            assertEquals("t-1", sent.get("token"));
            assertEquals(IdsUtil.getGuid(), sent.get("guid"));
            assertEquals("5", sent.get("id"));
            assertFalse(sent.containsKey("email"));
        }
    }

    @Test
    public void theHomeListLoadsThePagesAsItIsScrolledToItsEndThenShowsItsFoot() throws Exception {
        MainActivity main = home();
        // The first model's page is found by the tag f0 and waited for until its view exists,
        // since the list lives in that view.
        waitFor("the first model's page", () -> main.getSupportFragmentManager().findFragmentByTag("f0") != null
                && main.getSupportFragmentManager().findFragmentByTag("f0").getView() != null);
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.recyclerview);
        BaseMultiAdapter adapter = (BaseMultiAdapter) list.getAdapter();
        // Each poll scrolls to the last item and moves 100 ms of looper time so the next page can
        // load; polling stops once the last row's view type is foot_layout.
        waitFor("the end of the list", () -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            passTime(100);
            return adapter.getItemViewType(adapter.getItemCount() - 1) == R.layout.foot_layout;
        });
        assertEquals(5, adapter.getData().size()); // every style of the model, once
        assertEquals(6, adapter.getItemCount()); // and the foot, no load-more row
    }
}
