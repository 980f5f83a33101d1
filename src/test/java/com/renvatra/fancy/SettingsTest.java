/*
 * Drives the settings screen under Robolectric, reached from the home screen's more button. It
 * covers the update check, the contact mail, the terms and privacy links, rating, log out, account
 * deletion, and the countdown dialog on its own. Each test starts home through the inherited steps
 * and opens SettingActivity with openSettings. It then finds rows by their title text with row and
 * checks, one intent at a time through nextStarted, what the app asked to start. installStore runs
 * before each test so that the package manager resolves view intents with the market scheme to an
 * activity.
 */
package com.renvatra.fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvatra.fancy.activity.InitActivity;
import com.renvatra.fancy.activity.MainActivity;
import com.renvatra.fancy.activity.SettingActivity;
import com.renvatra.fancy.activity.WebActivity;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.dialog.CountDownDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class SettingsTest extends AccountSteps {
    /**
     * The store page the app must open, compared as a parsed Uri with the data of the intent that
     * was started.
     */
    private static final String STORE_PAGE = "market://details?id=com.renvatra.fancy";

    /** A store app is installed: it opens market: links. */
    @Before
    public void installStore() {
        // Registers a store activity with a VIEW filter in the default category for the market
        // scheme; the activity is added first, since the filter is attached to that registered
        // component.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, filter);
    }

    @Test
    public void checkUpdateOffersTheNewVersionInTheStore() throws Exception {
        MainActivity main = startHome();
        // The field SettingActivity sets when its version check answers, made accessible so that
        // get can read it while the test waits for the answer.
        Field answer = SettingActivity.class.getDeclaredField("updateBean");
        answer.setAccessible(true);
        // With the installed version as packaged, the check-update row opens the store page; that
        // screen is then finished, so the next openSettings builds a fresh one.
        SettingActivity latest = openSettings(main);
        row(latest, R.string.fancy_check_update).performClick();
        assertStorePage();
        latest.finish();

        // Changes the installed version code in the shadow package info before a new settings
        // screen is built, so that screen's check runs against it; the update dialog then shows
        // 1.2.2, and its update button opens the same store page.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 2023120101;
        SettingActivity settings = openSettings(main);
        // The click is made only once updateBean is non-null, so it acts on the loaded answer.
        waitFor("the version check", () -> get(answer, settings) != null);
        row(settings, R.string.fancy_check_update).performClick();
        // Runs the main looper so the dialog fragment is added before it is looked up by its tag.
        idle();
        Fragment dialog = settings.getSupportFragmentManager().findFragmentByTag("UpdateDialog");
        assertEquals("1.2.2", ((TextView) dialog.requireView().findViewById(R.id.tv_version)).getText().toString());
        dialog.requireView().findViewById(R.id.tv_update).performClick();
        assertStorePage();
    }

    @Test
    public void contactUsTermsAndPrivacy() throws Exception {
        SettingActivity settings = openSettings(startHome());
        row(settings, R.string.contact_us).performClick();
        // The contact row starts a chooser that wraps a SENDTO intent carrying the support mail
        // address as its data.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@fancy.example", mail.getDataString());

        TextView policy = settings.findViewById(R.id.tv_policy);
        // The test relies on the order of the policy text's clickable spans: the first opens the
        // terms page and the second the privacy page, each in a WebActivity whose loaded URL
        // loadedPage reads.
        ClickableSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class);
        links[0].onClick(policy);
        assertEquals(ApiConstant.BASE_URL + "page/terms-en", loadedPage());
        links[1].onClick(policy);
        assertEquals(ApiConstant.BASE_URL + "page/privacy-en", loadedPage());
    }

    @Test
    public void rateTheApp() throws Exception {
        SettingActivity settings = openSettings(startHome());
        row(settings, R.string.give_us_a_score).performClick();
        idle();
        // Three stars and confirm only thank the user with a toast and start nothing.
        View dialog = dialogView(settings, "RatingDialog");
        dialog.findViewById(R.id.iv_star_3).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("Thank you", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        row(settings, R.string.give_us_a_score).performClick();
        idle();
        // The dialog view is fetched again from the fragment manager instead of reusing the
        // earlier one; five stars and confirm then open the store page.
        dialog = dialogView(settings, "RatingDialog");
        dialog.findViewById(R.id.iv_star_5).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertStorePage();
    }

    @Test
    public void logOutReturnsToTheLauncherSignedOut() throws Exception {
        MainActivity main = startHome();
        SettingActivity guest = openSettings(main);
        // A guest gets no log-out row, and the title bar's account entry has no start drawable;
        // clicking it shows no AccountActionDialog.
        assertNull("a guest has nothing to log out", row(guest, R.string.fancy_log_out));
        assertNull("nor an account menu", ((TextView) accountMenu(guest)).getCompoundDrawablesRelative()[0]);
        accountMenu(guest).performClick();
        idle();
        assertNull(guest.getSupportFragmentManager().findFragmentByTag("AccountActionDialog"));
        guest.finish();

        // After a sign-in, the log-out row empties the saved token, ends the login and restarts
        // InitActivity with CLEAR_TASK, so the earlier screens of the task are dropped.
        signIn(main, "jo@mail.example");
        SettingActivity settings = openSettings(main);
        row(settings, R.string.fancy_log_out).performClick();
        assertEquals("", token());
        assertFalse(loggedIn());
        Intent launcher = nextStarted();
        assertEquals(InitActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue((launcher.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // The launcher is built from the intent it was started with; after 2000 ms of looper time
        // it starts home, where the mine tab shows its login entry again.
        Robolectric.buildActivity(InitActivity.class, launcher).setup();
        passTime(2000);
        waitForStart("home");
        MainActivity again = launchNext(MainActivity.class);
        assertEquals(View.VISIBLE, openMineTab(again).requireView().findViewById(R.id.tv_login).getVisibility());
    }

    @Test
    public void logOffDeletesTheAccountAfterTheCountdown() throws Exception {
        MainActivity main = startHome();
        String token = signIn(main, "kim@mail.example");
        SettingActivity settings = openSettings(main);
        assertNotNull("the account menu shows", ((TextView) accountMenu(settings)).getCompoundDrawablesRelative()[0]);
        // The menu opens AccountActionDialog, its log-off entry opens CountDownDialog, and a first
        // confirm during the countdown leaves the account on the server.
        accountMenu(settings).performClick();
        idle();
        dialogView(settings, "AccountActionDialog").findViewById(R.id.tv_logoff).performClick();
        idle();
        View confirm = dialogView(settings, "CountDownDialog").findViewById(R.id.tv_confirm);
        confirm.performClick();
        idle();
        assertNotNull("locked during the countdown", server.userIdForToken(token));
        // After 5000 ms of looper time the same confirm deletes the account: the token is emptied,
        // the server no longer knows it, and the launcher is started.
        passTime(5000);
        confirm.performClick();
        waitFor("the account deleted", () -> token().isEmpty());
        assertNull(server.userIdForToken(token));
        assertFalse(loggedIn());
        Intent launcher = nextStarted();
        assertEquals(InitActivity.class.getName(), launcher.getComponent().getClassName());
    }

    @Test
    public void aConfirmWithNoCountdownWorksAtOnce() throws Exception {
        SettingActivity settings = openSettings(startHome());
        // A one-element array lets the lambda record the click; with a zero countdown the first
        // confirm goes through with no time passed.
        boolean[] confirmed = {false};
        new CountDownDialog().setCountdownSeconds(0).setRightListener(v -> confirmed[0] = true)
                .show(settings.getSupportFragmentManager());
        idle();
        dialogView(settings, "CountDownDialog").findViewById(R.id.tv_confirm).performClick();
        assertTrue(confirmed[0]);
    }

    /**
     * The more button on home starts SettingActivity, which launchNext builds from the next
     * started intent.
     */
    private static SettingActivity openSettings(MainActivity main) throws Exception {
        main.findViewById(R.id.iv_more).performClick();
        return launchNext(SettingActivity.class);
    }

    /** The settings row with this title, or null. */
    private static View row(SettingActivity settings, int title) {
        // Searches only the rows attached as children of the RecyclerView, so a row scrolled out
        // of the list is reported as null, just like a missing one; each row's tv text is compared
        // with the resolved string.
        RecyclerView list = settings.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv)).getText().toString().equals(settings.getString(title))) {
                return row;
            }
        }
        return null;
    }

    private static View accountMenu(SettingActivity settings) {
        // The account menu is taken by position as the third child of the title bar, so a change
        // to that layout's child order moves it.
        return ((ViewGroup) settings.findViewById(R.id.title_bar)).getChildAt(2);
    }

    private static View dialogView(SettingActivity settings, String tag) {
        // Throws a NullPointerException when no fragment has the tag, and requireView throws
        // IllegalStateException before the fragment has a view, so callers idle first.
        return settings.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    private static Object get(Field field, Object owner) {
        try {
            // An access failure becomes an AssertionError, so callers can use this in an
            // expression without handling a checked exception.
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static void assertStorePage() {
        // nextStarted returns null when nothing was started; the message makes that case fail
        // clearly instead of with a NullPointerException.
        Intent store = nextStarted();
        assertNotNull("the store page opens", store);
        assertEquals(Uri.parse(STORE_PAGE), store.getData());
    }

    private static String loadedPage() throws Exception {
        // The WebView is taken as the last child of the rl layout, and its last loaded URL is read
        // from its shadow.
        WebActivity web = launchNext(WebActivity.class);
        ViewGroup page = web.findViewById(R.id.rl);
        WebView view = (WebView) page.getChildAt(page.getChildCount() - 1);
        return shadowOf(view).getLastLoadedUrl();
    }
}
